/*
 * Takes the raw resource list for the search screen and wraps each entry as a ResourceModel state
 * with true as its flag. If the list is empty, it adds a single Loading entry instead. It then
 * launches PagingLoadCoroutine with that list in the activity's lifecycle scope and stops the
 * swipe-refresh spinner.
 */
package com.lormelia.scarryicescreammcpe.viewLormelia;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lormelia.scarryicescreammcpe.databinding.SearchActivityBinding;
import com.lormelia.scarryicescreammcpe.model.RawResourceDto;
import com.lormelia.scarryicescreammcpe.viewLormelia.adapter.viewholder.ResourceState;
import kotlinx.coroutines.BuildersKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RawResourcesObserver<T> implements androidx.lifecycle.Observer {
  public final SearchActivityLormelia activity;

  @Override
  public final void onChanged(final Object o) {
    final List items = (List) o;
    final Iterable iterable = items;
    // The capacity is the input's size when it is a collection, otherwise 10.
    final ArrayList list = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
    final Iterator iterator = iterable.iterator();
    while (iterator.hasNext()) {
      list.add(new ResourceState.ResourceModel((RawResourceDto)iterator.next(), true));
    }
    // A mutable copy is made so the placeholder can be added.
    final List itemList = kotlin.collections.CollectionsKt.toMutableList(list);
    // show a placeholder item when there are no results
    if (((ArrayList)itemList).isEmpty()) {
      // Example: an empty result becomes a one-element list holding Loading.INSTANCE, so the list
      // passed on is never empty.
      itemList.add(ResourceState.Loading.INSTANCE);
    }
    // The lifecycle scope cancels this coroutine if the activity is destroyed before it ends.
    BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PagingLoadCoroutine(this, itemList));
    final SearchActivityBinding binding = this.activity.binding;
    if (binding != null) {
      final SwipeRefreshLayout swrItem = binding.swrItem;
      // The spinner stops right after the launch, not when the coroutine completes.
      swrItem.setRefreshing(false);
      return;
    }
    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
    throw null;
  }

  public RawResourcesObserver(SearchActivityLormelia activity) {
    this.activity = activity;
  }
}
