// Stand-in for the Unity mediation SDK (not available here): only the members the app and the
// first commit's com.unity3d.mediation files call.
package com.unity3d.mediation;

/** The SDK's configuration source; SdkInitializer only holds it. */
public final class SdkConfigProvider {
}
