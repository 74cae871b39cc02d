/*
 * Retrofit CallAdapter that reports the inner body type to Retrofit and wraps each call so that
 * its results come back as ApiResponse values. A delegate adapter for Call<Foo> first adapts the
 * original call. The result is then wrapped in CallDelegate, which converts each outcome.
 */
package com.lormelia.scarryicescreammcpe.api.response;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;

public final class ApiResponseCallAdapter<R> implements retrofit2.CallAdapter {

    public final Type responseType;
    public final retrofit2.CallAdapter<R, retrofit2.Call<R>> delegateAdapter;

    public ApiResponseCallAdapter(Type responseType, retrofit2.CallAdapter<R, retrofit2.Call<R>> delegateAdapter) {
        this.responseType = responseType;
        this.delegateAdapter = delegateAdapter;
    }

    @Override
    public Object adapt(retrofit2.Call original) {
        Intrinsics.checkNotNullParameter(original, "original");
        // The delegate runs first so that any wrapping it applies to Call<Foo> is kept under the
        // CallDelegate wrapper.
        Object adapted = this.delegateAdapter.adapt(original);
        Intrinsics.checkNotNullExpressionValue(adapted, "delegate.adapt(original)");
        return new CallDelegate((retrofit2.Call) adapted);
    }

    @Override
    public Type responseType() {
        // This is the inner Foo, not ApiResponse<Foo>, so Retrofit's converter parses the body as
        // Foo; CallDelegate then wraps it.
        return this.responseType;
    }
}
