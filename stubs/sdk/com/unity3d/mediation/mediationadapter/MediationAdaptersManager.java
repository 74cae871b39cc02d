// Stand-in for the Unity mediation SDK (not available here): only the members the app and the
// first commit's com.unity3d.mediation files call.
package com.unity3d.mediation.mediationadapter;

import com.unity3d.mediation.ironsourceadapter.IronSourceAdapterProvider;

import java.util.EnumMap;
import java.util.Map;
import java.util.Set;

/** The ad networks the SDK carries adapters for, each with its provider. */
public final class MediationAdaptersManager {
    public static final MediationAdaptersManager INSTANCE = new MediationAdaptersManager();

    private final Map<AdNetwork, MediationAdaptersProvider> providers = new EnumMap<>(AdNetwork.class);

    private MediationAdaptersManager() {
        MediationAdaptersProvider ironSource = new IronSourceAdapterProvider();
        providers.put(ironSource.getAdNetwork(), ironSource);
    }

    public Set<AdNetwork> getAdNetworks() {
        return providers.keySet();
    }

    /** The network's provider, or null when the SDK has no adapter for it. */
    public MediationAdaptersProvider getProvider(AdNetwork adNetwork) {
        return providers.get(adNetwork);
    }

    public IMediationInitializationAdapter getInitializationAdapterForAdNetwork(AdNetwork adNetwork) {
        MediationAdaptersProvider provider = providers.get(adNetwork);
        if (provider == null) {
            throw new IllegalArgumentException("No adapter for ad network " + adNetwork);
        }
        return provider.getInitializationAdapter();
    }
}
