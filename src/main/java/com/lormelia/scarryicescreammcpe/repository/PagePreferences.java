/*
 * Opens the private "page_pref" preferences file and creates one editor in the constructor; edits
 * made through that shared editor are saved only after a commit or apply.
 */
package com.lormelia.scarryicescreammcpe.repository;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PagePreferences {
    public final SharedPreferences preferences;

    public final SharedPreferences.Editor editor;

    public PagePreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.preferences = context.getSharedPreferences("page_pref", Context.MODE_PRIVATE);
        this.editor = this.preferences.edit();
    }
}
