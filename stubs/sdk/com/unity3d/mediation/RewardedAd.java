// Stand-in for the Unity mediation SDK (not available here): only the members the app and the
// first commit's com.unity3d.mediation files call.
package com.unity3d.mediation;

import android.app.Activity;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;

/**
 * Loads report through the listener on the main looper; a loaded ad shows once with one reward. Its
 * AdStateHolder goes UNLOADED, LOADING, LOADED, SHOWING, UNLOADED.
 */
public class RewardedAd {
    private final StandInFullscreenAd standIn;

    public RewardedAd(Activity activity, String adUnitId) {
        this.standIn = new StandInFullscreenAd(adUnitId);
    }

    public void load(IRewardedAdLoadListener listener) {
        standIn.load(() -> listener.onRewardedLoaded(this),
                message -> listener.onRewardedFailedLoad(this, LoadError.NO_FILL, message));
    }

    public void show(IRewardedAdShowListener listener) {
        standIn.show(() -> listener.onRewardedFailedShow(this, ShowError.AD_NOT_LOADED, "Ad is not loaded"),
                () -> {
                    listener.onRewardedShowed(this);
                    listener.onUserRewarded(this, new IReward() {
                    });
                },
                () -> listener.onRewardedClosed(this));
    }
}
