package com.lormelia.scarryicescreammcpe.util;

import android.content.Context;

import com.bumptech.glide.load.model.c;

public final class ProviderAuthority {
    public final Context context;
    public final String authority;

    public ProviderAuthority(Context context) {
        c.j(context, "context");
        this.context = context;
        // For package "a.b" this gives "a.b.provider". It must match the authority the content
        // provider is registered under.
        this.authority = context.getPackageName() + ".provider";
    }
}
