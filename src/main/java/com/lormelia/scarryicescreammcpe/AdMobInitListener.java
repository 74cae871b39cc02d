/*
 * Logs one debug line per mediation adapter, with its name, description and latency, once the
 * Google Mobile Ads SDK finishes initializing. The Application class passes the single shared
 * instance to MobileAds.initialize.
 */
package com.lormelia.scarryicescreammcpe;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

public final  class AdMobInitListener implements OnInitializationCompleteListener {
    public static  final AdMobInitListener instance=new AdMobInitListener();

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        final Map adapterStatusMap = initializationStatus.getAdapterStatusMap();

        // Log the state of every mediation adapter
        String message;
        // The Log.d call sits in the loop's update clause, so each message is logged right after
        // the body builds it.
        for(Iterator iterator = adapterStatusMap.keySet().iterator(); iterator.hasNext(); Log.d("MyApp", message)) {
            final String adapterStatus = (String)iterator.next();
            final AdapterStatus status = (AdapterStatus)adapterStatusMap.get(adapterStatus);
            // Arrays.copyOf with length 3 passes all three format arguments through unchanged.
            message = String.format("Adapter name: %s, Description: %s, Latency: %d", Arrays.copyOf(new Object[]{adapterStatus, status.getDescription(), status.getLatency()}, 3));
        }

    }

}
