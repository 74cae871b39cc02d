package com.lormelia.scarryicescreammcpe.viewLormelia;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * After a form loads, it is shown only while consent is required; any other status leaves it
 * unused.
 */
public final class ConsentFormLoadListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
  public final MainActivity activity;

  @Override
  public final void onConsentFormLoadSuccess(final ConsentForm consentForm) {
    final ConsentInformation consentInformation = activity.consentInformation;
    if (consentInformation != null) {
      if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
        consentForm.show(activity, new ConsentForm.OnConsentFormDismissedListener() {
          // Each dismissal loads a fresh form with a new listener. The form keeps reappearing
          // until consent is no longer required when a form finishes loading.
          @Override
          public void onConsentFormDismissed(final FormError e) {
            final ConsentFormLoadListener listener = new ConsentFormLoadListener(activity);
            final NoOpConsentFormFailureListener instance = NoOpConsentFormFailureListener.instance;
            UserMessagingPlatform.loadConsentForm(activity, listener, instance);
          }
        });
        return;
      }
      // For any other status the loaded form is dropped without being shown.
      return;
    }
    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
    throw null;
  }

  public ConsentFormLoadListener(MainActivity activity) {
    this.activity = activity;
  }
}
