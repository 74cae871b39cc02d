// Stand-in for Google's User Messaging Platform SDK (UMP consent; not available here): only the members the app calls.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * Consent is required and a form is available until a shown form is dismissed; from then on
 * consent is obtained. The state is kept in the app's preferences, as the real SDK does.
 */
public final class UserMessagingPlatform {
    private static final String PREFS = "com.google.android.ump.stand_in";
    private static final String KEY_STATUS = "consent_status";

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        SharedPreferences preferences = preferences(context);
        return new ConsentInformation() {
            @Override
            public int getConsentStatus() {
                return preferences.getInt(KEY_STATUS, ConsentStatus.REQUIRED);
            }

            @Override
            public boolean isConsentFormAvailable() {
                return getConsentStatus() == ConsentStatus.REQUIRED;
            }

            @Override
            public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                    OnConsentInfoUpdateSuccessListener successListener,
                    OnConsentInfoUpdateFailureListener failureListener) {
                // Always succeeds without a network request, ignoring the activity and parameters;
                // the SDK queries its server and may call the failure listener instead.
                post(successListener::onConsentInfoUpdateSuccess);
            }
        };
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener successListener,
            OnConsentFormLoadFailureListener failureListener) {
        SharedPreferences preferences = preferences(context);
        // Shows no form: any show just records OBTAINED and reports dismissal with no error, while
        // the SDK displays the form and waits for the user.
        ConsentForm form = (activity, dismissedListener) -> post(() -> {
            preferences.edit().putInt(KEY_STATUS, ConsentInformation.ConsentStatus.OBTAINED).apply();
            dismissedListener.onConsentFormDismissed(null);
        });
        post(() -> successListener.onConsentFormLoadSuccess(form));
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
