/*
 * Builds a content provider authority from the package name, so this app gets
 * "com.lormelia.scarryicescreammcpe.provider".
 */
package com.lormelia.scarryicescreammcpe.util;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderAuthority {
    public final Context context;
    public final String authority;

    public ProviderAuthority(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.authority = context.getPackageName() + ".provider";
    }
}
