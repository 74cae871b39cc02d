package com.lormelia.scarryicescreammcpe.api.response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Minimal ParameterizedType used to describe Call<Foo> when requesting the inner adapter. The array
 * is stored by reference, and the owner type is always null.
 */
public class ParameterizedTypeImpl implements ParameterizedType {
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type rawType, Type[] typeArguments) {
        this.rawType = rawType;
        this.typeArguments = typeArguments;
    }

    @Override // java.lang.reflect.ParameterizedType
    public Type[] getActualTypeArguments() {
        return this.typeArguments;
    }

    @Override // java.lang.reflect.ParameterizedType
    public Type getRawType() {
        return this.rawType;
    }

    @Override // java.lang.reflect.ParameterizedType
    public Type getOwnerType() {
        return null;
    }
}
