// Stand-in for the Facebook Audience Network SDK (not available here): only the members the app calls.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Audience Network's template rendering of a loaded native ad. */
public final class NativeAdView {
    private NativeAdView() {
    }

    /** A vertical layout: advertiser, headline, body, call-to-action button, on a solid colour. */
    public static View render(Context context, NativeAd nativeAd) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.rgb(233, 235, 238));
        for (String text : new String[]{nativeAd.getAdvertiserName(), nativeAd.getAdHeadline(), nativeAd.getAdBodyText()}) {
            TextView view = new TextView(context);
            view.setText(text);
            layout.addView(view);
        }
        Button callToAction = new Button(context);
        callToAction.setText(nativeAd.getAdCallToAction());
        layout.addView(callToAction);
        return layout;
    }
}
