/*
 * Retrofit call-adapter factory for return types of the form Call<ApiResponse<Foo>>. It checks the
 * raw type and the first type argument step by step, returning null to decline at each mismatch.
 * On a match it asks Retrofit for the adapter of Call<Foo> and wraps that adapter in
 * ApiResponseCallAdapter. For example, Call<ApiResponse<BaseResponse<ApkModel>>> gives the
 * response type BaseResponse<ApkModel>.
 */
package com.lormelia.scarryicescreammcpe.api.response;

import kotlin.jvm.internal.Intrinsics;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Retrofit;

/**
 * Handles only Call<ApiResponse<Foo>>: it asks for an adapter for Call<Foo> and reports Foo.
 * Returning null means this factory does not handle the type.
 */
public final class ApiResponseCallAdapterFactory extends retrofit2.CallAdapter.Factory {
    @Override
    public retrofit2.CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
        ParameterizedType parameterizedType;
        // Types built by this package's ParameterizedTypeImpl come from the inner lookup below, so
        // declining them makes Retrofit pass Call<Foo> to the next factory instead of back into
        // this one.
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
        if (!Intrinsics.areEqual(parameterizedType.getRawType(), retrofit2.Call.class)) {
            return null;
        }
        Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
        Intrinsics.checkNotNullExpressionValue(actualTypeArguments, "parameterizedReturn.actualTypeArguments");
        // Only the first type argument is looked at; an empty argument array gives null and the
        // type is declined.
        Object firstArgument = kotlin.collections.ArraysKt.firstOrNull(actualTypeArguments);
        // A bare type argument such as Call<Foo>, or another wrapper than ApiResponse, is declined.
        if (!(firstArgument instanceof ParameterizedType) || ((ParameterizedType) firstArgument).getRawType() != ApiResponse.class) {
            firstArgument = null;
        }
        ParameterizedType parameterizedApiResponse = (ParameterizedType) firstArgument;
        if (parameterizedApiResponse == null) {
            return null;
        }
        Type[] apiResponseTypeArguments = parameterizedApiResponse.getActualTypeArguments();
        Intrinsics.checkNotNullExpressionValue(apiResponseTypeArguments, "parameterizedApiResponse.actualTypeArguments");
        // For ApiResponse<BaseResponse<ApkModel>> this is BaseResponse<ApkModel>; a missing
        // argument declines the type.
        Type responseType = (Type) kotlin.collections.ArraysKt.firstOrNull(apiResponseTypeArguments);
        if (responseType == null) {
            return null;
        }
        // The annotations from the service method are passed on unchanged, so the inner adapter is
        // chosen for the same method context.
        return new ApiResponseCallAdapter(responseType, retrofit.callAdapter(new ParameterizedTypeImpl(retrofit2.Call.class, new Type[]{responseType}), annotations));
    }
}
