/*
 * Pairs an image item's root with its image; callers pass both ImageViews in, and getRoot returns
 * rootView while image is kept as given.
 */
package com.lormelia.scarryicescreammcpe.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of resource_image_item, whose root is the image itself.
 */
public final class ResourceImageItemBinding implements ViewBinding {
	public final ImageView rootView;
	public final ImageView image;

	public ResourceImageItemBinding(ImageView rootView, ImageView image) {
		this.rootView = rootView;
		this.image = image;
	}

	@Override
	public View getRoot() {
		return rootView;
	}
}
