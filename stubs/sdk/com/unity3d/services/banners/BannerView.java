// Stand-in for Unity Ads banners (com.unity3d.services.banners, not available here): only the
// members the app calls.
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.unity3d.mediation.UnityMediation;

/**
 * A banner container. load() reports on the main looper: a filled load adds the banner's view as
 * this layout's only child; with UnityMediation.noFill the layout stays empty.
 */
public class BannerView extends FrameLayout {
    private final String placementId;
    private final UnityBannerSize size;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        this.size = size;
    }

    public void load() {
        mainHandler.post(() -> {
            removeAllViews();
            if (UnityMediation.noFill) {
                return;
            }
            float density = getResources().getDisplayMetrics().density;
            View banner = new View(getContext());
            addView(banner, new LayoutParams(Math.round(size.getWidth() * density),
                    Math.round(size.getHeight() * density), Gravity.CENTER));
        });
    }
}
