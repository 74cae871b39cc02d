package com.lormelia.scarryicescreammcpe.viewLormelia;

import com.google.android.ump.UserMessagingPlatform;

import java.util.Objects;

/**
 * After a form loads, it is shown only while consent status is 2; any other status leaves it
 * unused.
 */
public final class ConsentFormLoadListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
  public final MainActivity activity;

  @Override
  public final void onConsentFormLoadSuccess(final com.google.android.ump.ConsentForm consentForm) {
    final MainActivity activity = this.activity;
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue((Object)consentForm, "consentForm");
    final int defaultCode = MainActivity.defaultCode;
    Objects.requireNonNull(activity);
    final com.google.android.ump.ConsentInformation consentInformation = this.activity.consentInformation;
    if (consentInformation != null) {
      // 2: consent is required
      if (consentInformation.getConsentStatus() == 2) {
        consentForm.show(this.activity, new com.google.android.ump.ConsentForm.OnConsentFormDismissedListener() {
          // Each dismissal loads a fresh form with a new listener. The form keeps reappearing
          // until the status is no longer 2 when a form finishes loading.
          @Override
          public void onConsentFormDismissed(final com.google.android.ump.FormError e) {
            final MainActivity activity = ConsentFormLoadListener.this.activity;
            Objects.requireNonNull(activity);
            final ConsentFormLoadListener listener = new ConsentFormLoadListener(activity);
            final NoOpConsentFormFailureListener instance = NoOpConsentFormFailureListener.instance;
            UserMessagingPlatform.loadConsentForm(activity, listener, instance);
          }
        });
        return;
      }
      // For any status other than 2 the loaded form is dropped without being shown.
      return;
    }
    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
    throw null;
  }

  public ConsentFormLoadListener(MainActivity activity) {
    this.activity = activity;
  }
}
