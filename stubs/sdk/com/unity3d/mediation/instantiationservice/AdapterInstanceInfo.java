// Stand-in for the Unity mediation SDK (not available here): only the members the app and the
// first commit's com.unity3d.mediation files call.
package com.unity3d.mediation.instantiationservice;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;

import java.util.Map;

/** One ad network's bid input: its header-bidding token with the adapter's facts. */
public final class AdapterInstanceInfo {
    public final Enums.AdNetworkName adNetworkName;
    public final String token;
    public final Map<String, String> initParameters;
    public final String adapterVersion;
    public final String sdkVersion;

    public AdapterInstanceInfo(Enums.AdNetworkName adNetworkName, String token, Map<String, String> initParameters,
                               String adapterVersion, String sdkVersion) {
        this.adNetworkName = adNetworkName;
        this.token = token;
        this.initParameters = initParameters;
        this.adapterVersion = adapterVersion;
        this.sdkVersion = sdkVersion;
    }
}
