/*
 * A tap on the update dialog calls completeUpdate on the activity's AppUpdateManager, which
 * installs the downloaded flexible update and restarts the app.
 */
package com.lormelia.scarryicescreammcpe.viewLormelia;

import android.content.DialogInterface;

public final class UpdateDialogClickListener implements DialogInterface.OnClickListener {
  public final MainActivity activity;

  @Override
  public final void onClick(final DialogInterface dialogInterface, final int which) {
    final com.google.android.play.core.appupdate.AppUpdateManager appUpdateManager = this.activity.appUpdateManager;
    // A null manager makes checkNotNull throw before the install is requested.
    kotlin.jvm.internal.Intrinsics.checkNotNull(appUpdateManager);
    appUpdateManager.completeUpdate();
  }

  public UpdateDialogClickListener(MainActivity activity) {
    this.activity = activity;
  }
}
