// Stand-in for the Unity mediation SDK (not available here): only the members the app and the
// first commit's com.unity3d.mediation files call.
package com.unity3d.mediation.retrymanager;

import android.os.Handler;

import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.retrymanager.RetryConfig.CallbackFiringBehavior;
import com.unity3d.mediation.tracking.TrackingClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs a tracking request again after a delay that doubles with each attempt, up to maxAttempts
 * attempts after the first.
 */
public final class RetryManager {
    private final Handler handler;
    private final int maxAttempts;
    private final long baseDelayMillis;

    public RetryManager(Handler handler, int maxAttempts, long baseDelayMillis) {
        this.handler = handler;
        this.maxAttempts = maxAttempts;
        this.baseDelayMillis = baseDelayMillis;
    }

    public void scheduleRetry(Function1<TrackingClient.Callback, Unit> request, String tag, TrackingClient.Callback callback,
                              CallbackFiringBehavior callbackFiringBehavior, int attempt, String reason) {
        if (attempt > maxAttempts) {
            Logger.info("Giving up " + tag + " after " + maxAttempts + " retries: " + reason);
            return;
        }
        Logger.fine("Retrying " + tag + " (attempt " + attempt + ") after: " + reason);
        handler.postDelayed(new RetryRunnable(this, request, tag, callback, callbackFiringBehavior, attempt),
                baseDelayMillis << (attempt - 1));
    }
}
