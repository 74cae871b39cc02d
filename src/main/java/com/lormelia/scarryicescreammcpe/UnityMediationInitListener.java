/*
 * Receives the result of the Unity Mediation initialization that the Application class starts, and
 * only writes a debug line under the UnityMediation tag. Neither the error nor its message is
 * logged.
 */
package com.lormelia.scarryicescreammcpe;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.unity3d.mediation.IInitializationListener;
import com.unity3d.mediation.errors.SdkInitializationError;

public final class UnityMediationInitListener implements IInitializationListener {

    @Override
    public void onInitializationComplete() {
        Log.d("UnityMediation", "compleate");
    }

    @Override
    public void onInitializationFailed(@NonNull SdkInitializationError error, @Nullable String message) {
        Log.d("UnityMediation", "failed");
    }
}
