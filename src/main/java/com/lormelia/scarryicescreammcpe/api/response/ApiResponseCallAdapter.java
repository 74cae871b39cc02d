package com.lormelia.scarryicescreammcpe.api.response;

import com.bumptech.glide.load.model.c;

import java.lang.reflect.Type;

/**
 * Adapts with the inner adapter first, then wraps the result in CallDelegate.
 */
public final class ApiResponseCallAdapter<R> implements retrofit2.c {

    public final Type responseType;
    public final retrofit2.c<R, retrofit2.b<R>> delegateAdapter;

    public ApiResponseCallAdapter(Type responseType, retrofit2.c<R, retrofit2.b<R>> delegateAdapter) {
        this.responseType = responseType;
        this.delegateAdapter = delegateAdapter;
    }

    @Override
    public Object b(retrofit2.b original) {
        c.j(original, "original");
        Object adapted = this.delegateAdapter.b(original);
        c.i(adapted, "delegate.adapt(original)");
        return new CallDelegate((retrofit2.b) adapted);
    }

    @Override
    public Type a() {
        return this.responseType;
    }
}
