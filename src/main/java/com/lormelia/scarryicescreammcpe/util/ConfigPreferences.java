/*
 * Holds the private "config" preferences file with one shared editor and parses two stored JSON
 * strings with Gson. getAppConfig reads "APP_CONFIG" and getAdRule reads "AD_RULE"; each builds a
 * new Gson per call and returns null when parsing throws.
 */
package com.lormelia.scarryicescreammcpe.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lormelia.scarryicescreammcpe.model.AdRule;
import com.lormelia.scarryicescreammcpe.model.TabConfigLormelia;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;

public final class ConfigPreferences {
    public final SharedPreferences preferences;

    public final SharedPreferences.Editor editor;

    public final TabConfigLormelia getAppConfig() {
        // A missing key falls back to an empty string, so checkNotNull passes.
        String string = preferences.getString("APP_CONFIG", "");
        Intrinsics.checkNotNull(string);

        TabConfigLormelia tabConfigLormelia = null;
        // Any exception during parsing is swallowed, so callers get null for malformed JSON and
        // must check for it.
        try {
            tabConfigLormelia = (TabConfigLormelia) (new Gson()).fromJson(string, TabConfigLormelia.class);
        } catch (Exception e) {
        }
        return tabConfigLormelia;
    }

    public final AdRule getAdRule() {
        String string = preferences.getString("AD_RULE", "");
        Intrinsics.checkNotNull(string);

        AdRule adRule = null;
        try {
            adRule = (AdRule) (new Gson()).fromJson(string, AdRule.class);
        } catch (Exception e) {
        }
        return adRule;
    }

    public ConfigPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        this.editor = this.preferences.edit();
    }
}
