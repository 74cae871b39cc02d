/*
 * Holds the server's ad rules as Gson reads them; with no constructor or setters, its fields are
 * filled only by deserialization.
 */
package com.lormelia.scarryicescreammcpe.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Interstitial interval and the AdType name of the backup network for each ad format.
 */
@Keep
public final class AdRule {
    /**
     * Boxed, so an absent interval stays null, and unboxing it to int throws NullPointerException.
     */
    @SerializedName("interval")
    private Integer interval;

    /**
     * An absent key leaves its backup field null.
     */
    @SerializedName("interstitialBackup")
    private String interstitialBackup;

    @SerializedName("rewardBackup")
    private String rewardBackup;

    @SerializedName("nativeBackup")
    private String nativeBackup;

    @SerializedName("bannerBackup")
    private String bannerBackup;

    public Integer getInterval() {
        return interval;
    }

    public String getInterstitialBackup() {
        return interstitialBackup;
    }

    public String getRewardBackup() {
        return rewardBackup;
    }

    public String getNativeBackup() {
        return nativeBackup;
    }

    public String getBannerBackup() {
        return bannerBackup;
    }
}
