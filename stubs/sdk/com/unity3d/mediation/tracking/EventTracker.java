// Stand-in for the Unity mediation SDK (not available here): only the members the app and the
// first commit's com.unity3d.mediation files call.
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.errors.HeaderBiddingTokenError;
import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.mediationadapter.AdNetwork;

/** Tracks SDK events. Nothing is sent to Unity's servers: each event goes to the log. */
public class EventTracker {
    private volatile String installationId;

    public void setInstallationId(String installationId) {
        this.installationId = installationId;
    }

    public void trackInitializationStarted(String mediationId, String initConfigToken) {
        Logger.fine("event initialization_started mediationId=" + mediationId + " config=" + initConfigToken
                + " installationId=" + installationId);
    }

    public void trackHeaderBiddingTokenSuccess(String mediationId, String adUnitId, AdNetwork adNetwork, long millis) {
        Logger.fine("event hb_token_success mediationId=" + mediationId + " adUnitId=" + adUnitId
                + " network=" + adNetwork + " ms=" + millis + " installationId=" + installationId);
    }

    public void trackHeaderBiddingTokenFailure(String mediationId, String adUnitId, AdNetwork adNetwork,
                                               HeaderBiddingTokenError error, String message, long millis) {
        Logger.fine("event hb_token_failure mediationId=" + mediationId + " adUnitId=" + adUnitId
                + " network=" + adNetwork + " error=" + error + " ms=" + millis + " message=" + message
                + " installationId=" + installationId);
    }
}
