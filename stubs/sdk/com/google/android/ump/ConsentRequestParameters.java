// Stand-in for Google's User Messaging Platform SDK (UMP consent; not available here): only the members the app calls.
package com.google.android.ump;

public final class ConsentRequestParameters {
    ConsentRequestParameters() {
    }

    /**
     * Has no setters, unlike the SDK's builder.
     */
    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
