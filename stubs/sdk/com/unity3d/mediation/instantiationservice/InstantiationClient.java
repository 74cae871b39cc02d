// Stand-in for the Unity mediation SDK (not available here): only the members the app and the
// first commit's com.unity3d.mediation files call.
package com.unity3d.mediation.instantiationservice;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers in process instead of asking Unity's instantiation service: a known game id gets one
 * adapter class per ad network the SDK has adapters for.
 */
public final class InstantiationClient {
    public Sdk.InitializationResponse requestInitialization(String mediationId, String installationId) throws IOException {
        if (mediationId == null || mediationId.trim().isEmpty()) {
            throw new IOException("Invalid game id: '" + mediationId + "'");
        }
        List<Sdk.InitializationResponse.AdapterClass> adapterClasses = new ArrayList<>();
        for (AdNetwork network : MediationAdaptersManager.INSTANCE.getAdNetworks()) {
            Map<String, String> parameters = new HashMap<>();
            parameters.put("mediationId", mediationId);
            if (installationId != null) {
                parameters.put("installationId", installationId);
            }
            adapterClasses.add(new Sdk.InitializationResponse.AdapterClass(Enums.AdNetworkName.valueOf(network.name()), parameters));
        }
        return new Sdk.InitializationResponse(adapterClasses);
    }
}
