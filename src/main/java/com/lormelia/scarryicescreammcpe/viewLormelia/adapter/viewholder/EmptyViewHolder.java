package com.lormelia.scarryicescreammcpe.viewLormelia.adapter.viewholder;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.lormelia.scarryicescreammcpe.databinding.LayoutEmptyListBinding;

/** The placeholder row shown when a search finds nothing. */
public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final LayoutEmptyListBinding binding;

    public EmptyViewHolder(Context context, LayoutEmptyListBinding binding) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
    }
}
