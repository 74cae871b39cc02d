/*
 * Handles the request for review info. On success, it launches the in-app review flow with the
 * stored manager and activity and attaches the shared completion listener. On failure, it logs the
 * task's exception and a failure message.
 */
package com.lormelia.scarryicescreammcpe.viewLormelia;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import java.util.Objects;

public final class ReviewTaskListener<ResultT> implements com.google.android.play.core.tasks.OnCompleteListener<ReviewInfo> {
  public final MainActivity activity;
  public final com.google.android.play.core.review.ReviewManager reviewManager;

  @Override
  public final void onComplete(final com.google.android.play.core.tasks.Task request) {
    if (request.isSuccessful()) {
      final Object result = request.getResult();
      // The result is read only after isSuccessful is true, because getResult on a failed task
      // throws.
      final ReviewInfo reviewInfo = (ReviewInfo)result;
      final com.google.android.play.core.review.ReviewManager reviewManager = this.reviewManager;
      final Activity activity = this.activity;
      // A null manager fails here with NullPointerException before the flow launches.
      Objects.requireNonNull(reviewManager);
      // launches the in-app review flow
      final com.google.android.play.core.tasks.Task reviewFlowTask = reviewManager.launchReviewFlow(activity, reviewInfo);
      // The same completion listener runs whether or not a screen was shown.
      reviewFlowTask.addOnCompleteListener(ReviewCompleteListener.instance);
      return;
    }
    // String.valueOf writes the text null if the exception is missing, rather than throwing.
    Log.d("Errorreview: ", String.valueOf(request.getException()));
    Log.d("review", "failed to load");
  }

  public ReviewTaskListener(MainActivity activity, com.google.android.play.core.review.ReviewManager reviewManager) {
    this.activity = activity;
    this.reviewManager = reviewManager;
  }
}
