package com.lormelia.scarryicescreammcpe.viewLormelia;

import android.content.IntentSender;

import java.util.Objects;

/**
 * Handles the update-info result. When an update is offered for the chosen options, it starts the
 * update and then watches for the finished download.
 */
public final class AppUpdateSuccessListener<ResultT> implements com.google.android.play.core.tasks.OnSuccessListener {
  public final MainActivity activity;

  @Override
  public void onSuccess(final Object o) {
    final com.google.android.play.core.appupdate.AppUpdateInfo appUpdateInfo = (com.google.android.play.core.appupdate.AppUpdateInfo) o;
    // 2: an update is available
    if (appUpdateInfo.updateAvailability() == 2) {
      // The flexible flow (type 0): the update downloads in the background and the restart
      // dialog installs it. The start call below passes the same type.
      final com.google.android.play.core.appupdate.AppUpdateOptions updateOptions = com.google.android.play.core.appupdate.AppUpdateOptions.defaultOptions(0);
      // When that type is not allowed nothing is started.
      if (appUpdateInfo.isUpdateTypeAllowed(updateOptions)) {
        final MainActivity mainActivity = this.activity;
        final int defaultCode = MainActivity.defaultCode;
        Objects.requireNonNull(mainActivity);
        final MainActivity activity = mainActivity;
        try {
          final com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager = activity.appUpdateManager;
          if (appUpdateManager != null) {
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 0, activity, this.activity.requestCode);
          }
          final com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager2 = activity.appUpdateManager;
          kotlin.jvm.internal.Intrinsics.checkNotNull((Object)appUpdateManager2);
          // A fresh info task is requested after the start. Its result goes to
          // FlexibleUpdateDownloadedListener, which shows the restart dialog.
          final com.google.android.play.core.tasks.Task appUpdateInfoTask = appUpdateManager2.getAppUpdateInfo();
          final FlexibleUpdateDownloadedListener listener = new FlexibleUpdateDownloadedListener<>(activity);
          Objects.requireNonNull(appUpdateInfoTask);
          appUpdateInfoTask.addOnSuccessListener(com.google.android.play.core.tasks.TaskExecutors.MAIN_THREAD, listener);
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
