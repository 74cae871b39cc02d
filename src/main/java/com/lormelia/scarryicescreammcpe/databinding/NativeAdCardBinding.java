/*
 * Holds the card of a native-ad row and the frame inside it that receives the ad view. With no
 * inflate or bind here, whoever inflates the layout finds the views and passes them in; getRoot
 * returns rootView, while card is kept as given.
 */
package com.lormelia.scarryicescreammcpe.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of R.layout.native_ad_layout, the card of a native-ad row: a CardView holding the
 * FrameLayout the row's ad is put into. ContentPagingAdapter inflates the layout and builds this.
 */
public final class NativeAdCardBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final CardView card;

    public NativeAdCardBinding(@NonNull CardView rootView, @NonNull FrameLayout frame, @NonNull CardView card) {
        this.rootView = rootView;
        this.frame = frame;
        this.card = card;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}
