// Stand-in for Unity Ads banners (com.unity3d.services.banners, not available here): only the
// members the app calls.
package com.unity3d.services.banners;

import android.content.Context;

/** A banner size in dp. */
public final class UnityBannerSize {
    private final int width;
    private final int height;

    public UnityBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** 728x90 on screens at least 728 dp wide, else 320x50. */
    public static UnityBannerSize getDynamicSize(Context context) {
        int widthDp = context.getResources().getConfiguration().screenWidthDp;
        return widthDp >= 728 ? new UnityBannerSize(728, 90) : new UnityBannerSize(320, 50);
    }
}
