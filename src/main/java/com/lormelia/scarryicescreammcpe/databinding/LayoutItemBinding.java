/*
 * Gives a resource card typed access to its chip, card, image, name text and lock overlay, plus
 * the resource value the layout binds. inflate hands layout_item to the data binding runtime,
 * which creates the concrete subclass; callers then set a RawResourceDto through setResource and
 * read it back through getResource.
 */
package com.lormelia.scarryicescreammcpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.lormelia.scarryicescreammcpe.R;
import com.lormelia.scarryicescreammcpe.model.RawResourceDto;

/**
 * Data binding of layout_item (variable {@code resource}); ResourceItemBinding is its implementation.
 */
public abstract class LayoutItemBinding extends ViewDataBinding {
    @NonNull public final Chip categoryCheckBox;
    @NonNull public final CardView cardRoot;
    @NonNull public final ImageView imageView;
    @NonNull public final TextView nameText;
    @NonNull public final FrameLayout lockOverlay;

    /**
     * Protected so the concrete setResource can store the value that getResource returns; this
     * class never writes it.
     */
    @Nullable protected RawResourceDto resource;

    protected LayoutItemBinding(Object bindingComponent, View root, int localFieldCount, Chip categoryCheckBox,
            CardView cardRoot, ImageView imageView, TextView nameText, FrameLayout lockOverlay) {
        super(bindingComponent, root, localFieldCount);
        this.categoryCheckBox = categoryCheckBox;
        this.cardRoot = cardRoot;
        this.imageView = imageView;
        this.nameText = nameText;
        this.lockOverlay = lockOverlay;
    }

    public abstract void setResource(@Nullable RawResourceDto resource);

    @Nullable
    public RawResourceDto getResource() {
        return resource;
    }

    @NonNull
    public static LayoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The null last argument is the binding component; with attachToRoot false the root only
        // supplies layout params and the caller attaches the view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_item, root, attachToRoot, null);
    }
}
