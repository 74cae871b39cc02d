/*
 * Serves both as a Room table keyed by network name and as the shape Gson reads from JSON, each
 * field tied to its JSON key by SerializedName. Keep stops shrinking from renaming or removing the
 * fields that Gson fills by reflection.
 */
package com.lormelia.scarryicescreammcpe.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * Ad unit ids of one network; name is the network's AdType name.
 */
@Keep
@Entity
public final class AdModelLormelia {
    /**
     * As the primary key, name allows at most one row per network.
     */
    @PrimaryKey
    @NonNull
    @SerializedName("name")
    private final String name;

    /**
     * Any id may be null, whether its key is absent from the JSON or its column is empty in the
     * row; only name is marked non-null.
     */
    @SerializedName("interstitial")
    private final String interstitial;

    @SerializedName("rewarded")
    private final String rewarded;

    @SerializedName("nativeAd")
    private final String nativeAd;

    @SerializedName("banner")
    private final String banner;

    @SerializedName("appOpen")
    private final String appOpen;

    public AdModelLormelia(@NonNull String name, String interstitial, String rewarded, String nativeAd,
                           String banner, String appOpen) {
        this.name = name;
        this.interstitial = interstitial;
        this.rewarded = rewarded;
        this.nativeAd = nativeAd;
        this.banner = banner;
        this.appOpen = appOpen;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public String getInterstitial() {
        return interstitial;
    }

    public String getRewarded() {
        return rewarded;
    }

    public String getNativeAd() {
        return nativeAd;
    }

    public String getBanner() {
        return banner;
    }

    public String getAppOpen() {
        return appOpen;
    }
}
