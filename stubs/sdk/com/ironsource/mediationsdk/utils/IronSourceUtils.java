// Stand-in for the IronSource mediation SDK (not available here): only the members the app calls.
package com.ironsource.mediationsdk.utils;

public final class IronSourceUtils {
    private IronSourceUtils() {
    }

    /** The version of this stand-in, not of any real IronSource SDK. */
    public static String getSDKVersion() {
        return "stand-in";
    }
}
