/*
 * A typed wrapper that Gson fills from the JSON reply; the type of the payload comes from the
 * caller's declared T.
 */
package com.lormelia.scarryicescreammcpe.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every reply: the payload sits under "data".
 */
public final class BaseResponse<T> {
    @SerializedName("data")
    private final T data;

    public BaseResponse(T data) {
        this.data = data;
    }

    public final T getData() {
        return data;
    }
}
