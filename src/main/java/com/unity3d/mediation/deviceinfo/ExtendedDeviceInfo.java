package com.unity3d.mediation.deviceinfo;

/**
 * Adds display size, user agent, locale and device type to the base fields. When built by
 * DeviceInfoProvider.createDeviceInfo, every string is non-null and empty when unknown.
 */
public final class ExtendedDeviceInfo extends DeviceInfo {

    public final int screenHeight;
    public final int screenWidth;
    public final String userAgent;
    public final String locale;
    public final DeviceType deviceType;

    /**
     * Extended device information.
     *
     * @param make           The manufacturer of the device.
     * @param model          The model of the device.
     * @param apiLevel       The API level of the system.
     * @param osVersion      The release version of the operating system.
     * @param connectionType The type of connection available at the time of call.
     * @param screenHeight   The screen height.
     * @param screenWidth    The screen width.
     * @param userAgent      The string representing the user agent of the webview used by the device.
     * @param locale         An optional Locale string in BCP 47 language tag format.
     * @param deviceType     The type of the device used.
     */
    public ExtendedDeviceInfo(String make, String model, int apiLevel, String osVersion, ConnectionType connectionType,
                              int screenHeight, int screenWidth, String userAgent, String locale, DeviceType deviceType) {
        // Base fields are stored unchanged by DeviceInfo.
        super(make, model, apiLevel, osVersion, connectionType);

        this.screenHeight = screenHeight;
        this.screenWidth = screenWidth;
        this.userAgent = userAgent;
        this.locale = locale;
        this.deviceType = deviceType;
    }
}
