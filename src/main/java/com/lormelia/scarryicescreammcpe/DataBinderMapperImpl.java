/*
 * Maps layout resource ids and root view tags to the generated binding classes for this module's
 * four data-bound layouts. getDataBinder looks the layout up in layoutIds, checks the root view's
 * tag and builds the matching binding. getLayoutId does the reverse lookup from a tag, and
 * collectDependencies adds the base adapters mapper.
 */
package com.lormelia.scarryicescreammcpe;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormelia.scarryicescreammcpe.databinding.ActivityItemDetailBinding;
import com.lormelia.scarryicescreammcpe.databinding.ActivitySearchBinding;
import com.lormelia.scarryicescreammcpe.databinding.ResourceItemBinding;
import com.lormelia.scarryicescreammcpe.databinding.TextProgressBarBinding;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The local codes start at 1 because SparseIntArray.get returns 0 for an absent key, and both
     * lookups treat only values above 0 as known layouts.
     */
    private static final int ACTIVITY_ITEM_DETAIL_LORMELIA = 1;
    private static final int ACTIVITY_SEARCH_LORMELIA = 2;
    private static final int LAYOUT_ITEM = 3;
    private static final int PROGRESS_DIALOG_LAYOUT = 4;

    public static final SparseIntArray layoutIds = new SparseIntArray(4);

    static {
        //initialize LayoutId
        layoutIds.put(R.layout.activity_item_detail_lormelia, ACTIVITY_ITEM_DETAIL_LORMELIA);
        layoutIds.put(R.layout.activity_search_lormelia, ACTIVITY_SEARCH_LORMELIA);
        layoutIds.put(R.layout.layout_item, LAYOUT_ITEM);
        layoutIds.put(R.layout.progress_dialog_layout, PROGRESS_DIALOG_LAYOUT);
    }

    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent component, final View view, final int layoutId) {
        // For example, R.layout.layout_item gives 3 (LAYOUT_ITEM), while an id that is not in the
        // table gives 0, so the switch is skipped and the method returns null.
        final int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The root tag must equal "layout/<name>_0" for the layout whose id was passed. A
            // missing tag or any other value throws instead of building a binding.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  ACTIVITY_ITEM_DETAIL_LORMELIA: {
                    if("layout/activity_item_detail_lormelia_0".equals(tag)) {
                        return new ActivityItemDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.concat("The tag for activity_item_detail_lormelia is invalid. Received: ", tag));
                }
                case  ACTIVITY_SEARCH_LORMELIA: {
                    if("layout/activity_search_lormelia_0".equals(tag)) {
                        return new ActivitySearchBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.concat("The tag for activity_search_lormelia is invalid. Received: ", tag));
                }
                case  LAYOUT_ITEM: {
                    if("layout/layout_item_0".equals(tag)) {
                        // The layout_item layout is bound by ResourceItemBinding, and
                        // progress_dialog_layout below is bound by TextProgressBarBinding.
                        return new ResourceItemBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.concat("The tag for layout_item is invalid. Received: ", tag));
                }
                case  PROGRESS_DIALOG_LAYOUT: {
                    if("layout/progress_dialog_layout_0".equals(tag)) {
                        return new TextProgressBarBinding(component, view);
                    }
                    throw new IllegalArgumentException(Messages.concat("The tag for progress_dialog_layout is invalid. Received: ", tag));
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent component, final View[] views, final int layoutId) {
        // This multi-root variant never builds a binding. It returns null for a null array, an
        // empty array or a known layout alike, and it only throws when a layout of this module has
        // an untagged first view.
        if(views == null || views.length == 0) {
            return null;
        }
        //Check for tag
        if(layoutIds.get(layoutId) > 0) {
            if(views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list is returned so the data binding library also consults the base adapters mapper
        // alongside this one.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /** The layout whose root carries the given tag ("layout/<name>_0"); 0 for another module's. */
    @Override
    public int getLayoutId(final String tag) {
        // A null tag maps to 0, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_item_detail_lormelia_0": return R.layout.activity_item_detail_lormelia;
            case "layout/activity_search_lormelia_0": return R.layout.activity_search_lormelia;
            case "layout/layout_item_0": return R.layout.layout_item;
            case "layout/progress_dialog_layout_0": return R.layout.progress_dialog_layout;
            default: return 0;
        }
    }

    /** The names of the BR ids of this module. */
    @Override
    public String convertBrIdToString(final int localId) {
        // Any id not listed here gives null.
        switch (localId) {
            case BR._all: return "_all";
            case BR.resource: return "resource";
            case BR.viewModel: return "viewModel";
            default: return null;
        }
    }
}
