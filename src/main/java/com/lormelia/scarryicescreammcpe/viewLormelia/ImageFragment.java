/*
 * Shows a single image. onCreateView inflates a layout whose root is an ImageView and wraps it in
 * a binding. onViewCreated reads the ARG_IMAGE argument and loads it with Glide, center-cropped,
 * into that view. The two steps share the binding field, so the view must be created before it is
 * used.
 */
package com.lormelia.scarryicescreammcpe.viewLormelia;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.lormelia.scarryicescreammcpe.R;
import com.lormelia.scarryicescreammcpe.databinding.ResourceImageItemBinding;

import java.util.Objects;

public final class ImageFragment extends Fragment {
  /**
   * Set in onCreateView; onViewCreated throws if it is still null.
   */
  public ResourceImageItemBinding binding;

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    // With a null parent, the root's layout_ attributes are not applied; the fragment manager adds
    // the returned view to its container.
    final View inflate = inflater.inflate(R.layout.resource_image_item, (ViewGroup)null, false);
    Objects.requireNonNull(inflate, "rootView");
    // The cast needs the layout's root to be the ImageView itself, and that one view serves as
    // both the root and the image in the binding.
    final ImageView binding = (ImageView)inflate;
    this.binding = new ResourceImageItemBinding(binding, binding);
    return (View)binding;
  }

  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    final Bundle arguments = this.getArguments();
    String image = null;
    if (arguments != null) {
      image = arguments.getString("ARG_IMAGE");
    }
    // A missing bundle and a missing key both end up as the empty string passed to load.
    if (image == null) {
      image = "";
    }
    // Glide.with(this) ties the request to the fragment's lifecycle, so it is paused or cleared
    // along with the fragment.
    final com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this);
    Objects.requireNonNull(requestManager);
    final com.bumptech.glide.request.BaseRequestOptions request = requestManager.asDrawable().load(image);
    Objects.requireNonNull((Object)request);
    // centerCrop scales the image to fill the view and crops whatever overflows.
    final com.bumptech.glide.RequestBuilder centerCropRequest = (com.bumptech.glide.RequestBuilder)request.centerCrop();
    final ResourceImageItemBinding binding = this.binding;
    if (binding != null) {
      centerCropRequest.into(binding.image);
      return;
    }
    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
    throw null;
  }
}
