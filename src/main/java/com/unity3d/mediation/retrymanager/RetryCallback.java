package com.unity3d.mediation.retrymanager;

import com.unity3d.mediation.retrymanager.RetryConfig.CallbackFiringBehavior;
import com.unity3d.mediation.tracking.TrackingClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.h0;

/**
 * Schedules the next attempt when an attempt fails and forwards results to the
 * wrapped callback on every attempt or only on success, depending on the firing behavior.
 */
public final class RetryCallback implements TrackingClient.Callback {
  public final RetryManager retryManager;
  public final Function1<TrackingClient.Callback, Unit> request;
  public final String tag;
  public final TrackingClient.Callback callback;
  public final CallbackFiringBehavior callbackFiringBehavior;
  public final int attempt;

  public RetryCallback(
      final RetryManager retryManager,
      final Function1<? super TrackingClient.Callback, Unit> request,
      final String tag,
      final TrackingClient.Callback callback,
      final CallbackFiringBehavior callbackFiringBehavior,
      final int attempt
  ) {
    this.retryManager = retryManager;
    this.request = (Function1<TrackingClient.Callback, Unit>) request;
    this.tag = tag;
    this.callback = callback;
    this.callbackFiringBehavior = callbackFiringBehavior;
    this.attempt = attempt;
  }

  @Override
  public void onFailure(final Exception e) {
    // A null exception message is passed as "" so the retry reason is never null.
    this.retryManager.scheduleRetry(this.request, this.tag, this.callback, this.callbackFiringBehavior, this.attempt + 1, e.getMessage() == null ? "" : e.getMessage());
    // Without PER_ATTEMPT, failures are never forwarded; the wrapped callback hears only of a
    // response where f() is true.
    if (this.callbackFiringBehavior == CallbackFiringBehavior.PER_ATTEMPT) this.callback.onFailure(e);
  }

  @Override
  public void onResponse(final h0 response) {
    if (!response.f()) {
      // Reason is e_3 plus " - " and d when d is non-empty, e.g. e_3 = 7, d = "abc" gives "7 -
      // abc"; an empty d gives "7".
      this.retryManager.scheduleRetry(this.request, this.tag, this.callback, this.callbackFiringBehavior, this.attempt + 1, String.valueOf(response.e_3) + ((response.d.length() != 0) ? " - " + response.d : ""));
    }
    if (this.callbackFiringBehavior == CallbackFiringBehavior.PER_ATTEMPT || response.f()) this.callback.onResponse(response);
  }
}
