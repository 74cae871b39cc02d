// Stand-in for the Unity mediation SDK (not available here): only the members the app and the
// first commit's com.unity3d.mediation files call.
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.IHeaderBiddingTokenFetchListener;
import com.unity3d.mediation.mediationadapter.IMediationInitializationAdapter;
import com.unity3d.mediation.mediationadapter.IMediationInitializationListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Runs an ad network's initialization adapter and keeps its state. */
public final class InitializationAdapterWrapper implements AdNetworkAdapter {
    private final AdapterContext adapterContext;
    private final IMediationInitializationAdapter adapter;
    private final AdNetwork adNetwork;
    private volatile State state = State.INITIALIZING;
    private volatile Map<String, String> initParameters = Collections.emptyMap();

    public InitializationAdapterWrapper(AdapterContext adapterContext, IMediationInitializationAdapter adapter, AdNetwork adNetwork) {
        this.adapterContext = adapterContext;
        this.adapter = adapter;
        this.adNetwork = adNetwork;
    }

    @Override
    public Enums.AdNetworkName getAdNetworkName() {
        return Enums.AdNetworkName.valueOf(adNetwork.name());
    }

    @Override
    public State getState() {
        return state;
    }

    @Override
    public void initialize(Map<String, String> initParameters) {
        this.initParameters = Collections.unmodifiableMap(new HashMap<>(initParameters));
        state = State.INITIALIZING;
        adapter.initialize(adapterContext.getContext(), new IMediationInitializationListener() {
            @Override
            public void onInitialized() {
                state = State.INITIALIZED;
            }

            @Override
            public void onInitializationFailed(String message) {
                state = State.FAILED_TO_INITIALIZE;
            }
        }, this.initParameters);
    }

    /** The caller bounds the wait; timeoutMillis is how long it will wait. */
    @Override
    public void fetchHeaderBiddingToken(IHeaderBiddingTokenFetchListener listener, long timeoutMillis) {
        adapter.getHeaderBiddingToken(adapterContext.getContext(), listener);
    }

    @Override
    public Map<String, String> getInitParameters() {
        return initParameters;
    }
}
