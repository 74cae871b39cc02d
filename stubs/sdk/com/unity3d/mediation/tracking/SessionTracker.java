// Stand-in for the Unity mediation SDK (not available here): only the members the app and the
// first commit's com.unity3d.mediation files call.
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.logger.Logger;

/** Tracks sessions; like EventTracker it logs instead of sending. */
public class SessionTracker {
    public void trackInitializationStarted(String mediationId, String installationId) {
        Logger.fine("session started mediationId=" + mediationId + " installationId=" + installationId);
    }
}
