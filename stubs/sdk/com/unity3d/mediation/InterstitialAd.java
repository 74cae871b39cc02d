// Stand-in for the Unity mediation SDK (not available here): only the members the app and the
// first commit's com.unity3d.mediation files call.
package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;

/**
 * Loads report through the listener on the main looper; a loaded ad shows once. Its
 * AdStateHolder goes UNLOADED, LOADING, LOADED, SHOWING, UNLOADED.
 */
public class InterstitialAd {
    private final StandInFullscreenAd standIn;

    public InterstitialAd(Activity activity, String adUnitId) {
        this.standIn = new StandInFullscreenAd(adUnitId);
    }

    public void load(IInterstitialAdLoadListener listener) {
        standIn.load(() -> listener.onInterstitialLoaded(this),
                message -> listener.onInterstitialFailedLoad(this, LoadError.NO_FILL, message));
    }

    public void show(IInterstitialAdShowListener listener) {
        standIn.show(() -> listener.onInterstitialFailedShow(this, ShowError.AD_NOT_LOADED, "Ad is not loaded"),
                () -> listener.onInterstitialShowed(this),
                () -> listener.onInterstitialClosed(this));
    }
}
