/*
 * Takes update info and shows the activity's update dialog only when the install status is
 * DOWNLOADED; pending, downloading or any other status does nothing.
 */
package com.lormelia.scarryicescreammcpe.viewLormelia;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.tasks.OnSuccessListener;

public final class FlexibleUpdateDownloadedListener<ResultT> implements OnSuccessListener {
  public final MainActivity activity;

  @Override
  public void onSuccess(final Object o) {
    if (((AppUpdateInfo) o).installStatus() == InstallStatus.DOWNLOADED) {
      MainActivity.showUpdateDialog(this.activity);
    }
  }

  public FlexibleUpdateDownloadedListener(MainActivity activity) {
    this.activity = activity;
  }
}
