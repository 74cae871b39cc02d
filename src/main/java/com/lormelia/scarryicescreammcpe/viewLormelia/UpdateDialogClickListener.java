package com.lormelia.scarryicescreammcpe.viewLormelia;

import android.content.DialogInterface;

/**
 * Every dialog button runs the same manager call, whichever one was pressed.
 */
public final class UpdateDialogClickListener implements DialogInterface.OnClickListener {
  public final MainActivity activity;

  @Override
  public final void onClick(final DialogInterface dialogInterface, final int which) {
    final com.google.android.play.core.appupdate.b appUpdateManager = this.activity.appUpdateManager;
    // appUpdateManager must already be set by the time the dialog is clicked.
    com.bumptech.glide.load.model.c.h((Object)appUpdateManager);
    appUpdateManager.a();
  }

  public UpdateDialogClickListener(MainActivity activity) {
    this.activity = activity;
  }
}
