package com.lormelia.scarryicescreammcpe.viewLormelia;

/**
 * Checks a fresh update-info result. It asks the activity to show the update dialog, and any other
 * status does nothing.
 */
public final class FlexibleUpdateDownloadedListener<ResultT> implements com.google.android.play.core.tasks.OnSuccessListener {
  public final MainActivity activity;

  @Override
  public void onSuccess(final Object o) {
    // 11: the update has been downloaded
    if (((com.google.android.play.core.appupdate.AppUpdateInfo) o).installStatus() == 11) {
      MainActivity.showUpdateDialog(this.activity);
    }
  }

  public FlexibleUpdateDownloadedListener(MainActivity activity) {
    this.activity = activity;
  }
}
