/*
 * Checks the IronSource adapter provider, the value semantics of AdapterSummary and the first
 * state of AdStateHolder.
 */
package com.unity3d.mediation

import com.ironsource.mediationsdk.utils.IronSourceUtils
import com.unity3d.mediation.ad.AdStateHolder
import com.unity3d.mediation.ironsourceadapter.IronSourceAdapterProvider
import com.unity3d.mediation.mediationadapter.AdNetwork
import com.unity3d.mediation.mediationadapter.AdapterSummary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Test

class AdaptersTest {
    @Test
    fun ironSourceProviderGivesFreshAdaptersAndItsVersionsAndAdStatesMove() {
        val provider = IronSourceAdapterProvider()
        // Each property read builds a new adapter, so two reads are never the same object.
        assertNotSame(provider.initializationAdapter, provider.initializationAdapter)
        assertNotSame(provider.interstitialAdAdapter, provider.interstitialAdAdapter)
        assertNotSame(provider.rewardAdAdapter, provider.rewardAdAdapter)

        val summary = AdapterSummary(provider.adNetwork, provider.adapterVersion, provider.adNetworkSdkVersion)
        val same = AdapterSummary(AdNetwork.IRONSOURCE, "0.4.0", IronSourceUtils.getSDKVersion())
        // AdapterSummary compares, hashes and prints by its three fields, and a different adapter
        // version makes two summaries unequal.
        assertEquals(same, summary)
        assertEquals(same.hashCode(), summary.hashCode())
        assertNotEquals(AdapterSummary(AdNetwork.IRONSOURCE, "0.3.0", IronSourceUtils.getSDKVersion()), summary)
        assertEquals("AdapterSummary(adNetwork=IRONSOURCE, adapterSDKVersion=0.4.0, adNetworkSDKVersion=${IronSourceUtils.getSDKVersion()})",
            summary.toString())

        val holder = AdStateHolder("unit")
        // A new holder starts UNLOADED; the next step jumps straight to SHOWING without loading.
        assertEquals(AdState.UNLOADED, holder.state.get())
        holder.setState(AdState.SHOWING) // any move is allowed
        assertEquals(AdState.SHOWING, holder.state.get())
    }
}
