/*
 * Reacts to fetched app update info: if an update is available and the flexible type is allowed,
 * it starts the flexible update flow through the activity's AppUpdateManager. It then asks for
 * update info again and passes the answer to FlexibleUpdateDownloadedListener. A
 * SendIntentException from starting the flow is only printed.
 */
package com.lormelia.scarryicescreammcpe.viewLormelia;

import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.TaskExecutors;

public final class AppUpdateSuccessListener<ResultT> implements OnSuccessListener {
  public final MainActivity activity;

  @Override
  public void onSuccess(final Object o) {
    final AppUpdateInfo appUpdateInfo = (AppUpdateInfo) o;
    // Any other availability, such as no update or unknown, ends here with no action.
    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
      // The flexible flow: the update downloads in the background and the restart
      // dialog installs it. The start call below passes the same type.
      final AppUpdateOptions updateOptions = AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE);
      // When that type is not allowed nothing is started.
      if (appUpdateInfo.isUpdateTypeAllowed(updateOptions)) {
        try {
          final AppUpdateManager appUpdateManager = activity.appUpdateManager;
          if (appUpdateManager != null) {
            // The activity's requestCode identifies this flow's result when it comes back to the
            // activity.
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, activity, activity.requestCode);
          }
          // This second check runs once, right after the flow starts, and its listener runs on the
          // main thread.
          final Task appUpdateInfoTask = activity.appUpdateManager.getAppUpdateInfo();
          final FlexibleUpdateDownloadedListener listener = new FlexibleUpdateDownloadedListener<>(activity);
          appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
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
