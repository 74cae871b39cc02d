// Stand-in for the Unity mediation SDK (not available here): only the members the app and the
// first commit's com.unity3d.mediation files call.
package com.unity3d.mediation;

import com.unity3d.mediation.errors.ShowError;

public interface IInterstitialAdShowListener {
    void onInterstitialShowed(InterstitialAd ad);

    void onInterstitialClicked(InterstitialAd ad);

    void onInterstitialClosed(InterstitialAd ad);

    void onInterstitialFailedShow(InterstitialAd ad, ShowError error, String msg);
}
