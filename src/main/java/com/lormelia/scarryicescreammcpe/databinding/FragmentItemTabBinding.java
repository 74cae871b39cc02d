/*
 * Holds the views of the item tab: a LinearLayout root with the item RecyclerView, its
 * SwipeRefreshLayout and the append ProgressBar. inflate builds the whole tree once and looks each
 * child up by id, so a fragment keeps one instance for its view and reaches every widget through
 * the final fields.
 */
package com.lormelia.scarryicescreammcpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lormelia.scarryicescreammcpe.R;

/** View binding of fragment_item_tab, as the view binding compiler would generate it. */
public final class FragmentItemTabBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final RecyclerView rvItem;
    @NonNull public final SwipeRefreshLayout swrItem;
    @NonNull public final ProgressBar pbAppend;

    private FragmentItemTabBinding(LinearLayout rootView, RecyclerView rvItem, SwipeRefreshLayout swrItem,
            ProgressBar pbAppend) {
        this.rootView = rootView;
        this.rvItem = rvItem;
        this.swrItem = swrItem;
        this.pbAppend = pbAppend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentItemTabBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout_ attributes are not applied here; whoever adds
        // getRoot() to a container attaches it.
        View root = inflater.inflate(R.layout.fragment_item_tab, null, false);
        // The root must be a LinearLayout or the cast throws ClassCastException; the children are
        // fetched through ActivityMainBinding.require in the order rv_item, swr_item, pb_append.
        return new FragmentItemTabBinding((LinearLayout) root, ActivityMainBinding.require(root, R.id.rv_item),
                ActivityMainBinding.require(root, R.id.swr_item), ActivityMainBinding.require(root, R.id.pb_append));
    }
}
