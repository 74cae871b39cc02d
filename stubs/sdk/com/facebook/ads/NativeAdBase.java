// Stand-in for the Facebook Audience Network SDK (not available here): only the members the app calls.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A load reports on the main looper; a filled ad carries placeholder text assets. */
public abstract class NativeAdBase implements Ad {
    private boolean loaded;

    protected NativeAdBase(Context context, String placementId) {
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        NativeAdListener listener = config.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = !AudienceNetworkAds.noFill;
            if (listener == null) {
                return;
            }
            if (loaded) {
                listener.onMediaDownloaded(this);
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, AdError.NO_FILL);
            }
        });
    }

    /**
     * Fixed placeholder text here, while Audience Network returns the loaded ad's own advertiser
     * name.
     */
    public String getAdvertiserName() {
        return loaded ? "Placeholder advertiser" : null;
    }

    public String getAdHeadline() {
        return loaded ? "Placeholder ad" : null;
    }

    public String getAdBodyText() {
        return loaded ? "Placeholder body text." : null;
    }

    public String getAdCallToAction() {
        return loaded ? "Install" : null;
    }

    public enum MediaCacheFlag {
        ALL
    }

    public static final class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        NativeAdLoadConfigBuilder() {
        }

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The flag is ignored here, while Audience Network uses it to choose which media to cache
         * ahead.
         */
        public NativeAdLoadConfigBuilder withMediaCacheFlag(MediaCacheFlag flag) {
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }

    public static final class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }
}
