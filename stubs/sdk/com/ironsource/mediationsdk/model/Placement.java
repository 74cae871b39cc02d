// Stand-in for the IronSource mediation SDK (not available here): only the members the app calls.
package com.ironsource.mediationsdk.model;

/**
 * Lacks the SDK's reward getters.
 */
public final class Placement {
    private final String placementName;

    public Placement(String placementName) {
        this.placementName = placementName;
    }
}
