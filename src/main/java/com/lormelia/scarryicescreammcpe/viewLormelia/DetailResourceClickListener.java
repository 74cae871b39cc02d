/*
 * Turns a tap into a coroutine in the detail view model's scope that runs OpenResourceCoroutine
 * for the observer's resource, with the activity passed along.
 */
package com.lormelia.scarryicescreammcpe.viewLormelia;

import android.view.View;

import com.lormelia.scarryicescreammcpe.model.Resource;
import com.lormelia.scarryicescreammcpe.viewmodel.DetailViewModel;
import com.lormelia.scarryicescreammcpe.viewmodel.OpenResourceCoroutine;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.ViewModelKt;

import java.util.Objects;

public final class DetailResourceClickListener implements View.OnClickListener {
  public final DetailActivityLormelia.ResourceObserver fragment;

  @Override
  public final void onClick(View v) {
    // The activity and the resource both come from the stored observer, not from this class.
    final DetailActivityLormelia activity = this.fragment.outer;
    final DetailViewModel viewModel = activity.getViewModel();
    final Resource resource = this.fragment.resource;
    // A null view model fails here with NullPointerException before anything is launched. The
    // viewModelScope cancels the coroutine when the view model is cleared.
    Objects.requireNonNull(viewModel);
    // launched in the view model's coroutine scope
    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OpenResourceCoroutine(viewModel, resource, activity, null));
  }

  public DetailResourceClickListener(DetailActivityLormelia.ResourceObserver fragment, Resource resource) {
    this.fragment = fragment;
  }
}
