// Stand-in for the Unity mediation SDK (not available here): only the members the app and the
// first commit's com.unity3d.mediation files call.
package com.unity3d.mediation;

/** In this order: SdkInitializer reads ordinal 2 as initialized. */
public enum InitializationState {
    UNINITIALIZED,
    INITIALIZING,
    INITIALIZED
}
