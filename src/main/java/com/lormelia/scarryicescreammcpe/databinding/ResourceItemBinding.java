/*
 * Binds one RawResourceDto to a resource card: it shows the name and shows the lock overlay only
 * when the resource is rewarded and not yet unlocked. setResource and invalidateAll set bits in
 * dirtyFlags and request a rebind; executeBindings later reads and clears those bits under the
 * object lock and writes the views.
 */
package com.lormelia.scarryicescreammcpe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lormelia.scarryicescreammcpe.BR;
import com.lormelia.scarryicescreammcpe.R;
import com.lormelia.scarryicescreammcpe.model.RawResourceDto;
import com.lormelia.scarryicescreammcpe.util.ResourceUtilsKt;
import com.google.android.material.chip.Chip;

public class ResourceItemBinding extends LayoutItemBinding {

	/**
	 * Maps view IDs to slots in the bindings array: the item image goes to slot 3 and the category
	 * chip to slot 4.
	 */
	public static final SparseIntArray viewIdIndexes;

	/**
	 * Bit 0x1 means the resource changed and 0x2 means rebind everything; any nonzero value makes
	 * hasPendingBindings return true.
	 */
	public long dirtyFlags = -1L;

	static {
		viewIdIndexes = new SparseIntArray();
		viewIdIndexes.put(R.id.item_image, 3);
		viewIdIndexes.put(R.id.category_chip, 4);
	}


	/**
	 * mapBindings fills five slots; the private constructor casts each slot to its view type.
	 */
	public ResourceItemBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdIndexes));
	}

	private ResourceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (Chip) bindings[4], (CardView) bindings[0], (ImageView) bindings[3],
				(TextView) bindings[2], (FrameLayout) bindings[1]);
		cardRoot.setTag(null);
		nameText.setTag(null);
		lockOverlay.setTag(null);
		root.setTag(R.id.dataBinding, this);
		// Sets 0x2 so that the first executeBindings writes every view, even before any resource
		// is set.
		synchronized (this) {
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public void setResource(RawResourceDto resource) {
		this.resource = resource;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(1);
		requestRebind();
	}

	@Override
	public void executeBindings() {
		long l;
		// Copies and clears the flags inside one lock, so a change that arrives while binding runs
		// sets fresh bits and is kept for the next pass.
		synchronized (this) {
			l = dirtyFlags;
			dirtyFlags = 0L;
		}
		String imageName = null;
		boolean visible = false;

		if ((l & 0x3L) != 0L) {

			boolean availability = false;

			RawResourceDto resource = this.resource;
			if (resource != null) {
				availability = resource.getRewarded();

				imageName = resource.getName();
			}
			// 0x8 marks a rewarded resource and 0x4 a free one. For example, rewarded=true and
			// unlocked=false gives visible=true (overlay VISIBLE), while rewarded=false gives
			// false (GONE).
			if ((l & 0x3L) != 0L) {
				if (availability) {
					l |= 0x8L;
				} else {
					l |= 0x4L;
				}
			}

			// The overlay is shown only for rewarded resources that are still locked.
			if ((l & 0x8L) != 0) {
				if (resource != null) {
					visible = resource.getUnlocked();
				}
				visible = !visible;
			}
			if ((l & 0x3L) != 0L) {
				visible = availability && visible;
			}
		}

		// A null resource leaves the name null and the overlay GONE.
		if ((l & 0x3L) != 0L) {
			TextViewBindingAdapter.setText(nameText, imageName);

			lockOverlay.setVisibility(ResourceUtilsKt.toVisibility(visible));
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns false because this binding observes no fields.
	 */
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	/**
	 * Returns true only for BR.resource, after passing the value to setResource.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (BR.resource == variableId) {
			setResource((RawResourceDto) variable);
			return true;
		}
		return false;
	}
}
