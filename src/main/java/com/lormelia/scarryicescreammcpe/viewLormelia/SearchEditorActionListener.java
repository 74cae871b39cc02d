/*
 * Starts a search when the keyboard's search action is pressed.
 */
package com.lormelia.scarryicescreammcpe.viewLormelia;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
  public final SearchActivityLormelia activity;

  @Override
  public final boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      SearchActivityLormelia.performSearch(this.activity);
    }
    // Returns true for every action, so the event counts as consumed even when no search runs.
    return true;
  }

  public SearchEditorActionListener(SearchActivityLormelia activity) {
    this.activity = activity;
  }
}
