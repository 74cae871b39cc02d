package com.lormelia.scarryicescreammcpe.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.bumptech.glide.load.model.c;

public final class PagePreferences {
    public final SharedPreferences preferences;

    public final SharedPreferences.Editor editor;

    public PagePreferences(Context context) {
        c.j(context, "context");
        // Page state lives in the private "page_pref" file. Edits made through editor persist only
        // after apply or commit.
        this.preferences = context.getSharedPreferences("page_pref", Context.MODE_PRIVATE);
        this.editor = this.preferences.edit();
    }
}
