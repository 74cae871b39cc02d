// Stand-in for the Unity mediation SDK (not available here): only the members the app and the
// first commit's com.unity3d.mediation files call.
package com.unity3d.mediation;

import com.unity3d.mediation.errors.ShowError;

public interface IRewardedAdShowListener {
    void onRewardedShowed(RewardedAd ad);

    void onRewardedClicked(RewardedAd ad);

    void onRewardedClosed(RewardedAd ad);

    void onRewardedFailedShow(RewardedAd ad, ShowError error, String msg);

    void onUserRewarded(RewardedAd ad, IReward reward);
}
