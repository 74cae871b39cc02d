// Stand-in for the Unity mediation SDK (not available here): only the members the app and the
// first commit's com.unity3d.mediation files call.
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.IHeaderBiddingTokenFetchListener;

import java.util.Map;

/** An ad network as the SDK sees it once created: it initializes and hands out bidding tokens. */
public interface AdNetworkAdapter {
    /** In this order: the fetcher reads ordinal 0 as failed, 1 as initializing. */
    enum State {
        FAILED_TO_INITIALIZE,
        INITIALIZING,
        INITIALIZED
    }

    Enums.AdNetworkName getAdNetworkName();

    State getState();

    void initialize(Map<String, String> initParameters);

    void fetchHeaderBiddingToken(IHeaderBiddingTokenFetchListener listener, long timeoutMillis);

    Map<String, String> getInitParameters();
}
