/*
 * Refreshes the detail screen on each emitted resource: it sets the activity title to the resource
 * name, replaces the pager adapter's list with the resource's images, and tells the adapter to
 * redraw.
 */
package com.lormelia.scarryicescreammcpe.viewLormelia;

import com.lormelia.scarryicescreammcpe.model.Resource;
import com.lormelia.scarryicescreammcpe.viewLormelia.adapter.EmptyPagerAdapter;

import java.util.List;
import java.util.Objects;

public final class DetailResourceObserver implements androidx.lifecycle.Observer<Object> {
  public final DetailActivityLormelia activity;

  @Override
  public final void onChanged(final Object o) {
    final Resource resource = (Resource) o;
    this.activity.setTitle(resource.getName());
    // The lazy value builds the adapter on first access and returns the same instance afterwards.
    final EmptyPagerAdapter adapter = (EmptyPagerAdapter)this.activity.pagerAdapterLazy.getValue();
    final List<String> images = resource.getImages();
    Objects.requireNonNull(adapter);
    final List<String> titles = adapter.titles;
    // Clearing before adding replaces the list, so a resource with no images leaves the pager
    // empty.
    titles.clear();
    titles.addAll(images);
    adapter.notifyDataSetChanged();
  }

  public DetailResourceObserver(DetailActivityLormelia activity) {
    this.activity = activity;
  }
}
