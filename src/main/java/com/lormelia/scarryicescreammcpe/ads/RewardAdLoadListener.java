/*
 * Listens for a rewarded ad to load and then shows it, reporting through a two-flag callback.
 * Either load outcome first dismisses the progress dialog. A failed load invokes the callback with
 * (false, true). A successful load shows the ad with a listener whose only non-logging step is
 * invoking the callback with (true, false) once the user is rewarded. Closing or a failed show
 * only logs, so the callback is not invoked in those cases.
 */
package com.lormelia.scarryicescreammcpe.ads;

import android.util.Log;

import com.lormelia.scarryicescreammcpe.viewLormelia.ProgressDialogFragment;
import com.unity3d.mediation.IReward;
import com.unity3d.mediation.IRewardedAdLoadListener;
import com.unity3d.mediation.IRewardedAdShowListener;
import com.unity3d.mediation.RewardedAd;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RewardAdLoadListener implements IRewardedAdLoadListener {
        public final ProgressDialogFragment dialog;
        public final Function2<Boolean, Boolean, Unit> callback;
        public final RewardedAd rewardedAd;

        public RewardAdLoadListener(ProgressDialogFragment dialog, Function2<Boolean, Boolean, Unit> callback, RewardedAd rewardedAd) {
            this.dialog = dialog;
            this.callback = callback;
            this.rewardedAd = rewardedAd;
        }

        @Override
        public void onRewardedFailedLoad(RewardedAd ad, LoadError error, String message) {
            // The dialog is dismissed before the callback runs, so whatever the callback does next
            // starts with the dialog already gone.
            dialog.dismiss();
            callback.invoke(false, true);
            Log.d("UnityMediation", "reward_failedload");
        }

        @Override
        public void onRewardedLoaded(RewardedAd ad) {
            dialog.dismiss();
            Log.d("UnityMediation", "reward_loaded");

            // This show listener is built on each successful load and captures the callback, so
            // the reward result goes to the same callback that the failure path uses.
            IRewardedAdShowListener showListener = new IRewardedAdShowListener() {
                @Override
                public void onRewardedClicked(RewardedAd ad) {
                    Log.d("UnityMediation", "reward_clicked");
                }

                @Override
                public void onRewardedClosed(RewardedAd ad) {
                    Log.d("UnityMediation", "reward_closed");
                }

                @Override
                public void onRewardedFailedShow(RewardedAd ad, ShowError error, String message) {
                    Log.d("UnityMediation", "reward_failed");
                }

                @Override
                public void onRewardedShowed(RewardedAd ad) {
                    Log.d("UnityMediation", "reward_rewrd");
                }

                @Override
                public void onUserRewarded(RewardedAd ad, IReward reward) {
                    // This is the only place after a successful load that invokes the callback;
                    // the closed and failed-show events below it do not.
                    callback.invoke(true, false);
                    Log.d("UnityMediation", "reward_showcomppleate");

                }
            };
            // The ad passed to the constructor is the one shown, not the ad argument of this
            // event; if it was null, the ad loads but is never shown.
            if (rewardedAd != null) {
                rewardedAd.show(showListener);
            }

        }
    }
