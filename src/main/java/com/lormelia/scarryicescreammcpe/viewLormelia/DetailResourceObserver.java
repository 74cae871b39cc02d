package com.lormelia.scarryicescreammcpe.viewLormelia;

import androidx.appcompat.widget.Toolbar;

import com.lormelia.scarryicescreammcpe.model.Resource;
import com.lormelia.scarryicescreammcpe.viewLormelia.adapter.EmptyPagerAdapter;

import java.util.List;
import java.util.Objects;

/**
 * Observes the detail screen's resource. It sets the toolbar title and refills the image pager
 * from the resource's image list.
 */
public final class DetailResourceObserver<T> implements androidx.lifecycle.y {
  public final DetailActivityLormelia activity;

  @Override
  public final void d(final Object o) {
    final Resource resource = (Resource) o;
    final Toolbar tb = DetailActivityLormelia.requireBinding(this.activity).tb;
    com.bumptech.glide.load.model.c.i((Object)tb, "binding.tb");
    tb.setTitle((CharSequence)resource.getName());
    final EmptyPagerAdapter adapter = (EmptyPagerAdapter)this.activity.pagerAdapterLazy.getValue();
    final List<String> images = resource.getImages();
    Objects.requireNonNull(adapter);
    com.bumptech.glide.load.model.c.j(images, "_images");
    final List<String> titles = adapter.titles;
    com.bumptech.glide.load.model.c.j(titles, "$this$replaceWithNewData");
    com.bumptech.glide.load.model.c.j(images, "newData");
    // The adapter's own list is cleared and refilled in place, then the adapter is told to redraw.
    // An empty image list leaves the pager with no pages.
    titles.clear();
    titles.addAll(images);
    adapter.notifyDataSetChanged();
  }

  public DetailResourceObserver(DetailActivityLormelia activity) {
    this.activity = activity;
  }
}
