/*
 * Checks RetryRunnable and RetryManager with fake requests. Failures and non-success responses are
 * retried on the main looper until a request succeeds or reaches the bound. The firing behaviour
 * decides whether the callback hears every attempt or only the success.
 */
package com.unity3d.mediation

import android.os.Handler
import android.os.Looper
import com.lormelia.scarryicescreammcpe.AppTestBase
import com.unity3d.mediation.retrymanager.RetryConfig.CallbackFiringBehavior
import com.unity3d.mediation.retrymanager.RetryManager
import com.unity3d.mediation.retrymanager.RetryRunnable
import com.unity3d.mediation.s2s.S2sCallback
import com.unity3d.mediation.tracking.TrackingClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.io.IOException
import java.util.concurrent.TimeUnit

class RetryTest : AppTestBase() {
    /**
     * Retries run on the main looper's handler; with these arguments, a request that keeps failing
     * is attempted four times, as the third case shows.
     */
    private val retryManager = RetryManager(Handler(Looper.getMainLooper()), 3, 1000)

    private fun response(code: Int, message: String) = Response.Builder()
        .request(Request.Builder().url("http://localhost/track").build())
        .protocol(Protocol.HTTP_1_1).code(code).message(message).build()

    /** Runs a request answering the given outcomes in turn (the last one repeats), returns the attempts made. */
    private fun send(callback: TrackingClient.Callback, behavior: CallbackFiringBehavior, vararg outcomes: Any): Int {
        var attempts = 0
        // The index min(attempts, size - 1) makes the last outcome repeat, so with only
        // IOException("down") every attempt fails.
        val request: (TrackingClient.Callback) -> Unit = { cb ->
            when (val outcome = outcomes[minOf(attempts++, outcomes.size - 1)]) {
                is Exception -> cb.onFailure(outcome)
                else -> cb.onResponse(outcome as Response)
            }
        }
        // Runs the first attempt now; idling the looper for 60 s of its clock then runs every
        // delayed retry.
        RetryRunnable(retryManager, request, "event", callback, behavior, 0).run()
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS)
        return attempts
    }

    private class Heard : TrackingClient.Callback {
        val events = mutableListOf<String>()
        override fun onFailure(e: Exception) { events += "failure" }
        override fun onResponse(response: Response) { events += "${response.code}" }
    }

    @Test
    fun retriesFailuresUntilSuccessOrTheBoundAndS2sCallbackLogsBoth() {
        val perAttempt = Heard()
        // PER_ATTEMPT passes on every attempt, and a 500 counts as a failure that is retried.
        assertEquals(3, send(perAttempt, CallbackFiringBehavior.PER_ATTEMPT, IOException(), response(500, "boom"), response(200, "OK")))
        assertEquals(listOf("failure", "500", "200"), perAttempt.events)
        val retries = ShadowLog.getLogsForTag("UnityMediation").map { it.msg }.filter { it.startsWith("Retrying") }
        // An IOException with no message leaves nothing after the colon; a response appears as
        // code - message.
        assertEquals(listOf("Retrying event (attempt 1) after: ", "Retrying event (attempt 2) after: 500 - boom"), retries)

        val onSuccess = Heard()
        // ON_SUCCESS hides the 503 attempt, and a 204 counts as success.
        assertEquals(2, send(onSuccess, CallbackFiringBehavior.ON_SUCCESS, response(503, ""), response(204, "")))
        assertEquals(listOf("204"), onSuccess.events)

        val never = Heard()
        // Four attempts, all failing, and ON_SUCCESS then calls nothing.
        assertEquals(4, send(never, CallbackFiringBehavior.ON_SUCCESS, IOException("down")))
        assertEquals(emptyList<String>(), never.events)

        send(S2sCallback(), CallbackFiringBehavior.PER_ATTEMPT, IOException(), response(200, "OK"))
        assertEquals(listOf("Failed to send an s2s callback event", "Successfully sent s2s callback event"),
            ShadowLog.getLogsForTag("UnityMediation").map { it.msg }.filter { "s2s" in it })
    }
}
