/*
 * Handles drawer menu taps. It unchecks the item and closes the drawer first. Then, by item id, it
 * finishes the activity, opens the app's store page, or starts the search screen.
 */
package com.lormelia.scarryicescreammcpe.viewLormelia;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;

import com.lormelia.scarryicescreammcpe.R;
import com.google.android.material.navigation.NavigationView;

public final class NavigationItemSelectedListener implements NavigationView.OnNavigationItemSelectedListener {
  public final MainActivity activity;

  @Override
  public final boolean onNavigationItemSelected(final MenuItem it) {
    it.setChecked(false);
    ((DrawerLayout)MainActivity.getBinding(this.activity).drawerLayout).closeDrawers();
    final int itemId = it.getItemId();
    // Ids other than exit, rate and search only close the drawer.
    if (itemId != R.id.exit) {
      if (itemId != R.id.rate) {
        if (itemId == R.id.search) {
          final MainActivity context = this.activity;
          context.startActivity(new Intent(context, SearchActivityLormelia.class));
        }
      }
      else {
        // The store page address is built from the running package name and sent as an ACTION_VIEW
        // intent for any app that handles it.
        this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + this.activity.getPackageName())));
      }
    }
    else {
      this.activity.finish();
    }
    // True for every id tells NavigationView that the selection was handled.
    return true;
  }

  public NavigationItemSelectedListener(MainActivity activity) {
    this.activity = activity;
  }
}
