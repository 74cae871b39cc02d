/*
 * A dialog fragment whose content is the progress dialog layout, inflated through data binding.
 * The user cannot dismiss it.
 */
package com.lormelia.scarryicescreammcpe.viewLormelia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormelia.scarryicescreammcpe.R;
import com.lormelia.scarryicescreammcpe.databinding.BaseTextBinding;

public final class ProgressDialogFragment extends androidx.fragment.app.DialogFragment {
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    // Inflated with no parent and no binding component; only the root view is kept.
    final BaseTextBinding inflate = (BaseTextBinding) DataBindingUtil.inflate(inflater,
        R.layout.progress_dialog_layout, null, false, null);
    return inflate.getRoot();
  }

  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // With cancelable off, a back press or a tap outside does not close the dialog; it must be
    // dismissed in code.
    this.setCancelable(false);
  }
}
