/*
 * One shared, stateless listener that ignores consent form load failures; both consent listeners
 * pass it whenever they load a form.
 */
package com.lormelia.scarryicescreammcpe.viewLormelia;

public final class NoOpConsentFormFailureListener implements com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener {
  public static final NoOpConsentFormFailureListener instance;

  static {
    instance = new NoOpConsentFormFailureListener();
  }

  @Override
  public final void onConsentFormLoadFailure(final com.google.android.ump.FormError e) {
  }
}
