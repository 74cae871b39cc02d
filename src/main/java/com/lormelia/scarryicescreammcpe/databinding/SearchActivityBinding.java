/*
 * Gives the search screen typed access to its query field, search button, pull-to-refresh layout
 * and result list. Being abstract with a protected constructor, it is obtained only through the
 * data binding runtime, as DataBindingUtil.setContentView does for the search activity.
 */
package com.lormelia.scarryicescreammcpe.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Data binding of activity_search_lormelia (no variables); ActivitySearchBinding is its implementation.
 */
public abstract class SearchActivityBinding extends ViewDataBinding {
    @NonNull public final EditText etSearch;
    @NonNull public final ImageButton btnSearch;
    @NonNull public final SwipeRefreshLayout swrItem;
    @NonNull public final RecyclerView rvItem;

    protected SearchActivityBinding(Object bindingComponent, View root, int localFieldCount, EditText etSearch,
            ImageButton btnSearch, SwipeRefreshLayout swrItem, RecyclerView rvItem) {
        // bindingComponent, root and localFieldCount go unchanged to ViewDataBinding; only the
        // four views are kept here.
        super(bindingComponent, root, localFieldCount);
        this.etSearch = etSearch;
        this.btnSearch = btnSearch;
        this.swrItem = swrItem;
        this.rvItem = rvItem;
    }
}
