package com.lormelia.scarryicescreammcpe.viewLormelia;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lormelia.scarryicescreammcpe.databinding.SearchActivityBinding;
import com.lormelia.scarryicescreammcpe.model.RawResourceDto;
import com.lormelia.scarryicescreammcpe.viewLormelia.adapter.viewholder.ListItem;
import com.google.android.play.core.assetpacks.k0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Turns raw results into list items, passes them on in a coroutine, and stops the refresh spinner.
 */
public final class RawResourcesObserver<T> implements androidx.lifecycle.y {
  public final SearchActivityLormelia activity;

  @Override
  public final void d(final Object o) {
    final List items = (List) o;
    com.bumptech.glide.load.model.c.i((Object)items, "rawResDtos");
    final Iterable iterable = items;
    final ArrayList list = new ArrayList(kotlin.collections.g.q(iterable, 10));
    final Iterator iterator = iterable.iterator();
    while (iterator.hasNext()) {
      // Every dto is wrapped with the flag set to true.
      list.add(new ListItem.ResourceModel((RawResourceDto)iterator.next(), true));
    }
    final List itemList = kotlin.collections.k.C(list);
    // show a placeholder item when there are no results
    if (((ArrayList)itemList).isEmpty()) {
      ((ArrayList)itemList).add(ListItem.Loading.INSTANCE);
    }
    // The coroutine always receives a non-empty list, holding either results or the single loading
    // item.
    k0.p(androidx.appcompat.m.e(this.activity), null, 0, new PagingLoadCoroutine(this, itemList, null), 3, null);
    final SearchActivityBinding binding = this.activity.binding;
    if (binding != null) {
      final SwipeRefreshLayout swrItem = binding.swrItem;
      com.bumptech.glide.load.model.c.i((Object)swrItem, "binding.swrItem");
      // Refreshing stops on every delivery, including an empty one, so the spinner cannot stay up
      // after a reply.
      swrItem.setRefreshing(false);
      return;
    }
    com.bumptech.glide.load.model.c.q("binding");
    throw null;
  }

  public RawResourcesObserver(SearchActivityLormelia activity) {
    this.activity = activity;
  }
}
