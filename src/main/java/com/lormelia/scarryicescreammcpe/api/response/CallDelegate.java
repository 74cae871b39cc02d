/*
 * Wraps a Retrofit Call<T> so that every outcome reaches the caller as a successful Response
 * carrying an ApiResponse. The three outcome types are ApiSuccessResponse for a body,
 * ApiEmptyResponse for no body or 204, and ApiErrorResponse for HTTP errors and network failures.
 * Both enqueue and execute pass results through the same converter, so the two paths classify
 * replies identically. Cancellation, request, timeout and state queries go straight to the wrapped
 * call.
 */
package com.lormelia.scarryicescreammcpe.api.response;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Timeout;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CallDelegate<T> implements Call<ApiResponse<T>> {
    public final Call<T> delegate;

    public CallDelegate(Call<T> delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public void enqueue(final Callback<ApiResponse<T>> callback) {
        // The wrapped call runs asynchronously; the converter reports back to the caller's
        // callback with this wrapper, not the inner call, as the call argument.
        this.delegate.enqueue(converter(callback));
    }

    /**
     * Turns the wrapped call's outcome into an ApiResponse and hands it to callback as a success.
     */
    private Callback<T> converter(final Callback<ApiResponse<T>> callback) {
        return new Callback<T>() {
            @Override
            public void onFailure(Call<T> call, Throwable error) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(error, "error");
                String message = error.getMessage();
                String errorMessage;
                // A blank message or an UnknownHostException, whatever its message, is replaced by
                // a fixed message, so the user never sees a raw host-lookup error.
                if (message != null && !StringsKt.isBlank(message) && !(error instanceof UnknownHostException)) {
                    errorMessage = error.getMessage();
                } else {
                    errorMessage = "Terjadi kesalahan dengan permintaanmu, silakan cek koneksi internetmu";
                }
                // The failure becomes a success Response holding an error value with no status
                // code, so the caller's onFailure is never reached from this path.
                callback.onResponse(CallDelegate.this, Response.success(new ApiErrorResponse<>(errorMessage == null ? "Terjadi Kesalahan" : errorMessage, null, 2)));
            }

            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                try {
                    ApiResponse<T> apiResponse;
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    // isSuccessful covers codes 200 to 299, so redirects left unfollowed and
                    // 4xx/5xx replies go to the error branch.
                    if (response.isSuccessful()) {
                        T body = response.body();
                        // A 204 is treated as empty even if a converter produced a body for it.
                        if (body == null || response.code() == 204) {
                            apiResponse = new ApiEmptyResponse<>();
                        } else {
                            // OkHttp header lookup ignores case, so a "Link" header is found too;
                            // a missing header yields null and an empty link map.
                            String linkHeader = response.headers().get("link");
                            apiResponse = new ApiSuccessResponse<>(body, linkHeader);
                        }
                    } else {
                        ResponseBody errorBody = response.errorBody();
                        // Reading the error body as a string consumes it, so it can be read only
                        // this once.
                        String errorMsg = errorBody != null ? errorBody.string() : null;
                        // An absent or empty error text falls back to the HTTP status message.
                        if (errorMsg == null || errorMsg.length() == 0) {
                            errorMsg = response.message();
                        } else {
                            // The error body is JSON carrying "errors" or "message"
                            JSONObject jSONObject;
                            try {
                                jSONObject = new JSONObject(errorMsg);
                            } catch (JSONException notJson) {
                                // Not JSON (an HTML gateway page, say): the raw text stays the message.
                                jSONObject = new JSONObject();
                            }
                            // "errors" wins over "message" when both are present:
                            // {"errors":"bad","message":"x"} gives "bad"; JSON with neither key
                            // keeps the raw body text.
                            if (jSONObject.has("errors")) {
                                errorMsg = jSONObject.getString("errors");
                                Intrinsics.checkNotNullExpressionValue(errorMsg, "json.getString(\"errors\")");
                            } else if (jSONObject.has("message")) {
                                errorMsg = jSONObject.getString("message");
                                Intrinsics.checkNotNullExpressionValue(errorMsg, "json.getString(\"message\")");
                            }
                        }
                        Intrinsics.checkNotNullExpressionValue(errorMsg, "errorMsg");
                        // The real HTTP code is kept, for example 404, unlike the network-failure
                        // path, where it is null.
                        apiResponse = new ApiErrorResponse<>(errorMsg, Integer.valueOf(response.code()));
                    }
                    // Each branch above sets apiResponse exactly once, and the result always goes
                    // out as a success Response.
                    callback.onResponse(CallDelegate.this, Response.success(apiResponse));
                } catch (Throwable throwable) {
                    // An error body that cannot be read throws IOException, which is rethrown
                    // here unchecked.
                    throw sneakyThrow(throwable);
                }
            }

            // Rethrows checked exceptions without declaring them
            private <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
                throw (E) thrown;
            }
        };
    }

    /**
     * Runs the wrapped call on this thread; its outcome goes through the same conversion as with
     * enqueue.
     */
    @Override
    public Response<ApiResponse<T>> execute() {
        // The converter calls back synchronously on this thread, so the list holds the result as
        // soon as the converter returns.
        final List<Response<ApiResponse<T>>> outcome = new ArrayList<>(1);
        Callback<T> converter = converter(new Callback<ApiResponse<T>>() {
            @Override
            public void onResponse(Call<ApiResponse<T>> call, Response<ApiResponse<T>> response) {
                outcome.add(response);
            }

            @Override
            public void onFailure(Call<ApiResponse<T>> call, Throwable error) {
            }
        });
        try {
            // The wrapped execute throws IOException for network failures, which go to the same
            // failure conversion as in enqueue; other exceptions propagate to the caller.
            converter.onResponse(this.delegate, this.delegate.execute());
        } catch (IOException error) {
            converter.onFailure(this.delegate, error);
        }
        // Each converter path that returns normally adds exactly one response, so index 0 is
        // present whenever this line is reached.
        return outcome.get(0);
    }

    @Override
    public Call<ApiResponse<T>> clone() {
        // The new wrapper wraps a new call of its own, so it runs even after this one has.
        return new CallDelegate(this.delegate.clone());
    }

    /**
     * State queries go to the wrapped call, so the wrapper counts as executed or cancelled exactly
     * when the inner call does.
     */
    @Override
    public boolean isCanceled() {
        return this.delegate.isCanceled();
    }

    @Override
    public boolean isExecuted() {
        return this.delegate.isExecuted();
    }

    @Override
    public Request request() {
        Request request = this.delegate.request();
        Intrinsics.checkNotNullExpressionValue(request, "delegate.request()");
        return request;
    }

    @Override
    public void cancel() {
        // Cancelling the wrapper cancels the underlying request; an enqueued call then reaches the
        // converter's onFailure and arrives as an error value.
        this.delegate.cancel();
    }

    @Override
    public Timeout timeout() {
        return this.delegate.timeout();
    }
}
