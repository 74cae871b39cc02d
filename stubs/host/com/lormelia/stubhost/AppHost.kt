package com.lormelia.stubhost

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import com.lormelia.scarryicescreammcpe.AppTestBase
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The app's start command (`mvn -B test -Dtest=AppHost`): Robolectric is the Android host. It has created
 * AppLormelia from the manifest; this starts the stub API server, runs the process-start provider, launches
 * the launcher activity the package manager resolves, lets it load its first screen and saves a PNG of the
 * window to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppHost {
    @Test
    fun start() {
        val server = AppTestBase.startStubServer()
        try {
            val app = RuntimeEnvironment.getApplication()
            Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
            val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("no MAIN/LAUNCHER activity in the manifest")
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            val root = activity.window.decorView
            awaitFirstScreen(root)
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val out = File("target/screen.png").absoluteFile
            out.parentFile!!.mkdirs()
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("AppHost: ${cls.simpleName} against ${server.port}: saved $out (${bitmap.width}x${bitmap.height})")
        } finally {
            server.stop()
        }
    }

    /** Idles the main looper until a list shows items and the view tree stopped changing for a second (at most 30 s). */
    private fun awaitFirstScreen(root: View) {
        val end = System.currentTimeMillis() + 30_000
        var last = ""
        var stableSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            val sig = StringBuilder().also { signature(root, it) }.toString()
            if (sig != last) { last = sig; stableSince = System.currentTimeMillis() }
            if ("items>0" in sig && System.currentTimeMillis() - stableSince > 1_000) return
            Thread.sleep(50)
        }
        println("AppHost: no list items after 30 s; saving the screen as it is")
    }

    private fun signature(v: View, sb: StringBuilder) {
        if (v.visibility != View.VISIBLE) return
        sb.append(v.javaClass.simpleName).append(v.width).append('x').append(v.height)
        when (v) {
            is RecyclerView -> sb.append(if (v.childCount > 0) " items>0" else " empty")
            is ImageView -> sb.append(if (v.drawable != null) " img" else " noimg")
            is TextView -> sb.append(' ').append(v.text)
        }
        sb.append(';')
        if (v is ViewGroup) for (i in 0 until v.childCount) signature(v.getChildAt(i), sb)
    }
}
