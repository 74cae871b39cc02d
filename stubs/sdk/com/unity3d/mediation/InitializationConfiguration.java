// Stand-in for the Unity mediation SDK (not available here): only the members the app and the
// first commit's com.unity3d.mediation files call.
package com.unity3d.mediation;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** What UnityMediation.initialize starts with; SdkInitializer reads the fields. */
public final class InitializationConfiguration {
    public final String mediationId;
    public final Map<String, String> parameters;
    public final IInitializationListener initializationListener;

    private InitializationConfiguration(String mediationId, Map<String, String> parameters,
                                        IInitializationListener initializationListener) {
        this.mediationId = mediationId;
        this.parameters = Collections.unmodifiableMap(new HashMap<>(parameters));
        this.initializationListener = initializationListener;
    }

    /** A copy with one more parameter (UnityMediation adds the installation id). */
    InitializationConfiguration withParameter(String key, String value) {
        Map<String, String> copy = new HashMap<>(parameters);
        copy.put(key, value);
        return new InitializationConfiguration(mediationId, copy, initializationListener);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String gameId;
        private IInitializationListener listener;

        public Builder setGameId(String gameId) {
            this.gameId = gameId;
            return this;
        }

        public Builder setInitializationListener(IInitializationListener listener) {
            this.listener = listener;
            return this;
        }

        public InitializationConfiguration build() {
            return new InitializationConfiguration(gameId, new HashMap<>(), listener);
        }
    }
}
