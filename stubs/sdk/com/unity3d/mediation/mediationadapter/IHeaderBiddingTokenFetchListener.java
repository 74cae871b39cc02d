// Stand-in for the Unity mediation SDK (not available here): only the members the app and the
// first commit's com.unity3d.mediation files call.
package com.unity3d.mediation.mediationadapter;

import com.unity3d.mediation.errors.HeaderBiddingTokenError;

public interface IHeaderBiddingTokenFetchListener {
    void onHeaderBiddingTokenReceived(String token);

    void onHeaderBiddingTokenFailed(HeaderBiddingTokenError error, String reason);
}
