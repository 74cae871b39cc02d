/*
 * Checks SdkInitializer: the app's own start-up initialization with the IronSource adapter, then
 * how listeners learn of completion or failure before, during and after initialization. The second
 * test blocks the initializer's executor with a latch so the INITIALIZING state can be seen.
 */
package com.unity3d.mediation

import android.os.Handler
import android.os.Looper
import com.lormelia.scarryicescreammcpe.AppTestBase
import com.unity3d.mediation.errors.SdkInitializationError
import com.unity3d.mediation.instantiationservice.InstantiationClient
import com.unity3d.mediation.tracking.EventTracker
import com.unity3d.mediation.tracking.SessionTracker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

class SdkInitializerTest : AppTestBase() {
    private val heard = mutableListOf<String>()

    private fun listener(name: String) = object : IInitializationListener {
        override fun onInitializationComplete() { heard += "$name complete" }
        override fun onInitializationFailed(errorCode: SdkInitializationError, msg: String?) { heard += "$name $errorCode" }
    }

    private fun config(gameId: String, name: String) =
        InitializationConfiguration.builder().setGameId(gameId).setInitializationListener(listener(name)).build()

    @Test
    fun appStartInitializesWithIronSourceThenLaterListenersHearCompletion() {
        val sdk = UnityMediation.sdkInitializer
        // The app starts this initialization itself; the test waits for its completion log under
        // the UnityMediation tag.
        waitFor { ShadowLog.getLogsForTag("UnityMediation").any { it.msg == "compleate" } }
        assertEquals(InitializationState.INITIALIZED, sdk.initializationState)
        assertEquals("0000000", sdk.mediationId)
        val fetcher = sdk.headerBiddingTokenSource as HeaderBiddingTokenFetcher
        // Only the IronSource adapter is registered, and it answers with a token of adapter
        // version 0.4.0.
        assertEquals(setOf("IRONSOURCE"), fetcher.adapters.keys)
        val tokens = fetcher.fetchHeaderBiddingTokens(sdk.mediationId, "unit")
        assertEquals(listOf("0.4.0"), tokens.map { it.adapterVersion })

        // Once initialized: an added listener is called at once, a new call's listener is posted.
        sdk.addInitializationListener(listener("added"))
        UnityMediation.initialize(config("0000000", "later"))
        // Checked before the main looper runs, so only the listener added directly has been called
        // so far.
        assertEquals(listOf("added complete"), heard)
        waitFor { heard.size == 2 }
        assertEquals("later complete", heard[1])
    }

    @Test
    fun listenersWaitWhileInitializingAndHearAFailedRequest() {
        val context = RuntimeEnvironment.getApplication()
        val gate = CountDownLatch(1)
        // The single thread's first task waits on the gate, so work that initialize submits queues
        // behind it and the state stays INITIALIZING until countDown.
        val executor = Executors.newSingleThreadExecutor().apply { submit { gate.await() } }
        // Each call builds a new initializer with its own EventTracker, sharing this executor and
        // a main-looper handler.
        fun initializer() = EventTracker().let {
            SdkInitializer(SdkConfigProvider(), InstantiationClient(), HeaderBiddingTokenFetcher(it), SessionTracker(), it,
                AdapterContext(context), Handler(Looper.getMainLooper()), executor, context)
        }
        val sdk = initializer()
        sdk.initialize(config("42", "first"))
        sdk.addInitializationListener(listener("queued"))
        sdk.initialize(config("42", "second")) // while INITIALIZING: queued too
        assertEquals(InitializationState.INITIALIZING, sdk.initializationState)
        gate.countDown()
        waitFor { heard.size == 3 }
        // Listeners hear the result in the order they were registered, whichever method added
        // them.
        assertEquals(listOf("first complete", "queued complete", "second complete"), heard)

        heard.clear()
        val refused = initializer()
        // A blank game id fails: both listeners, including the one added afterwards, hear
        // CONFIG_REQUEST_FAILED, and the state falls back to UNINITIALIZED.
        refused.initialize(config(" ", "blank"))
        refused.addInitializationListener(listener("queued"))
        waitFor { heard.size == 2 }
        assertEquals(listOf("blank CONFIG_REQUEST_FAILED", "queued CONFIG_REQUEST_FAILED"), heard)
        assertEquals(InitializationState.UNINITIALIZED, refused.initializationState)
        executor.shutdown()
    }
}
