/*
 * Carries a failed request as a value: an error message and an optional HTTP status code.
 * CallDelegate uses the two-argument constructor for HTTP error replies, where the code is known.
 * It uses the three-argument form for network failures, where there is no status. Equality and
 * hashing cover both fields, with null treated as a value of its own.
 */
package com.lormelia.scarryicescreammcpe.api.response;

import kotlin.jvm.internal.Intrinsics;

public final class ApiErrorResponse<T> extends ApiResponse<T> {
    public final String errorMessage;
    public final Integer statusCode;

    public ApiErrorResponse(String errorMessage, Integer statusCode) {
        super(null);
        this.errorMessage = errorMessage;
        this.statusCode = statusCode;
    }

    // Default-argument constructor: the status code is left out
    public ApiErrorResponse(String errorMessage, Integer statusCode, int mask) {
        super(null);
        this.errorMessage = errorMessage;
        this.statusCode = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof check ignores the type parameter, so error responses with equal fields
        // are equal whatever their T.
        if (!(obj instanceof ApiErrorResponse)) {
            return false;
        }
        ApiErrorResponse other = (ApiErrorResponse) obj;
        return Intrinsics.areEqual(this.errorMessage, other.errorMessage) && Intrinsics.areEqual(this.statusCode, other.statusCode);
    }

    @Override
    public int hashCode() {
        String str = this.errorMessage;
        // Nulls hash to 0, so a null message with status 404 hashes to 0 * 31 + 404 = 404, because
        // an Integer hashes to its own value.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        Integer num = this.statusCode;
        return hashCode + (num != null ? num.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ApiErrorResponse(errorMessage=");
        builder.append(this.errorMessage);
        builder.append(", statusCode=");
        builder.append(this.statusCode);
        builder.append(")");
        return builder.toString();
    }
}
