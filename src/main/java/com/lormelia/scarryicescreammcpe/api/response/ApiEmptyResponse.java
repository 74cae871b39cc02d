/*
 * Marks a successful reply that has no body; CallDelegate builds it when the body is null or the
 * status is 204.
 */
package com.lormelia.scarryicescreammcpe.api.response;

public final class ApiEmptyResponse<T> extends ApiResponse<T> {
    public ApiEmptyResponse() {
        super(null);
    }
}
