/*
 * Runs after the consent information has been updated. If a consent form is available, it starts
 * loading one, and ConsentFormLoadListener decides whether to show it. Load failures go to a
 * listener that ignores them.
 */
package com.lormelia.scarryicescreammcpe.viewLormelia;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentStatusListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
  public final MainActivity activity;

  @Override
  public final void onConsentInfoUpdateSuccess() {
    final ConsentInformation consentInformation = activity.consentInformation;
    if (consentInformation != null) {
      if (consentInformation.isConsentFormAvailable()) {
        final ConsentFormLoadListener listener = new ConsentFormLoadListener(activity);
        final NoOpConsentFormFailureListener instance = NoOpConsentFormFailureListener.instance;
        // loads the consent form
        UserMessagingPlatform.loadConsentForm(activity, listener, instance);
      }
      return;
    }
    // Reached only while the activity's consentInformation is still null; the Kotlin helper throws
    // with that property's name.
    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
    throw null;
  }

  public ConsentStatusListener(MainActivity activity) {
    this.activity = activity;
  }
}
