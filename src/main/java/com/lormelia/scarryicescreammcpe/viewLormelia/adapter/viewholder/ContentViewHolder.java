package com.lormelia.scarryicescreammcpe.viewLormelia.adapter.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.lormelia.scarryicescreammcpe.api.ImageUrlBuilder;
import com.lormelia.scarryicescreammcpe.databinding.LayoutItemBinding;

/** A resource card row; ContentPagingAdapter binds it. */
public final class ContentViewHolder extends RecyclerView.ViewHolder {
    public final LayoutItemBinding binding;
    public final ImageUrlBuilder baseUrl;

    public ContentViewHolder(LayoutItemBinding binding, ImageUrlBuilder baseUrl) {
        super(binding.getRoot());
        this.binding = binding;
        this.baseUrl = baseUrl;
    }
}
