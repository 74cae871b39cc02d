package com.lormelia.scarryicescreammcpe.viewLormelia;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import java.util.Objects;

/**
 * Completes the review-info request. On success it launches the review flow; otherwise it logs the
 * failure.
 */
public final class ReviewTaskListener<ResultT> implements com.google.android.play.core.tasks.a<ReviewInfo> {
  public final MainActivity activity;
  public final com.google.android.play.core.review.d reviewManager;

  @Override
  public final void a(final com.google.android.play.core.tasks.m request) {
    com.bumptech.glide.load.model.c.j((Object)request, "request");
    if (request.e()) {
      final Object result = request.d();
      com.bumptech.glide.load.model.c.i(result, "request.result");
      final ReviewInfo reviewInfo = (ReviewInfo)result;
      final com.google.android.play.core.review.d reviewManager = this.reviewManager;
      final Activity activity = this.activity;
      Objects.requireNonNull(reviewManager);
      // launches the in-app review flow
      com.google.android.play.core.tasks.m reviewFlowTask;
      // When reviewInfo.b() is true, no screen is shown. A task already completed with null stands
      // in for the flow.
      if (reviewInfo.b()) {
        reviewFlowTask = new com.google.android.play.core.tasks.m<>();
        reviewFlowTask.g(null);
      }
      else {
        // The wrapper activity gets the confirmation intent and the current system UI flags, so
        // its window matches this one. It also gets a receiver built around taskCompletionSource.
        final Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
        intent.putExtra("confirmation_intent", reviewInfo.a());
        intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
        final com.google.android.play.core.tasks.i taskCompletionSource = new com.google.android.play.core.tasks.i();
        intent.putExtra("result_receiver", new com.google.android.play.core.review.c(reviewManager.b, taskCompletionSource));
        activity.startActivity(intent);
        // The returned task finishes only when that receiver completes the source, not when
        // startActivity returns.
        reviewFlowTask = taskCompletionSource.a;
      }
      com.bumptech.glide.load.model.c.i(reviewFlowTask, "reviewManager.launchReviewFlow(this, reviewInfo)");
      // Both branches end in a task, so the same completion listener runs whether or not a screen
      // was shown.
      reviewFlowTask.a(ReviewCompleteListener.instance);
      return;
    }
    // Logs the request's failure value, then a fixed message. Nothing is retried.
    Log.d("Errorreview: ", String.valueOf(request.c()));
    Log.d("review", "failed to load");
  }

  public ReviewTaskListener(MainActivity activity, com.google.android.play.core.review.d reviewManager) {
    this.activity = activity;
    this.reviewManager = reviewManager;
  }
}
