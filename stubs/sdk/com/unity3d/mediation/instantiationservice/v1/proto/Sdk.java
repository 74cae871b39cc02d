// Stand-in for the Unity mediation SDK (not available here): only the members the app and the
// first commit's com.unity3d.mediation files call.
package com.unity3d.mediation.instantiationservice.v1.proto;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class Sdk {
    private Sdk() {
    }

    /** The instantiation service's answer: the adapters to create. */
    public static final class InitializationResponse {
        private final List<AdapterClass> adapterClasses;

        public InitializationResponse(List<AdapterClass> adapterClasses) {
            this.adapterClasses = Collections.unmodifiableList(adapterClasses);
        }

        public List<AdapterClass> getAdapterClassesList() {
            return adapterClasses;
        }

        public static final class AdapterClass {
            private final Enums.AdNetworkName adnetworkName;
            private final Map<String, String> initParameters;

            public AdapterClass(Enums.AdNetworkName adnetworkName, Map<String, String> initParameters) {
                this.adnetworkName = adnetworkName;
                this.initParameters = Collections.unmodifiableMap(initParameters);
            }

            public Enums.AdNetworkName getAdnetworkName() {
                return adnetworkName;
            }

            public Map<String, String> getInitParametersMap() {
                return initParameters;
            }
        }
    }
}
