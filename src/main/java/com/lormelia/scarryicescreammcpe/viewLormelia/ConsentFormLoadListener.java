package com.lormelia.scarryicescreammcpe.viewLormelia;

import com.google.android.gms.internal.consent_sdk.zzc;

import java.util.Objects;

/**
 * After a form loads, it is shown only while consent status is 2; any other status leaves it
 * unused.
 */
public final class ConsentFormLoadListener implements com.google.android.ump.g {
  public final MainActivity activity;

  @Override
  public final void onConsentFormLoadSuccess(final com.google.android.ump.b consentForm) {
    final MainActivity activity = this.activity;
    com.bumptech.glide.load.model.c.i((Object)consentForm, "consentForm");
    final int defaultCode = MainActivity.defaultCode;
    Objects.requireNonNull(activity);
    final com.google.android.ump.c consentInformation = this.activity.consentInformation;
    if (consentInformation != null) {
      // 2: consent is required
      if (consentInformation.getConsentStatus() == 2) {
        consentForm.show(this.activity, new com.google.android.ump.b.a() {
          // Each dismissal loads a fresh form with a new listener. The form keeps reappearing
          // until the status is no longer 2 when a form finishes loading.
          @Override
          public void a(final com.google.android.ump.e e) {
            final MainActivity activity = ConsentFormLoadListener.this.activity;
            Objects.requireNonNull(activity);
            final ConsentFormLoadListener listener = new ConsentFormLoadListener(activity);
            final NoOpConsentFormFailureListener instance = NoOpConsentFormFailureListener.instance;
            zzc.zza(activity).zzb().zza(listener, instance);
          }
        });
        return;
      }
      // For any status other than 2 the loaded form is dropped without being shown.
      return;
    }
    com.bumptech.glide.load.model.c.q("consentInformation");
    throw null;
  }

  public ConsentFormLoadListener(MainActivity activity) {
    this.activity = activity;
  }
}
