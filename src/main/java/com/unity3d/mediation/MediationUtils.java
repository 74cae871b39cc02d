package com.unity3d.mediation;

import android.os.SystemClock;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;
import com.unity3d.mediation.mediationadapter.MediationAdaptersProvider;

/**
 * Helpers of the SDK's classes: the mediation ad network of a service ad network name, an ad
 * network's adapter and SDK versions (empty when the SDK has no adapter for it) and elapsed time.
 */
public final class MediationUtils {
    private MediationUtils() {
    }

    /** @throws IllegalArgumentException when the SDK knows no such ad network. */
    public static AdNetwork toAdNetwork(Enums.AdNetworkName adNetworkName) {
        return AdNetwork.valueOf(adNetworkName.name());
    }

    public static String getAdapterVersion(Enums.AdNetworkName adNetworkName) {
        MediationAdaptersProvider provider = provider(adNetworkName);
        return provider == null ? "" : provider.getAdapterVersion();
    }

    public static String getAdNetworkSdkVersion(Enums.AdNetworkName adNetworkName) {
        MediationAdaptersProvider provider = provider(adNetworkName);
        return provider == null ? "" : provider.getAdNetworkSdkVersion();
    }

    /** Milliseconds since startTime, a SystemClock.elapsedRealtime() reading. */
    public static long elapsedMillisSince(long startTime) {
        return SystemClock.elapsedRealtime() - startTime;
    }

    private static MediationAdaptersProvider provider(Enums.AdNetworkName adNetworkName) {
        try {
            return MediationAdaptersManager.INSTANCE.getProvider(toAdNetwork(adNetworkName));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
