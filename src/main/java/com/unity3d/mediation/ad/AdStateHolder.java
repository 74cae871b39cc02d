package com.unity3d.mediation.ad;

import com.unity3d.mediation.AdState;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A class used to transition {@link AdState}.
 */
public final class AdStateHolder {

    public final AtomicReference<AdState> state;
    public final String adUnitId;

    /**
     * A constructor for the class.
     *
     * @param adUnitId The ad unit ID for the ad object.
     */
    public AdStateHolder(String adUnitId) {
        this.adUnitId = adUnitId;
        // Every holder starts as UNLOADED.
        this.state = new AtomicReference<>(AdState.UNLOADED);
    }

    /**
     * Transitions to a new state.
     *
     * @param state An {@link AdState} enum value.
     */
    public final void setState(AdState state) {
        // Overwrites unconditionally; no transition is checked against the current state.
        this.state.set(state);
    }
}
