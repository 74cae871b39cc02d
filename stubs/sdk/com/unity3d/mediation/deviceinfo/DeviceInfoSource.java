// Stand-in for the Unity mediation SDK (not available here): only the members the app and the
// first commit's com.unity3d.mediation files call.
package com.unity3d.mediation.deviceinfo;

public interface DeviceInfoSource {
    DeviceInfo getBaseDeviceInfo();

    ExtendedDeviceInfo createDeviceInfo();

    String getSdkVersion();

    String getAppVersion();

    boolean isUnityPlayerPresent();

    boolean isCleartextTrafficPermitted();
}
