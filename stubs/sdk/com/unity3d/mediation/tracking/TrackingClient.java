// Stand-in for the Unity mediation SDK (not available here): only the members the app and the
// first commit's com.unity3d.mediation files call.
package com.unity3d.mediation.tracking;

import okhttp3.Response;

public interface TrackingClient {
    /** Hears how one tracking request ended. */
    interface Callback {
        void onFailure(Exception e);

        void onResponse(Response response);
    }
}
