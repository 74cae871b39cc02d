// Stand-in for the IronSource mediation SDK (not available here): only the members the app calls.
package com.ironsource.mediationsdk;

public final class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize(320, 50);

    private final int height;

    /**
     * Drops the width, which the SDK keeps.
     */
    public ISBannerSize(int width, int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
