package com.lormelia.scarryicescreammcpe

import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubserver.StubApiServer
import java.io.File

/**
 * Base of the app's tests: Robolectric has created AppLormelia (with its Koin graph) from the manifest;
 * this makes sure the stub API server runs at the base URL native-lib returns, runs androidx.startup's
 * provider (ProcessLifecycleOwner) as Android would at process start, and stops Koin after each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    @Before
    fun startHost() {
        server = startStubServer()
        // A new Application per test: forget the previous test's AppInitializer so the provider runs again.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.lormelia.scarryicescreammcpe.androidx-startup")
    }

    @After
    fun stopHost() = stopKoin()

    /** Idles the main looper until [cond] holds; fails after [timeoutMs]. */
    fun waitFor(timeoutMs: Long = 10_000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            ShadowLooper.idleMainLooper()
            if (cond()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met within $timeoutMs ms")
            Thread.sleep(20)
        }
    }

    /** An object from the app's Koin graph. */
    inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    companion object {
        lateinit var server: StubApiServer

        /** The stub server on the port and with the key that the pom passes to surefire (and compiles into native-lib). */
        fun startStubServer(): StubApiServer = StubApiServer.start(
            prop("api.port").toInt(), File("stubs/data").absoluteFile, prop("api.key.name"), prop("api.key")
        )

        private fun prop(name: String) = System.getProperty(name) ?: error("system property $name not set (run through Maven)")
    }
}
