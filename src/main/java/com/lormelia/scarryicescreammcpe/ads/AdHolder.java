/*
 * Holds an Android Context, checked non-null when built, next to a public, mutable ad model field
 * that starts as null and has no setter logic.
 */
package com.lormelia.scarryicescreammcpe.ads;

import android.content.Context;

import com.lormelia.scarryicescreammcpe.model.AdModelLormelia;
import kotlin.jvm.internal.Intrinsics;

public final class AdHolder {
    public final Context context;

    public AdHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public AdModelLormelia adModel;

}
