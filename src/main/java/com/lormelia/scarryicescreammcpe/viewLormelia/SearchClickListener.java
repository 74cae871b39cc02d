/*
 * A tap on the view runs the search screen's search through the activity's static performSearch.
 */
package com.lormelia.scarryicescreammcpe.viewLormelia;

import android.view.View;

public final class SearchClickListener implements View.OnClickListener {
  public final SearchActivityLormelia activity;

  @Override
  public final void onClick(final View view) {
    SearchActivityLormelia.performSearch(this.activity);
  }

  public SearchClickListener(SearchActivityLormelia activity) {
    this.activity = activity;
  }
}
