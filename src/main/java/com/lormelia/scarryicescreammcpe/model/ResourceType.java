/*
 * Resource category constants; @Keep keeps their names through code shrinking.
 */
package com.lormelia.scarryicescreammcpe.model;

import androidx.annotation.Keep;

@Keep
public enum ResourceType {
    Maps, AddOns, Skins, Textures
}
