/*
 * Gives the detail-screen tests a common base and checks the screen itself. Before each test the
 * base clears FileProvider's static cache of path roots through reflection, because roots cached
 * for an earlier test's storage folder would not match the new one. It finds a catalogue resource
 * through the repository, whose search also stores the row. It opens DetailActivityLormelia and
 * waits until the Download button leaves INVISIBLE. It then plays the user and DownloadManager: it
 * grants storage permission, clicks Download, fetches the requested file into its destination and
 * broadcasts completion. The tests check the toolbar, pager, banner, share text, the back refusal,
 * the recorded download and the install intent.
 */
package com.lormelia.scarryicescreammcpe.viewLormelia

import android.app.Application
import android.app.DownloadManager
import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import org.robolectric.RuntimeEnvironment
import com.lormelia.scarryicescreammcpe.AppTestBase
import com.lormelia.scarryicescreammcpe.R
import com.lormelia.scarryicescreammcpe.api.ImageUrlBuilder
import com.lormelia.scarryicescreammcpe.model.Resource
import com.lormelia.scarryicescreammcpe.repository.DataRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

/** Helpers shared by the detail screen's tests. */
abstract class DetailTestBase : AppTestBase() {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Each test has new storage folders: forget the FileProvider roots a previous test cached. */
    @Before
    fun forgetProviderRoots() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    /** A resource of the stub server's catalogue, found through the app's repository. */
    fun catalogue(name: String): Resource = runBlocking { koin<DataRepository>().doSearch(name) }.first { it.name == name }

    /** The detail screen as the app starts it, once it shows the resource's download state. */
    fun open(resource: Resource): DetailActivityLormelia =
        Robolectric.buildActivity(DetailActivityLormelia::class.java, DetailActivityLormelia.createIntent(app, resource))
            .setup().get().also { a -> waitFor { a.binding.btnDownload.visibility != View.INVISIBLE } }

    /** Clicks Download with the storage permission granted and returns the ids of the requests it enqueued. */
    fun startDownload(activity: DetailActivityLormelia): List<Long> {
        val manager = shadowOf(app.getSystemService(DownloadManager::class.java))
        // Only ids 0 to 9 are probed, so a request given a larger id would not be listed.
        val requests = { (0L..9L).filter { manager.getRequest(it) != null } }
        val before = requests()
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        activity.binding.btnDownload.performClick()
        waitFor { activity.isDownloading }
        // Subtracting the ids seen before leaves only the requests this click enqueued.
        return requests() - before
    }

    /** DownloadManager's part: fetches the request's URI into its destination, then broadcasts. */
    fun completeDownload(id: Long) {
        // Reads the request's URI and destination back from the shadow, because nothing performs a
        // real download here.
        val request = shadowOf(shadowOf(app.getSystemService(DownloadManager::class.java)).getRequest(id))
        // The destination's folders are created here before the file is written.
        val target = File(request.destination.path!!).apply { parentFile!!.mkdirs() }
        URL(request.uri.toString()).openStream().use { input -> target.outputStream().use { input.copyTo(it) } }
        // The broadcast carries the id, and the screen reacts only when it matches its own
        // download.
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
    }

    fun stubFile(name: String) = File("stubs/data/files/$name").readBytes()
}

/** The detail screen's jobs: show a resource, download it, open or install it. */
class DetailActivityTest : DetailTestBase() {
    @Test
    fun showsResourceImagesAdAndShareText() {
        val resource = catalogue("Ice Cream Truck")
        val activity = open(resource)
        val binding = activity.binding
        assertEquals(resource.name, binding.toolbar.title)
        assertEquals(View.VISIBLE, binding.btnDownload.visibility)
        assertEquals(View.GONE, binding.btnOpen.visibility)
        assertEquals(activity.getString(R.string.install), binding.btnOpen.text)

        // the pager's page: an ImageFragment showing the image's URL
        val pager = activity.pagerAdapterLazy.value
        // One pager page per image of the resource.
        assertEquals(resource.images.size, pager.count)
        val page = pager.instantiateItem(binding.itemImage, 0) as ImageFragment
        // instantiateItem only adds the fragment. finishUpdate commits the transaction, so the
        // fragment's view gets attached.
        pager.finishUpdate(binding.itemImage)
        val url = koin<ImageUrlBuilder>().baseUrl + "storage/upload/images/" + resource.images[0]
        assertEquals(url, page.requireArguments().getString("ARG_IMAGE"))
        assertTrue(page.binding.root.isAttachedToWindow)

        // The banner arrives asynchronously, so wait until a view is in its container.
        waitFor { binding.bannerAdContainer.childCount > 0 }

        shadowOf(activity).clickMenuItem(R.id.menu_share)
        // The share menu starts a chooser, and the share intent sits inside it as EXTRA_INTENT.
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
        // The text must name the category, the resource and the app, plus the id= part built from
        // the package name.
        listOf(resource.category, resource.name, activity.getString(R.string.app_name), "id=" + app.packageName)
            .forEach { assertTrue(text, it in text) }
    }

    @Test
    fun downloadsRefusesBackAndRecordsTheDownload() {
        val activity = open(catalogue("Frozen Park"))
        val id = startDownload(activity).single()
        assertEquals(activity.getString(R.string.download_started), ShadowToast.getTextOfLatestToast())
        assertEquals(View.INVISIBLE, activity.binding.btnDownload.visibility)

        // back is refused while the download runs, and another download's completion changes nothing
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        assertEquals(activity.getString(R.string.message_download), ShadowToast.getTextOfLatestToast())
        // A completion for an id that is not this screen's download.
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id + 1))
        waitFor { true }
        assertTrue(activity.isDownloading)

        completeDownload(id)
        waitFor { activity.binding.btnOpen.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.download_complete), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.binding.btnDownload.visibility)
        // The file lands in the external cache, under the resource name, with the file's own name.
        assertArrayEquals(stubFile("frozen_park.mcworld"), File(app.externalCacheDir, "Frozen Park/frozen_park.mcworld").readBytes())

        // the download is recorded: a new detail screen opens with the open button
        assertEquals(View.VISIBLE, open(catalogue("Frozen Park")).binding.btnOpen.visibility)
        // Once the download has completed, back finishes the screen.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun installsPackWithMinecraft() {
        val activity = open(catalogue("Ice Cream Truck"))
        // Open appears after completion; for a pack it is labelled install.
        completeDownload(startDownload(activity).single())
        waitFor { activity.binding.btnOpen.visibility == View.VISIBLE }

        activity.binding.btnOpen.performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val install = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        // The file is offered through the app's FileProvider authority, with read permission
        // granted to the receiving app.
        assertEquals(app.packageName + ".provider", install.data!!.authority)
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // Reading the URI through the content resolver proves it resolves to the downloaded bytes.
        assertArrayEquals(stubFile("ice_cream_truck.mcpack"), app.contentResolver.openInputStream(install.data!!)!!.readBytes())
    }
}
