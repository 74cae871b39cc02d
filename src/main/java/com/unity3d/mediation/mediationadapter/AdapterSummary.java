/*
 * Holds a network, an adapter version and a network SDK version in final fields, with value
 * equality: summaries built from equal values compare equal and hash alike.
 */
package com.unity3d.mediation.mediationadapter;

import java.util.Objects;

/**
 * Describes a mediation adapter: the ad network it adapts, the adapter SDK version
 * and the SDK version of the ad network.
 */

public final class AdapterSummary {

  public final AdNetwork adNetwork;

  public final String adapterSdkVersion;

  public final String adNetworkSdkVersion;

  public AdapterSummary(
      final AdNetwork adNetwork,
      final String adapterSDKVersion,
      final String adNetworkSDKVersion
      ) {
    this.adNetwork = adNetwork;
    adapterSdkVersion = adapterSDKVersion;
    adNetworkSdkVersion = adNetworkSDKVersion;
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) return true;

    if (!(other instanceof AdapterSummary)) return false;

    final AdapterSummary otherSummary = (AdapterSummary) other;

    // The network is compared by identity with !=, and the version strings by value through
    // Objects.equals, which also treats two nulls as equal.
    if (adNetwork != otherSummary.adNetwork) return false;
    if (!Objects.equals(adapterSdkVersion, otherSummary.adapterSdkVersion)) return false;
    if (!Objects.equals(adNetworkSdkVersion, otherSummary.adNetworkSdkVersion)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Folds the three fields in the same order that equals checks them: h = (network * 31 +
    // adapterVersion) * 31 + sdkVersion.
    int result = adNetwork.hashCode();
    result = 31 * result + adapterSdkVersion.hashCode();
    result = 31 * result + adNetworkSdkVersion.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "AdapterSummary(adNetwork=" + adNetwork + ", adapterSDKVersion=" + adapterSdkVersion + ", adNetworkSDKVersion=" + adNetworkSdkVersion + ')';
  }
}
