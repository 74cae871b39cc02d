/*
 * A sealed base with a no-op constructor and an empty companion singleton. The constructor is
 * package-private, so the permitted subclasses, which sit in this same package, are its only
 * callers.
 */
package com.lormelia.scarryicescreammcpe.api.response;

/**
 * Outcome of an API call: exactly one of ApiSuccessResponse, ApiEmptyResponse and
 * ApiErrorResponse, so a Kotlin when over it needs no else branch.
 */
public abstract sealed class ApiResponse<T> permits ApiEmptyResponse, ApiErrorResponse, ApiSuccessResponse {
    public static final Companion Companion = new Companion();

    // The subclasses pass null, as to the marker parameter of a Kotlin sealed class constructor.
    ApiResponse(Object marker) {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
