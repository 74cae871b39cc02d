// Stand-in for the Unity mediation SDK (not available here): only the members the app and the
// first commit's com.unity3d.mediation files call.
package com.unity3d.mediation;

import com.unity3d.mediation.tracking.EventTracker;

/** What one initialization's ad requests share: the mediation id, its tracker and token source. */
public final class MediationSession {
    public final String mediationId;
    public final EventTracker eventTracker;
    public final HeaderBiddingTokenSource headerBiddingTokenSource;

    public MediationSession(String mediationId, EventTracker eventTracker, HeaderBiddingTokenSource headerBiddingTokenSource) {
        this.mediationId = mediationId;
        this.eventTracker = eventTracker;
        this.headerBiddingTokenSource = headerBiddingTokenSource;
    }
}
