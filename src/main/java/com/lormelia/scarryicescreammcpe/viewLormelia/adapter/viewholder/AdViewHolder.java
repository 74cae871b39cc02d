package com.lormelia.scarryicescreammcpe.viewLormelia.adapter.viewholder;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lormelia.scarryicescreammcpe.ads.AdsManager;
import com.lormelia.scarryicescreammcpe.databinding.NativeAdCardBinding;

/** A native-ad row: the card that ContentPagingAdapter fills with the loaded ad. */
public final class AdViewHolder extends RecyclerView.ViewHolder {
    public final FragmentActivity activity;
    public final AdsManager adsManager;
    public final Context context;
    public final NativeAdCardBinding adBinding;

    public AdViewHolder(FragmentActivity activity, AdsManager adsManager, Context context, NativeAdCardBinding adBinding) {
        super(adBinding.getRoot());
        this.activity = activity;
        this.adsManager = adsManager;
        this.context = context;
        this.adBinding = adBinding;
    }
}
