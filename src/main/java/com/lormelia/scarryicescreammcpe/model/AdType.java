/*
 * Ad network constants; @Keep keeps their names through code shrinking.
 */
package com.lormelia.scarryicescreammcpe.model;

import androidx.annotation.Keep;

@Keep
public enum AdType {
    AdMob, StartApp, Fan, Unity, MoPub, ApplovinMax, IronSource
}
