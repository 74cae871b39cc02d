/*
 * Immutable holder of basic device facts: make, model, API level, OS version and connection type,
 * all fixed at construction.
 */
package com.unity3d.mediation.deviceinfo;

public class DeviceInfo {

    public final String make;
    public final String model;
    public final int apiLevel;
    public final String osVersion;
    public final ConnectionType connectionType;

    public DeviceInfo(String make, String model, int apiLevel, String osVersion, ConnectionType connectionType) {
        this.make = make;
        this.model = model;
        this.apiLevel = apiLevel;
        this.osVersion = osVersion;
        this.connectionType = connectionType;
    }
}
