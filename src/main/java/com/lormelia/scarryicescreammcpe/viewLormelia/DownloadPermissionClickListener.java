/*
 * On a tap, asks for storage write permission through Dexter, with DownloadPermissionListener
 * handling the outcome, and hides the download button.
 */
package com.lormelia.scarryicescreammcpe.viewLormelia;

import android.view.View;
import android.widget.Button;

import com.lormelia.scarryicescreammcpe.databinding.ActivityItemDetailLormeliaBinding;
import com.karumi.dexter.Dexter;

public final class DownloadPermissionClickListener implements View.OnClickListener {
  public final DetailActivityLormelia activity;

  @Override
  public final void onClick(final View it) {
    final DetailActivityLormelia activity = this.activity;
    final DetailActivityLormelia context = activity;
    // The request is only started here; the button below is hidden right away, whatever the later
    // outcome.
    Dexter.withContext(context).withPermission("android.permission.WRITE_EXTERNAL_STORAGE").withListener(new DownloadPermissionListener(activity)).check();
    final ActivityItemDetailLormeliaBinding binding = activity.binding;
    if (binding != null) {
      final Button btnDownload = binding.btnDownload;
      // INVISIBLE keeps the button's space in the layout, unlike GONE.
      btnDownload.setVisibility(View.INVISIBLE);
      return;
    }
    // Reached only while the activity's binding is still null; the helper throws with that name.
    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
    throw null;
  }

  public DownloadPermissionClickListener(DetailActivityLormelia activity) {
    this.activity = activity;
  }
}
