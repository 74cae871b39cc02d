/*
 * Gives typed access to the compact native-ad template: the NativeAdView root with its headline,
 * body, call-to-action button, icon and advertiser text. inflate creates the layout without a
 * parent and passes it to bind, which casts the root and resolves every child through find, so a
 * binding either has all six views or is never built.
 */
package com.lormelia.scarryicescreammcpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.lormelia.scarryicescreammcpe.R;

/** View binding of R.layout.native_ad_compact_layout, the compact native-ad template (root NativeAdView). */
public final class NativeAdCompactLayoutBinding implements ViewBinding {
    @NonNull
    public final NativeAdView root;

    @NonNull
    public final TextView headline;

    @NonNull
    public final TextView adBody;

    @NonNull
    public final Button adCallToAction;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView adAdvertiser;

    private NativeAdCompactLayoutBinding(@NonNull NativeAdView root, @NonNull TextView headline, @NonNull TextView adBody,
            @NonNull Button adCallToAction, @NonNull ImageView icon, @NonNull TextView adAdvertiser) {
        this.root = root;
        this.headline = headline;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.icon = icon;
        this.adAdvertiser = adAdvertiser;
    }

    @Override
    @NonNull
    public NativeAdView getRoot() {
        return root;
    }

    @NonNull
    public static NativeAdCompactLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes wait until the caller adds
        // getRoot() to a container.
        return bind(inflater.inflate(R.layout.native_ad_compact_layout, null, false));
    }

    @NonNull
    public static NativeAdCompactLayoutBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right, so the first missing id in the order headline,
        // ad_body, ad_call_to_action, icon, ad_advertiser is reported; a layout lacking both
        // ad_body and icon fails naming ad_body.
        return new NativeAdCompactLayoutBinding((NativeAdView) rootView, find(rootView, R.id.headline),
                find(rootView, R.id.ad_body), find(rootView, R.id.ad_call_to_action), find(rootView, R.id.icon),
                find(rootView, R.id.ad_advertiser));
    }

    @NonNull
    private static <T extends View> T find(@NonNull View rootView, int id) {
        // findChildViewById searches only below the root, and the unchecked type parameter means a
        // view of the wrong class fails with ClassCastException at the constructor call in bind.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
