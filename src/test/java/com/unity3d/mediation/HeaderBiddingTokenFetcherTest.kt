/*
 * Checks that HeaderBiddingTokenFetcher asks only initialized adapters, waits up to its timeout,
 * keeps only non-empty tokens that arrive in time and reports each outcome to the EventTracker.
 * Fake adapters answer through a lambda, and the tracker records each call as text.
 */
package com.unity3d.mediation

import com.lormelia.scarryicescreammcpe.AppTestBase
import com.unity3d.mediation.errors.HeaderBiddingTokenError
import com.unity3d.mediation.instantiationservice.v1.proto.Enums
import com.unity3d.mediation.mediationadapter.AdNetwork
import com.unity3d.mediation.mediationadapter.IHeaderBiddingTokenFetchListener
import com.unity3d.mediation.tracking.EventTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Collections

class HeaderBiddingTokenFetcherTest : AppTestBase() {
    /**
     * Synchronized because adapters may answer, and so be tracked, on threads other than the
     * test's.
     */
    private val tracked = Collections.synchronizedList(mutableListOf<String>())
    private val tracker = object : EventTracker() {
        override fun trackHeaderBiddingTokenSuccess(m: String, unit: String, network: AdNetwork, millis: Long) {
            tracked += "$m/$unit success"
        }

        override fun trackHeaderBiddingTokenFailure(m: String, unit: String, network: AdNetwork, error: HeaderBiddingTokenError, message: String, millis: Long) {
            tracked += "$m/$unit $error"
        }
    }

    private class Adapter(private val state: AdNetworkAdapter.State, val answer: (IHeaderBiddingTokenFetchListener) -> Unit) : AdNetworkAdapter {
        override fun getAdNetworkName() = Enums.AdNetworkName.IRONSOURCE
        override fun getState() = state
        override fun initialize(initParameters: Map<String, String>) = Unit
        override fun fetchHeaderBiddingToken(listener: IHeaderBiddingTokenFetchListener, timeoutMillis: Long) = answer(listener)
        override fun getInitParameters() = mapOf("mediationId" to "m")
    }

    @Test
    fun keepsTokensReceivedInTimeAndTracksEveryOutcome() {
        val ready = AdNetworkAdapter.State.INITIALIZED
        val fetcher = HeaderBiddingTokenFetcher(tracker)
        fetcher.setTimeoutMillis(50) // under 100: ignored
        fetcher.setTimeoutMillis(300)
        // Registered under an empty key, this adapter's token is neither kept nor tracked.
        fetcher.registerAdapter("", Adapter(ready) { it.onHeaderBiddingTokenReceived("unregistered") })
        fetcher.registerAdapter("answers", Adapter(ready) { it.onHeaderBiddingTokenReceived("tok-1") })
        // An empty token is tracked as NO_TOKEN and dropped.
        fetcher.registerAdapter("empty", Adapter(ready) { it.onHeaderBiddingTokenReceived("") })
        fetcher.registerAdapter("fails", Adapter(ready) { it.onHeaderBiddingTokenFailed(HeaderBiddingTokenError.NO_TOKEN, "x") })
        // The error() lambdas throw if called, so these adapters must not be asked; their states
        // are tracked as errors instead.
        fetcher.registerAdapter("starting", Adapter(AdNetworkAdapter.State.INITIALIZING) { error("not asked") })
        fetcher.registerAdapter("broken", Adapter(AdNetworkAdapter.State.FAILED_TO_INITIALIZE) { error("not asked") })
        // Answers on its own thread after 1500 ms, long after the 300 ms wait, so its token is
        // neither kept nor tracked.
        fetcher.registerAdapter("late", Adapter(ready) { l -> Thread { Thread.sleep(1500); l.onHeaderBiddingTokenReceived("tok-late") }.start() })

        val start = System.nanoTime()
        val result = fetcher.fetchHeaderBiddingTokens("m", "unit")
        val tookMillis = (System.nanoTime() - start) / 1_000_000

        assertEquals(listOf("tok-1"), result.map { it.token })
        assertEquals("0.4.0", result[0].adapterVersion)
        assertEquals(mapOf("mediationId" to "m"), result[0].initParameters)
        // The call waits at least the 300 ms timeout but returns before the late answer at 1500
        // ms.
        assertTrue("waited $tookMillis ms", tookMillis in 300..1400)
        // Sorted because the outcomes arrive in no fixed order; the seven adapters give five
        // entries, since the empty-key and late adapters give none.
        assertEquals(
            listOf("success", "NO_TOKEN", "NO_TOKEN", "AD_NETWORK_INITIALIZING", "AD_NETWORK_FAILED_TO_INITIALIZE").sorted(),
            tracked.map { it.removePrefix("m/unit ") }.sorted()
        )
        // A fetcher with no adapters returns an empty list.
        assertTrue(HeaderBiddingTokenFetcher(tracker).fetchHeaderBiddingTokens("m", "unit").isEmpty())
    }
}
