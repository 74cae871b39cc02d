// Stand-in for the Unity mediation SDK (not available here): only the members the app and the
// first commit's com.unity3d.mediation files call.
package com.unity3d.mediation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.mediation.ad.AdStateHolder;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;

/**
 * Loads report through the listener on the main looper; a loaded ad shows once. Its
 * AdStateHolder goes UNLOADED, LOADING, LOADED, SHOWING, UNLOADED.
 */
public class InterstitialAd {
    private final String adUnitId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AdStateHolder stateHolder;

    public InterstitialAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
        this.stateHolder = new AdStateHolder(adUnitId);
    }

    public void load(IInterstitialAdLoadListener listener) {
        stateHolder.setState(AdState.LOADING);
        mainHandler.post(() -> {
            if (UnityMediation.noFill) {
                stateHolder.setState(AdState.UNLOADED);
                listener.onInterstitialFailedLoad(this, LoadError.NO_FILL, "No fill for " + adUnitId);
            } else {
                stateHolder.setState(AdState.LOADED);
                listener.onInterstitialLoaded(this);
            }
        });
    }

    public void show(IInterstitialAdShowListener listener) {
        mainHandler.post(() -> {
            if (stateHolder.state.get() != AdState.LOADED) {
                listener.onInterstitialFailedShow(this, ShowError.AD_NOT_LOADED, "Ad is not loaded");
                return;
            }
            stateHolder.setState(AdState.SHOWING);
            listener.onInterstitialShowed(this);
            stateHolder.setState(AdState.UNLOADED);
            listener.onInterstitialClosed(this);
        });
    }
}
