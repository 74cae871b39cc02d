// Stand-in for the Unity mediation SDK (not available here): only the members the app and the
// first commit's com.unity3d.mediation files call.
package com.unity3d.mediation.ironsourceadapter;

import android.content.Context;

import com.unity3d.mediation.errors.HeaderBiddingTokenError;
import com.unity3d.mediation.mediationadapter.IHeaderBiddingTokenFetchListener;
import com.unity3d.mediation.mediationadapter.IMediationInitializationAdapter;
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;

import java.util.Map;
import java.util.UUID;

/**
 * Initializes the IronSource side for mediation. Bidding tokens are fresh random ids, one per
 * request, as no IronSource server is asked.
 */
public final class IronSourceInitializationAdapter implements IMediationInitializationAdapter {
    private volatile boolean initialized;

    @Override
    public void initialize(Context context, IMediationInitializationListener listener, Map<String, String> initParameters) {
        initialized = true;
        listener.onInitialized();
    }

    @Override
    public void getHeaderBiddingToken(Context context, IHeaderBiddingTokenFetchListener listener) {
        if (!initialized) {
            listener.onHeaderBiddingTokenFailed(HeaderBiddingTokenError.AD_NETWORK_FAILED_TO_INITIALIZE, "IronSource is not initialized.");
            return;
        }
        listener.onHeaderBiddingTokenReceived(UUID.randomUUID().toString());
    }
}
