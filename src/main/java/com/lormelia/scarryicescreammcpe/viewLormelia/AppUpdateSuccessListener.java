package com.lormelia.scarryicescreammcpe.viewLormelia;

import android.content.IntentSender;

import java.util.Objects;

/**
 * Handles the update-info result. When an update is offered for the chosen options, it starts the
 * update and then watches for the finished download.
 */
public final class AppUpdateSuccessListener<ResultT> implements com.google.android.play.core.tasks.c {
  public final MainActivity activity;

  @Override
  public void onSuccess(final Object o) {
    final com.google.android.play.core.appupdate.a appUpdateInfo = (com.google.android.play.core.appupdate.a) o;
    // 2: an update is available
    if (appUpdateInfo.a == 2) {
      // The options use type 1, and the start call below also passes 1. The two must stay equal.
      final com.google.android.play.core.appupdate.c updateOptions = com.google.android.play.core.appupdate.c.c(1);
      // On a null result here nothing is started.
      if (appUpdateInfo.a(updateOptions) != null) {
        final MainActivity mainActivity = this.activity;
        final int defaultCode = MainActivity.defaultCode;
        Objects.requireNonNull(mainActivity);
        final MainActivity activity = mainActivity;
        try {
          final com.google.android.play.core.appupdate.b appUpdateManager = activity.appUpdateManager;
          if (appUpdateManager != null) {
            appUpdateManager.d(appUpdateInfo, 1, activity, this.activity.requestCode);
          }
          final com.google.android.play.core.appupdate.b appUpdateManager2 = activity.appUpdateManager;
          com.bumptech.glide.load.model.c.h((Object)appUpdateManager2);
          // A fresh info task is requested after the start. Its result goes to
          // FlexibleUpdateDownloadedListener, which shows the restart dialog.
          final com.google.android.play.core.tasks.m appUpdateInfoTask = appUpdateManager2.b();
          final FlexibleUpdateDownloadedListener listener = new FlexibleUpdateDownloadedListener<>(activity);
          Objects.requireNonNull(appUpdateInfoTask);
          appUpdateInfoTask.b(com.google.android.play.core.tasks.e.a, listener);
        }
        catch (final IntentSender.SendIntentException ex) {
          ex.printStackTrace();
        }
      }
    }
  }

  public AppUpdateSuccessListener(MainActivity activity) {
    this.activity = activity;
  }
}
