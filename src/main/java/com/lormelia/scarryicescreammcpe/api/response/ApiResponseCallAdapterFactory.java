package com.lormelia.scarryicescreammcpe.api.response;

import com.bumptech.glide.load.model.c;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.b0;

/**
 * Handles only b<X<Y>>: for b<ApiResponse<Foo>> it asks for an adapter for b<Foo> and reports Foo.
 * Returning null means this factory does not handle the type.
 */
public final class ApiResponseCallAdapterFactory extends retrofit2.c.a {
    @Override
    public retrofit2.c<?, ?> a(Type type, Annotation[] annotations, b0 retrofit) {
        ParameterizedType parameterizedType;
        // Types this factory builds are refused, so the nested lookup at the end cannot come back
        // here.
        if (type instanceof ParameterizedTypeImpl) {
            return null;
        }
        if (!(type instanceof ParameterizedType)) {
            parameterizedType = null;
        } else {
            parameterizedType = (ParameterizedType) type;
        }
        if (parameterizedType == null) {
            return null;
        }
        if (!c.f(parameterizedType.getRawType(), retrofit2.b.class)) {
            return null;
        }
        Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
        c.i(actualTypeArguments, "parameterizedReturn.actualTypeArguments");
        Object firstArgument = kotlin.collections.f.v(actualTypeArguments);
        // A bare type argument such as b<Foo> is declined.
        if (!(firstArgument instanceof ParameterizedType)) {
            firstArgument = null;
        }
        ParameterizedType parameterizedType2 = (ParameterizedType) firstArgument;
        if (parameterizedType2 == null) {
            return null;
        }
        Type[] actualTypeArguments2 = parameterizedType2.getActualTypeArguments();
        c.i(actualTypeArguments2, "parameterizedApiResponse.actualTypeArguments");
        Type type2 = (Type) kotlin.collections.f.v(actualTypeArguments2);
        if (type2 == null) {
            return null;
        }
        // annotations are passed through unchanged to the nested lookup.
        return new ApiResponseCallAdapter(type2, retrofit.a(new ParameterizedTypeImpl(retrofit2.b.class, new Type[]{type2}), annotations));
    }
}
