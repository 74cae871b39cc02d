// Stand-in for Google's User Messaging Platform SDK (UMP consent; not available here): only the members the app calls.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentInformation {
    int getConsentStatus();

    boolean isConsentFormAvailable();

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener successListener, OnConsentInfoUpdateFailureListener failureListener);

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    /**
     * Lacks the SDK's UNKNOWN and NOT_REQUIRED statuses.
     */
    @interface ConsentStatus {
        int REQUIRED = 2;
        int OBTAINED = 3;
    }
}
