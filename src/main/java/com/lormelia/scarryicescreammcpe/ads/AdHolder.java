package com.lormelia.scarryicescreammcpe.ads;

import android.content.Context;

import com.lormelia.scarryicescreammcpe.model.AdModelLormelia;
import com.bumptech.glide.load.model.c;

/**
 * Holds the app context; adModel starts null and can be set later.
 */
public final class AdHolder {
    public final Context context;

    public AdHolder(Context context) {
        c.j(context, "context");
        this.context = context;
    }

    public AdModelLormelia adModel;

}
