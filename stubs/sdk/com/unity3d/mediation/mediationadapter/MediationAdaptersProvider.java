// Stand-in for the Unity mediation SDK (not available here): only the members the app and the
// first commit's com.unity3d.mediation files call.
package com.unity3d.mediation.mediationadapter;

import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAdapter;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAdapter;

/** One ad network's adapters and versions. */
public abstract class MediationAdaptersProvider {
    public abstract IMediationInitializationAdapter getInitializationAdapter();

    public abstract IMediationInterstitialAdapter getInterstitialAdAdapter();

    public abstract IMediationRewardedAdapter getRewardAdAdapter();

    public abstract String getAdapterVersion();

    public abstract AdNetwork getAdNetwork();

    public abstract String getAdNetworkSdkVersion();
}
