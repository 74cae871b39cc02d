/*
 * A swipe-to-refresh gesture asks the search view model to refresh; RawResourcesObserver stops the
 * spinner when new results arrive.
 */
package com.lormelia.scarryicescreammcpe.viewLormelia;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SearchRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  public final SearchActivityLormelia activity;

  @Override
  public final void onRefresh() {
    SearchActivityLormelia.getViewModel(this.activity).refresh();
  }

  public SearchRefreshListener(SearchActivityLormelia activity) {
    this.activity = activity;
  }
}
