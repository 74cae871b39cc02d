/*
 * Carries out one retry attempt when run. It wraps the stored request, tag, callback, firing
 * behavior and attempt number in a new RetryCallback and passes that to the request function. If
 * this attempt fails, its callback schedules the next one through the same RetryManager with
 * attempt + 1.
 */
package com.unity3d.mediation.retrymanager;

import com.unity3d.mediation.retrymanager.RetryConfig.CallbackFiringBehavior;
import com.unity3d.mediation.tracking.TrackingClient;

import kotlin.jvm.functions.Function1;

public final class RetryRunnable implements Runnable {
  public final RetryManager retryManager;

  public final Function1 request;
  public final String tag;
  public final TrackingClient.Callback callback;

  public final CallbackFiringBehavior callbackFiringBehavior;

  public final int attempt;

  public RetryRunnable(
      final RetryManager retryManager,
      final Function1 request,
      final String tag,
      final TrackingClient.Callback callback,
      final CallbackFiringBehavior callbackFiringBehavior,
      final int attempt
  ) {
    this.retryManager = retryManager;
    this.request = request;
    this.tag = tag;
    this.callback = callback;
    this.callbackFiringBehavior = callbackFiringBehavior;
    this.attempt = attempt;
  }

  @Override
  public final void run() {
    // The callback is built at run time, so running this twice sends two requests with the same
    // attempt number.
    RetryCallback retryCallback = new RetryCallback(this.retryManager, this.request, this.tag, this.callback, this.callbackFiringBehavior, this.attempt);
    this.request.invoke(retryCallback);
  }
}
