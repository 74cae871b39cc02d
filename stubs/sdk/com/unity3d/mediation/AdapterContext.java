// Stand-in for the Unity mediation SDK (not available here): only the members the app and the
// first commit's com.unity3d.mediation files call.
package com.unity3d.mediation;

import android.content.Context;

/** The context adapters are initialized and asked for tokens with. */
public final class AdapterContext {
    private final Context context;

    public AdapterContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
