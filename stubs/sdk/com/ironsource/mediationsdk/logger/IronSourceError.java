// Stand-in for the IronSource mediation SDK (not available here): only the members the app calls.
package com.ironsource.mediationsdk.logger;

public final class IronSourceError {
    public static final int ERROR_CODE_NO_ADS_TO_SHOW = 509;

    /**
     * No getErrorCode here, unlike the SDK.
     */
    private final int errorCode;
    private final String errorMessage;

    public IronSourceError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
