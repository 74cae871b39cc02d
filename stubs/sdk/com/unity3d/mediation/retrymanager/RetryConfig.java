// Stand-in for the Unity mediation SDK (not available here): only the members the app and the
// first commit's com.unity3d.mediation files call.
package com.unity3d.mediation.retrymanager;

public final class RetryConfig {
    private RetryConfig() {
    }

    /** Whether a request's callback hears every attempt or only a successful response. */
    public enum CallbackFiringBehavior {
        PER_ATTEMPT,
        ON_SUCCESS
    }
}
