/*
 * Logs an s2s event send at fine level: a failure on exception, and success for any response,
 * whatever its status code.
 */
package com.unity3d.mediation.s2s;

import com.unity3d.mediation.logger.Logger;
import com.unity3d.mediation.tracking.TrackingClient;

import okhttp3.Response;

public final class S2sCallback implements TrackingClient.Callback {
  @Override
  public void onFailure(final Exception e) {
    Logger.fine("Failed to send an s2s callback event");
  }

  @Override
  public void onResponse(final Response response) {
    Logger.fine("Successfully sent s2s callback event");
  }
}
