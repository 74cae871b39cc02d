package com.unity3d.mediation.retrymanager;

import com.unity3d.mediation.retrymanager.RetryConfig.CallbackFiringBehavior;
import com.unity3d.mediation.tracking.TrackingClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Response;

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
    // response where isSuccessful() is true.
    if (this.callbackFiringBehavior == CallbackFiringBehavior.PER_ATTEMPT) this.callback.onFailure(e);
  }

  @Override
  public void onResponse(final Response response) {
    if (!response.isSuccessful()) {
      // Reason is code() plus " - " and message() when non-empty, e.g. code 7, message "abc" gives "7 -
      // abc"; an empty message gives "7".
      this.retryManager.scheduleRetry(this.request, this.tag, this.callback, this.callbackFiringBehavior, this.attempt + 1, String.valueOf(response.code()) + ((response.message().length() != 0) ? " - " + response.message() : ""));
    }
    if (this.callbackFiringBehavior == CallbackFiringBehavior.PER_ATTEMPT || response.isSuccessful()) this.callback.onResponse(response);
  }
}
