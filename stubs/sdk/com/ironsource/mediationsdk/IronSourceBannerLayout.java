// Stand-in for the IronSource mediation SDK (not available here): only the members the app calls.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

public final class IronSourceBannerLayout extends FrameLayout {
    final ISBannerSize size;

    IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        this.size = size;
    }
}
