// Stand-in for the AppLovin MAX SDK (not available here): only the members the app calls.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** MAX's template rendering of a native ad: advertiser, headline, body and a call-to-action button on a solid colour. */
public final class MaxNativeAdView extends LinearLayout {
    /**
     * templateType is ignored here, unlike MAX, where it selects the template layout.
     */
    public MaxNativeAdView(String templateType, Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.rgb(230, 240, 255));
        for (String text : new String[]{"Placeholder advertiser", "Placeholder ad", "Placeholder body text."}) {
            TextView view = new TextView(context);
            view.setText(text);
            addView(view);
        }
        Button callToAction = new Button(context);
        callToAction.setText("Install");
        addView(callToAction);
    }
}
