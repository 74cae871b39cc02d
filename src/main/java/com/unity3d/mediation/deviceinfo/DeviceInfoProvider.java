/*
 * Collects device and app facts for the mediation SDK. The constructor reads build values, screen
 * size, device type, Unity player presence and app version once and stores them. Missing values
 * become empty strings, or 1 for screen dimensions. getBaseDeviceInfo and createDeviceInfo combine
 * those stored values with a connection type read on each call. createDeviceInfo also reads the
 * locale each time and fetches the WebView user agent lazily, keeping it once a non-empty one is
 * found.
 */
package com.unity3d.mediation.deviceinfo;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.icu.util.ULocale;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.security.NetworkSecurityPolicy;
import android.telephony.TelephonyManager;
import android.webkit.WebSettings;

import com.unity3d.mediation.logger.Logger;

import java.util.Locale;

public class DeviceInfoProvider implements DeviceInfoSource {

    public final Context context;

    public final String model;
    public final String manufacturer;
    public final String osVersion;
    public final String sdkVersion;
    public final String appVersion;
    public final int apiLevel;
    public final int screenHeight;
    public final int screenWidth;
    public final boolean unityPlayerPresent;
    /**
     * Starts empty and is filled by the first createDeviceInfo call that obtains a non-empty
     * agent, which is why it is not final.
     */
    public String userAgent;
    public final DeviceType deviceType;


    public DeviceInfoProvider(Context context) {
        this.context = context;

        String tmpDeviceModel = Build.MODEL;

        if (tmpDeviceModel == null) {
            tmpDeviceModel = "";
        }

        model = tmpDeviceModel;

        String tmpDeviceMake = Build.MANUFACTURER;
        if (tmpDeviceMake == null) {
            tmpDeviceMake = "";
        }

        manufacturer = tmpDeviceMake;
        apiLevel = Build.VERSION.SDK_INT;

        String tmpOsVersion = Build.VERSION.RELEASE;
        if (tmpOsVersion == null) {
            tmpOsVersion = "";
        }

        osVersion = tmpOsVersion;

        // screen size
        int tmpScreenHeight = 1;

        // Falls back to 1 when system resources or display metrics are unavailable; the width
        // block below does the same.
        if (Resources.getSystem() == null) {
            tmpScreenHeight = 1;
        } else if (Resources.getSystem().getDisplayMetrics() == null) {
            tmpScreenHeight = 1;
        } else {
            tmpScreenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        }

        screenHeight = tmpScreenHeight;
        int tmpScreenWidth = 1;

        if (Resources.getSystem() == null) {
            tmpScreenWidth = 1;
        } else if (Resources.getSystem().getDisplayMetrics() == null) {
            tmpScreenWidth = 1;
        } else {
            tmpScreenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        }
        screenWidth = tmpScreenWidth;

        userAgent = "";

        DeviceType localDeviceType = DeviceType.OTHER;

        // Device type is chosen in order: TV by UI mode, then tablet by screen size, then phone
        // unless telephony reports no phone. Example: not a TV, screen size class NORMAL and phone
        // type PHONE_TYPE_NONE give OTHER; a LARGE screen gives TABLET without checking telephony.
        Object temp = context.getSystemService(Context.UI_MODE_SERVICE);
        UiModeManager uiModeManager = null;

        if (temp instanceof UiModeManager) {
            uiModeManager = (UiModeManager) temp;
        }

        Integer uiMode = null;
        if (uiModeManager == null) {
            uiMode = null;
        } else {
            uiMode = uiModeManager.getCurrentModeType();
        }

        if (uiMode != null && uiMode == Configuration.UI_MODE_TYPE_TELEVISION) {
            localDeviceType = DeviceType.TV;
        } else {
            Resources resources = context.getResources();
            // -1 marks unknown resources or configuration and is below every size class, so it
            // falls through to the telephony check.
            int screenSize = -1;

            if (resources == null) {
                screenSize = -1;
            } else {
                Configuration configuration = resources.getConfiguration();
                if (configuration == null) {
                    screenSize = -1;
                } else {
                    // Keeps only the size-class bits of screenLayout, which are then compared
                    // against the LARGE threshold.
                    screenSize = configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
                }
            }

            if (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                localDeviceType = DeviceType.TABLET;
            } else {
                temp = context.getSystemService(Context.TELEPHONY_SERVICE);
                TelephonyManager telephonyManager = null;
                if (temp instanceof TelephonyManager) {
                    telephonyManager = (TelephonyManager) temp;
                }

                Integer phoneType = null;
                if (telephonyManager == null) {
                    phoneType = null;
                } else {
                    phoneType = telephonyManager.getPhoneType();
                }

                // A missing TelephonyManager leaves phoneType null, which also counts as a phone;
                // only an explicit PHONE_TYPE_NONE gives OTHER.
                if (phoneType == null || phoneType != TelephonyManager.PHONE_TYPE_NONE) {
                    localDeviceType = DeviceType.PHONE;
                } else {
                    localDeviceType = DeviceType.OTHER;
                }
            }
        }

        deviceType = localDeviceType;

        // determine whether unity player is present
        boolean localUnityPlayerPresent = false;
        try {
            // Detects the Unity player by loading its class by name; a ClassNotFoundException
            // means it is absent.
            Class.forName("com.unity3d.player.UnityPlayer");
            localUnityPlayerPresent = true;
        } catch (ClassNotFoundException e) {
            localUnityPlayerPresent = false;
        }
        unityPlayerPresent = localUnityPlayerPresent;

        // Package Manager
        PackageManager pm;

        Logger.info("Mediation SDK version: " + "0.4.0");
        sdkVersion = "0.4.0";
        // app version name
        String localAppVersion = null;
        try {
            pm = this.context.getPackageManager();

            if (pm != null) {
                // Flag 0 requests basic package info only, which is enough for versionName.
                PackageInfo packageInfo = pm.getPackageInfo(this.context.getPackageName(), 0);
                if (packageInfo != null) {
                    localAppVersion = packageInfo.versionName;
                }
            }
        } catch (PackageManager.NameNotFoundException ex) {
            Logger.fine("Failed to find package name for current application: " + ex);
        }

        // A missing app version, or one that failed to load, is stored as an empty string.
        if (localAppVersion == null) {
            localAppVersion = "";
        }

        appVersion = localAppVersion;
    }


