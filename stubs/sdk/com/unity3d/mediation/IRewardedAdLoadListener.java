// Stand-in for the Unity mediation SDK (not available here): only the members the app and the
// first commit's com.unity3d.mediation files call.
package com.unity3d.mediation;

import com.unity3d.mediation.errors.LoadError;

public interface IRewardedAdLoadListener {
    void onRewardedLoaded(RewardedAd ad);

    void onRewardedFailedLoad(RewardedAd ad, LoadError error, String msg);
}
