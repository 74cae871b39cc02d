// Stand-in for the Unity mediation SDK (not available here): only the members the app and the
// first commit's com.unity3d.mediation files call.
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.AdapterInstanceInfo;

import java.util.ArrayList;

public interface HeaderBiddingTokenSource {
    ArrayList<AdapterInstanceInfo> fetchHeaderBiddingTokens(String mediationId, String adUnitId);

    void setTimeoutMillis(long millis);

    void registerAdapter(String adapterName, AdNetworkAdapter adapter);
}
