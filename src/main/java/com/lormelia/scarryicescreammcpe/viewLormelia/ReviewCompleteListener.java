package com.lormelia.scarryicescreammcpe.viewLormelia;

import android.util.Log;

/**
 * One shared stateless listener. It only logs when the review task completes and runs on both
 * launch paths.
 */
public final class ReviewCompleteListener<ResultT> implements com.google.android.play.core.tasks.a<Void> {
  public static final ReviewCompleteListener<Void> instance;

  static {
    instance = new ReviewCompleteListener<Void>();
  }

  @Override
  public final void a(final com.google.android.play.core.tasks.m it) {
    com.bumptech.glide.load.model.c.j((Object)it, "it");
    Log.d("review", "sukses");
  }
}
