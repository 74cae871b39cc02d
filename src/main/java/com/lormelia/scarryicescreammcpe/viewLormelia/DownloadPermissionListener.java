/*
 * Holds only the detail activity and reaches everything through it: on a grant, the view model's
 * resource and state LiveData; on an older denial, the binding's download button and a toast.
 * Rationale requests never show anything; the request simply continues.
 */
package com.lormelia.scarryicescreammcpe.viewLormelia;

import android.os.Build;
import android.view.View;

import com.lormelia.scarryicescreammcpe.R;
import com.lormelia.scarryicescreammcpe.model.Resource;
import com.lormelia.scarryicescreammcpe.util.OneShotValue;
import com.lormelia.scarryicescreammcpe.util.ResourceUtilsKt;
import com.lormelia.scarryicescreammcpe.viewmodel.DetailViewModel;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

/**
 * Dexter's answer to the storage permission that DownloadPermissionClickListener asks for. A grant
 * hands the shown resource to the view model as Loaded, which the detail screen turns into the
 * download. From Android 10 on DownloadManager needs no storage permission (and from Android 13 on
 * it is never granted), so a denial there downloads too; before that it gives the button back.
 */
public final class DownloadPermissionListener implements PermissionListener {
  public final DetailActivityLormelia activity;

  public DownloadPermissionListener(DetailActivityLormelia activity) {
    this.activity = activity;
  }

  @Override
  public void onPermissionGranted(final PermissionGrantedResponse response) {
    final DetailViewModel viewModel = this.activity.getViewModel();
    // If no resource has been loaded yet, the grant publishes nothing.
    final Resource resource = viewModel.getResourceLiveData().getValue();
    if (resource != null) {
      viewModel.getStateLiveData().setValue(new OneShotValue<>(new DetailViewModel.State.Loaded(resource)));
    }
  }

  @Override
  public void onPermissionDenied(final PermissionDeniedResponse response) {
    // SDK_INT 29 or 30 takes the grant path, while 28 shows the button again and the toast.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      // onPermissionGranted never reads its response, so null is accepted.
      onPermissionGranted(null);
      return;
    }
    this.activity.binding.btnDownload.setVisibility(View.VISIBLE);
    ResourceUtilsKt.showActivityToast(this.activity, this.activity.getString(R.string.permission_denied));
  }

  @Override
  public void onPermissionRationaleShouldBeShown(final PermissionRequest permission, final PermissionToken token) {
    // Continuing without a rationale shows the system prompt again straight away.
    token.continuePermissionRequest();
  }
}
