/*
 * Supplies the mediation layer with ironSource adapters. The initialization, interstitial and
 * rewarded getters each build a new adapter instance on every call, so callers share no adapter
 * state through this provider. Version queries return the fixed adapter version constant, and the
 * network SDK version is read from IronSourceUtils at call time.
 */
package com.unity3d.mediation.ironsourceadapter;

import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.IMediationInitializationAdapter;
import com.unity3d.mediation.mediationadapter.MediationAdaptersProvider;
import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAdapter;
import com.unity3d.mediation.mediationadapter.rewarded.IMediationRewardedAdapter;

public final class IronSourceAdapterProvider extends MediationAdaptersProvider {
  public static final Companion Companion = null;
  private static final String ADAPTER_VERSION = "0.4.0";
  public static final AdNetwork adNetwork = AdNetwork.IRONSOURCE;

  @Override
  public IMediationInitializationAdapter getInitializationAdapter() {
    return new IronSourceInitializationAdapter();
  }

  @Override
  public IMediationInterstitialAdapter getInterstitialAdAdapter() {
    return new IronSourceInterstitialAdapter();
  }

  @Override
  public IMediationRewardedAdapter getRewardAdAdapter() {
    return new IronSourceRewardedAdapter();
  }

  @Override
  public String getAdapterVersion() {
    return ADAPTER_VERSION;
  }

  @Override
  public AdNetwork getAdNetwork() {
    return adNetwork;
  }

  @Override
  public String getAdNetworkSdkVersion() {
    // Not cached here: each call asks the ironSource SDK again.
    return IronSourceUtils.getSDKVersion();
  }

  public static final class Companion {}
}
