// Stand-in for the Unity mediation SDK (not available here): only the members the app and the
// first commit's com.unity3d.mediation files call.
package com.unity3d.mediation.logger;

import android.util.Log;

public final class Logger {
    private static final String TAG = "UnityMediation";

    private Logger() {
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void fine(String message) {
        Log.d(TAG, message);
    }
}
