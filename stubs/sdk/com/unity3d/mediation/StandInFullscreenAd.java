// Stand-in for the Unity mediation SDK (not available here): not an SDK class, the code InterstitialAd
// and RewardedAd share.
package com.unity3d.mediation;

import android.os.Handler;
import android.os.Looper;

import com.unity3d.mediation.ad.AdStateHolder;

import java.util.function.Consumer;

/**
 * Loads report on the main looper; a loaded ad shows once. Its AdStateHolder goes UNLOADED,
 * LOADING, LOADED, SHOWING, UNLOADED.
 */
final class StandInFullscreenAd {
    private final String adUnitId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AdStateHolder stateHolder;

    StandInFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
        this.stateHolder = new AdStateHolder(adUnitId);
    }

    /** onFailedLoad gets the no-fill message. */
    void load(Runnable onLoaded, Consumer<String> onFailedLoad) {
        stateHolder.setState(AdState.LOADING);
        mainHandler.post(() -> {
            if (UnityMediation.noFill) {
                stateHolder.setState(AdState.UNLOADED);
                onFailedLoad.accept("No fill for " + adUnitId);
            } else {
                stateHolder.setState(AdState.LOADED);
                onLoaded.run();
            }
        });
    }

    /** onFailedShow runs if the ad is not loaded; onShowed runs while SHOWING, onClosed once UNLOADED. */
    void show(Runnable onFailedShow, Runnable onShowed, Runnable onClosed) {
        mainHandler.post(() -> {
            if (stateHolder.state.get() != AdState.LOADED) {
                onFailedShow.run();
                return;
            }
            stateHolder.setState(AdState.SHOWING);
            onShowed.run();
            stateHolder.setState(AdState.UNLOADED);
            onClosed.run();
        });
    }
}
