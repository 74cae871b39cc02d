// Stand-in for the Unity mediation SDK (not available here): only the members the app and the
// first commit's com.unity3d.mediation files call.
package com.unity3d.mediation.ironsourceadapter;

import com.unity3d.mediation.mediationadapter.interstitial.IMediationInterstitialAdapter;

public final class IronSourceInterstitialAdapter implements IMediationInterstitialAdapter {
}
