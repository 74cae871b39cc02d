/*
 * One shared, stateless listener for failed consent information updates; it does nothing, so a
 * failed update leads to no form.
 */
package com.lormelia.scarryicescreammcpe.viewLormelia;

public final class NoOpConsentInfoCallback implements com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener {
  public static final NoOpConsentInfoCallback instance;

  static {
    instance = new NoOpConsentInfoCallback();
  }

  @Override
  public final void onConsentInfoUpdateFailure(final com.google.android.ump.FormError e) {
  }
}
