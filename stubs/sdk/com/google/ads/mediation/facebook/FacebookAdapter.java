// Stand-in for the Facebook mediation adapter of the Google Mobile Ads SDK (not available here): only the members the app calls.
package com.google.ads.mediation.facebook;

/** Only used as the key of the network extras in an AdRequest. */
public final class FacebookAdapter {
}
