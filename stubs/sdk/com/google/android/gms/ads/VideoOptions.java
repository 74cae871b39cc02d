// Stand-in for the Google Mobile Ads SDK (AdMob; not available here): only the members the app calls.
package com.google.android.gms.ads;

public final class VideoOptions {
    VideoOptions() {
    }

    /**
     * Has no options here, unlike AdMob's builder.
     */
    public static final class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
