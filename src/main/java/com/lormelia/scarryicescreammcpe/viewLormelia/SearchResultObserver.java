/*
 * Opens the detail screen when an OpenDetail event arrives, building the intent from the event's
 * resource.
 */
package com.lormelia.scarryicescreammcpe.viewLormelia;

import android.app.Activity;

import com.lormelia.scarryicescreammcpe.util.OneShotValue;
import com.lormelia.scarryicescreammcpe.viewmodel.DetailViewModel;

public final class SearchResultObserver<T> implements androidx.lifecycle.Observer {
  public final SearchActivityLormelia activity;

  @Override
  public final void onChanged(final Object o) {
    final OneShotValue oneShotValue = (OneShotValue) o;
    if (oneShotValue != null) {
      // A null wrapper, a null result from consume, and any event other than OpenDetail all open
      // nothing.
      final Object consume = oneShotValue.consume();
      if (consume != null) {
        final DetailViewModel.Event result = (DetailViewModel.Event)consume;
        if (result instanceof DetailViewModel.Event.OpenDetail) {
          final Activity context = this.activity;
          context.startActivity(DetailActivityLormelia.createIntent(context, ((DetailViewModel.Event.OpenDetail)result).resource));
        }
      }
    }
  }

  public SearchResultObserver(SearchActivityLormelia activity) {
    this.activity = activity;
  }
}