    @Override
    public DeviceInfo getBaseDeviceInfo() {
        // Connection type is read fresh on each call, unlike the other fields.
        return new DeviceInfo(manufacturer, model, apiLevel, osVersion, getConnectionType());
    }

    @Override
    public ExtendedDeviceInfo createDeviceInfo() {

        ConnectionType cellularOrigin = getConnectionType();

        // An empty agent means none has been obtained yet, so a failed lookup is retried on the
        // next call.
        if (this.userAgent.length() == 0) {
            String initialUserAgent = "";

            try {
                // Any RuntimeException from the WebView lookup is caught below; a null result
                // keeps the empty default.
                String agentString = android.webkit.WebSettings.getDefaultUserAgent(context);
                if (agentString != null) {
                    initialUserAgent = agentString;
                }
            } catch (RuntimeException e) {
                // fall back to the system http agent
                String agentString = System.getProperty("http.agent");
                if (agentString != null) {
                    initialUserAgent = agentString;
                }
            }

            this.userAgent = initialUserAgent;
        }

        String userUA = this.userAgent;
        String userLocale = "";
        boolean isLocaleNull = true;

        // ULocale is used only on API 24 (N) and above; isLocaleNull stays true below that or when
        // no default ULocale exists, which selects the java.util.Locale fallback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ULocale uLocale;
            uLocale = ULocale.getDefault();
            if (uLocale != null) {
                userLocale = uLocale.toLanguageTag();
                if (userLocale == null) {
                    userLocale = "";
                }
                isLocaleNull = false;
            }
        }

        // Also falls back when ULocale gave an empty tag.
        if (isLocaleNull || userLocale.length() == 0) {
            userLocale = Locale.getDefault().toLanguageTag();
        }

        if (userLocale == null) {
            userLocale = "";
        }

        return new ExtendedDeviceInfo(manufacturer, model, apiLevel, osVersion,
                cellularOrigin, screenHeight, screenWidth, userUA, userLocale, deviceType);
    }

    @Override
    public String getSdkVersion() {
        return sdkVersion;
    }

    @Override
    public String getAppVersion() {
        return appVersion;
    }

    @Override
    public boolean isUnityPlayerPresent() {
        return unityPlayerPresent;
    }

    @Override
    public boolean isCleartextTrafficPermitted() {
        // Below API 23 (M) cleartext is reported as allowed; on newer versions a missing policy
        // object is reported as not allowed.
        boolean isAllowed = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetworkSecurityPolicy networkSecurityPolicy = NetworkSecurityPolicy.getInstance();

            if (networkSecurityPolicy == null) {
                isAllowed = false;
            } else {
                isAllowed = networkSecurityPolicy.isCleartextTrafficPermitted();
            }
        }

        return isAllowed;
    }

    /**
     * Returns WIFI for a connected Wi-Fi active network, CELLULAR for any other connected active
     * network, and OTHER when there is no ConnectivityManager or no connected active network.
     */
    public ConnectionType getConnectionType() {

        boolean hasWiFiConnectívity = false;
        Object temp = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager manager = null;
        if (temp instanceof ConnectivityManager) {
            manager = (ConnectivityManager) temp;
        }

        NetworkInfo info = null;
        if (manager != null) {
            info = manager.getActiveNetworkInfo();
        }

        if (info != null
                && info.isConnected()
                && info.getType() == ConnectivityManager.TYPE_WIFI
                && info.isConnected()) {
            hasWiFiConnectívity = true;
        }

        if (hasWiFiConnectívity) {
            return ConnectionType.WIFI;
        } else {
            boolean hasCellularConnectivity = false;
            temp = context.getSystemService(Context.CONNECTIVITY_SERVICE);
            manager = null;
            if (temp instanceof ConnectivityManager) {
                manager = (ConnectivityManager) temp;
            }

            info = null;
            if (manager != null) {
                info = manager.getActiveNetworkInfo();
                if (info != null) {
                    // The network type is not checked here, so a connected network of any
                    // non-Wi-Fi type, Ethernet for example, counts as cellular.
                    hasCellularConnectivity = info.isConnected();
                }
            }

            if (hasCellularConnectivity) {
                return ConnectionType.CELLULAR;
            } else {
                return ConnectionType.OTHER;
            }
        }
    }
}
