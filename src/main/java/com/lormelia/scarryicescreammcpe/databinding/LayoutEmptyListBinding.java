/*
 * Wraps the empty-list LinearLayout so it can go wherever a ViewBinding is expected; the caller
 * inflates the layout and passes its root in, since no inflate method exists here.
 */
package com.lormelia.scarryicescreammcpe.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout_empty_list (root only). */
public final class LayoutEmptyListBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    public LayoutEmptyListBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
