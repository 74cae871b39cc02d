// Stand-in for the Unity mediation SDK (not available here): only the members the app and the
// first commit's com.unity3d.mediation files call.
package com.unity3d.mediation;

import com.unity3d.mediation.errors.LoadError;

public interface IInterstitialAdLoadListener {
    void onInterstitialLoaded(InterstitialAd ad);

    void onInterstitialFailedLoad(InterstitialAd ad, LoadError error, String msg);
}
