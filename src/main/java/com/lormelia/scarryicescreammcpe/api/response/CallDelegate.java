package com.lormelia.scarryicescreammcpe.api.response;

import com.bumptech.glide.load.model.c;

import java.net.UnknownHostException;
import java.util.Objects;

import okhttp3.d0;
import okhttp3.i0;

import org.json.JSONObject;

import retrofit2.b;
import retrofit2.d;
import retrofit2.z;

/**
 * Turns every outcome of the wrapped call, including transport failures, into an ApiResponse, so
 * callers handle one result type.
 */
public final class CallDelegate<T> implements b<ApiResponse<T>> {
    public final b<T> delegate;

    public CallDelegate(b<T> delegate) {
        c.j(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public void J(final d<ApiResponse<T>> callback) {
        this.delegate.J(new d<T>() {
            @Override
            public void a(b<T> call, Throwable error) {
                c.j(call, "call");
                c.j(error, "error");
                Objects.requireNonNull(ApiResponse.Companion);
                c.j(error, "error");
                String message = error.getMessage();
                String errorMessage;
                // UnknownHostException and messages that fail this check fall back to the fixed
                // connection message; other errors keep their own message.
                if (message != null && !kotlin.text.h.z(message) && !(error instanceof UnknownHostException)) {
                    errorMessage = error.getMessage();
                } else {
                    errorMessage = "Terjadi kesalahan dengan permintaanmu, silakan cek koneksi internetmu";
                }
                // The mask argument selects the constructor that leaves statusCode null.
                callback.b(CallDelegate.this, z.b(new ApiErrorResponse<>(errorMessage == null ? "Terjadi Kesalahan" : errorMessage, null, 2)));
            }

            @Override
            public void b(b<T> call, z<T> response) {
                try {
                    ApiResponse<T> apiResponse;
                    c.j(call, "call");
                    c.j(response, "response");
                    Objects.requireNonNull(ApiResponse.Companion);
                    c.j(response, "response");
                    if (response.a()) {
                        T body = response.b;
                        // A 204 status or a null body both become ApiEmptyResponse, even when the
                        // status is successful.
                        if (body == null || response.a.e_3 == 204) {
                            apiResponse = new ApiEmptyResponse<>();
                        } else {
                            // The link header is passed on so ApiSuccessResponse can build its
                            // rel-to-URL map.
                            String linkHeader = response.a.g.a("link");
                            apiResponse = new ApiSuccessResponse<>(body, linkHeader);
                        }
                    } else {
                        i0 errorBody = response.c;
                        String errorMsg = errorBody != null ? errorBody.j() : null;
                        // An absent or empty error text falls back to response.a.d.
                        if (errorMsg == null || errorMsg.length() == 0) {
                            errorMsg = response.a.d;
                        } else {
                            // The error body is JSON carrying "errors" or "message"
                            JSONObject jSONObject = new JSONObject(errorMsg);
                            // "errors" wins over "message"; with neither key, the raw error text
                            // stays the message.
                            if (jSONObject.has("errors")) {
                                errorMsg = jSONObject.getString("errors");
                                c.i(errorMsg, "json.getString(\"errors\")");
                            } else if (jSONObject.has("message")) {
                                errorMsg = jSONObject.getString("message");
                                c.i(errorMsg, "json.getString(\"message\")");
                            }
                        }
                        c.i(errorMsg, "errorMsg");
                        // Unlike transport failures, error replies keep their HTTP status code.
                        apiResponse = new ApiErrorResponse<>(errorMsg, Integer.valueOf(response.a.e_3));
                    }
                    callback.b(CallDelegate.this, z.b(apiResponse));
                } catch (Throwable throwable) {
                    // A body that is not JSON makes the JSONObject constructor throw
                    // JSONException, which is rethrown here unchecked.
                    throw sneakyThrow(throwable);
                }
            }

            // Rethrows checked exceptions without declaring them
            private <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
                throw (E) thrown;
            }
        });
    }

    @Override
    public b<ApiResponse<T>> U() {
        // The new wrapper shares the same delegate instance.
        return new CallDelegate(this.delegate);
    }

    @Override
    public boolean b() {
        return this.delegate.b();
    }

    @Override
    public d0 c() {
        d0 request = this.delegate.c();
        c.i(request, "delegate.request()");
        return request;
    }

    @Override
    public void cancel() {
        this.delegate.cancel();
    }

    @Override
    public Object clone() {
        return new CallDelegate(this.delegate);
    }
}
