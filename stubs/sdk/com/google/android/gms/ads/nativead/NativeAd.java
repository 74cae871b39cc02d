// Stand-in for the Google Mobile Ads SDK (AdMob; not available here): only the members the app calls.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

/** The stand-in's ads all carry the same placeholder assets. */
public abstract class NativeAd {
    private final Image icon = new Image() {
        private final Drawable drawable = new ColorDrawable(Color.rgb(66, 133, 244));

        @Override
        public Drawable getDrawable() {
            return drawable;
        }
    };
    private final MediaContent mediaContent = new MediaContent() {
        private final Drawable image = new ColorDrawable(Color.rgb(52, 168, 83));

        @Override
        public Drawable getMainImage() {
            return image;
        }
    };

    /**
     * Every getter returns a fixed value and never null, whereas the SDK returns the loaded ad's
     * own assets and null for any the ad lacks.
     */
    public String getHeadline() {
        return "Placeholder ad";
    }

    public String getBody() {
        return "Placeholder body text.";
    }

    public String getCallToAction() {
        return "Install";
    }

    public String getAdvertiser() {
        return "Placeholder advertiser";
    }

    public String getStore() {
        return "Google Play";
    }

    public String getPrice() {
        return "Free";
    }

    public Double getStarRating() {
        return 4.5;
    }

    public Image getIcon() {
        return icon;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public void destroy() {
    }

    /** A registered asset view was clicked; the loader's ads report it to its AdListener. */
    protected void onAssetClicked() {
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
