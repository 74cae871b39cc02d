/*
 * One shared listener attached to the review flow task; when the task completes it only writes a
 * debug line under the review tag, whatever the result.
 */
package com.lormelia.scarryicescreammcpe.viewLormelia;

import android.util.Log;

public final class ReviewCompleteListener<ResultT> implements com.google.android.play.core.tasks.OnCompleteListener<Void> {
  public static final ReviewCompleteListener<Void> instance;

  static {
    instance = new ReviewCompleteListener<Void>();
  }

  @Override
  public final void onComplete(final com.google.android.play.core.tasks.Task it) {
    Log.d("review", "sukses");
  }
}
