// Stand-in for the Unity mediation SDK (not available here): only the members the app and the
// first commit's com.unity3d.mediation files call.
package com.unity3d.mediation.mediationadapter;

import android.content.Context;

import java.util.Map;

/** Initializes one ad network's SDK and gets its header-bidding tokens. */
public interface IMediationInitializationAdapter {
    void initialize(Context context, IMediationInitializationListener listener, Map<String, String> initParameters);

    void getHeaderBiddingToken(Context context, IHeaderBiddingTokenFetchListener listener);
}
