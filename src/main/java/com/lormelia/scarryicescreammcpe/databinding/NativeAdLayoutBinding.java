/*
 * Gives typed access to the large native-ad template: the NativeAdView root with its media view,
 * headline, body, call-to-action, icon, price, store, star rating and advertiser. inflate creates
 * the layout against an optional parent and hands it to bind, which casts the root and resolves
 * all nine children through find; a binding exists only when every one of them was found.
 */
package com.lormelia.scarryicescreammcpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.lormelia.scarryicescreammcpe.R;

/** View binding of R.layout.native_ad_view, the large native-ad template (root NativeAdView). */
public final class NativeAdLayoutBinding implements ViewBinding {
    @NonNull
    public final NativeAdView root;

    /**
     * The Google Mobile Ads view that shows the ad's main image or video.
     */
    @NonNull
    public final MediaView mediaView;

    @NonNull
    public final TextView headline;

    @NonNull
    public final TextView adBody;

    @NonNull
    public final Button adCallToAction;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView adPrice;

    @NonNull
    public final TextView adStore;

    @NonNull
    public final RatingBar adStars;

    @NonNull
    public final TextView adAdvertiser;

    private NativeAdLayoutBinding(@NonNull NativeAdView root, @NonNull MediaView mediaView, @NonNull TextView headline,
            @NonNull TextView adBody, @NonNull Button adCallToAction, @NonNull ImageView icon, @NonNull TextView adPrice,
            @NonNull TextView adStore, @NonNull RatingBar adStars, @NonNull TextView adAdvertiser) {
        this.root = root;
        this.mediaView = mediaView;
        this.headline = headline;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.icon = icon;
        this.adPrice = adPrice;
        this.adStore = adStore;
        this.adStars = adStars;
        this.adAdvertiser = adAdvertiser;
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return root;
    }

    @NonNull
    public static NativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with attachToRoot false gives the root layout params of the
        // parent's type without adding it; the add happens separately below.
        View view = inflater.inflate(R.layout.native_ad_view, parent, false);
        // A true attachToParent needs a non-null parent, since addView is then called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static NativeAdLayoutBinding bind(@NonNull View rootView) {
        // Lookups run left to right from media_view to ad_advertiser, so with both ad_price and
        // ad_stars missing the exception names ad_price.
        return new NativeAdLayoutBinding((NativeAdView) rootView, find(rootView, R.id.media_view),
                find(rootView, R.id.headline), find(rootView, R.id.ad_body), find(rootView, R.id.ad_call_to_action),
                find(rootView, R.id.icon), find(rootView, R.id.ad_price), find(rootView, R.id.ad_store),
                find(rootView, R.id.ad_stars), find(rootView, R.id.ad_advertiser));
    }

    @NonNull
    private static <T extends View> T find(@NonNull View rootView, int id) {
        // Same lookup as the compact binding: only views below the root are searched, and a wrong
        // class shows up as a ClassCastException at the constructor call in bind.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
