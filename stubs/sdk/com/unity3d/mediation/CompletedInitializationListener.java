// Stand-in for the Unity mediation SDK (not available here): only the members the app and the
// first commit's com.unity3d.mediation files call.
package com.unity3d.mediation;

import com.unity3d.mediation.errors.SdkInitializationError;

/** A listener added once initialization is complete: it can only hear of completion. */
public interface CompletedInitializationListener extends IInitializationListener {
    @Override
    default void onInitializationFailed(SdkInitializationError errorCode, String msg) {
    }
}
