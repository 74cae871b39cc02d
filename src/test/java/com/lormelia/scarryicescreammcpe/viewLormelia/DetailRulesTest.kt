/*
 * Checks the rules beneath downloading and opening by calling the view model, the zip extractor
 * and the detail screen directly. A file name that climbs out of its target folder gets no
 * download id and no request. Valid names go to Pictures/<app name> for other files, or to the
 * external cache under the resource name for packs and archives. Extraction into Minecraft's
 * worlds folder stops at the first entry that leaves it and reports failure, keeping the entries
 * before it. Opening an archive extracts it, and opening another file copies it into Download/<app
 * name> and views that folder.
 */
package com.lormelia.scarryicescreammcpe.viewLormelia

import android.app.DownloadManager
import android.content.Intent
import android.os.Environment
import android.view.View
import com.lormelia.scarryicescreammcpe.R
import com.lormelia.scarryicescreammcpe.model.Resource
import com.lormelia.scarryicescreammcpe.util.ExtractZipFileCoroutine
import com.lormelia.scarryicescreammcpe.util.ProviderAuthority
import com.lormelia.scarryicescreammcpe.viewmodel.DetailViewModel
import com.lormelia.scarryicescreammcpe.viewmodel.openResource
import com.lormelia.scarryicescreammcpe.viewmodel.startFileDownload
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The rules under the download and open jobs: path guards, the pack/archive/other choice. */
class DetailRulesTest : DetailTestBase() {
    /**
     * Read on each use, so it follows the current test's storage folder.
     */
    private val storage get() = Environment.getExternalStorageDirectory()

    @Test
    fun downloadPathGuardRefusesNamesLeavingTheirFolder() {
        val vm = koin<DetailViewModel>()
        val manager = shadowOf(app.getSystemService(DownloadManager::class.java))
        fun download(file: String): Long? {
            // Runs the download start to completion, then takes the one state it posted.
            runBlocking { vm.startFileDownload(Resource(name = "Guard", files = listOf(file))) }
            // The posted state must be Downloading; a refused name carries a null id.
            return (vm.stateLiveData.value!!.consume() as DetailViewModel.State.Downloading).downloadId
        }
        assertNull(download("../../escape.mcpack")) // out of the download folder (packs and archives)
        assertNull(download("../escape.png")) // out of Pictures/<app name> (other files)
        // Neither refusal enqueued a request.
        assertEquals(0, manager.requestCount)

        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val kept = manager.getRequest(download("kept.png")!!)
        assertEquals(File(pictures, app.getString(R.string.app_name) + "/kept.png").path, shadowOf(kept).destination.path)
        assertFalse(File(pictures, app.getString(R.string.app_name) + "/kept.png").exists()) // its folder is made, not the file
        val pack = manager.getRequest(download("sub/kept.mcpack")!!)
        // A subfolder in the file name is kept under the resource's folder in the external cache.
        assertEquals(File(app.externalCacheDir, "Guard/sub/kept.mcpack").path, shadowOf(pack).destination.path)
    }

    @Test
    fun zipSlipEntriesAreRefused() {
        val resource = Resource(name = "Slip", files = listOf("slip.zip"))
        // Writes the archive where a finished download of Slip would be. A climbing entry sits
        // between two normal ones, and each entry holds its own name as text.
        ZipOutputStream(File(app.externalCacheDir, "Slip").apply { mkdirs() }.resolve("slip.zip").outputStream()).use { zip ->
            for (entry in listOf("world/level.txt", "../../escaped.txt", "world/after.txt")) {
                zip.putNextEntry(ZipEntry(entry))
                zip.write(entry.toByteArray())
                zip.closeEntry()
            }
        }
        // run reports false because one entry is refused.
        assertFalse(runBlocking { ExtractZipFileCoroutine(this, ProviderAuthority(app), resource).run() })
        val worlds = File(storage, "games/com.mojang/minecraftWorlds")
        assertEquals("world/level.txt", File(worlds, "Slip/world/level.txt").readText())
        // Extracted under worlds/Slip, ../../escaped.txt would land at worlds/../escaped.txt.
        assertFalse(File(worlds, "../escaped.txt").exists())
        assertFalse(File(worlds, "Slip/world/after.txt").exists()) // extraction stops at the bad entry
    }

    @Test
    fun archiveIsExtractedAndOtherFileCopiedToDownload() {
        // an archive: extracted into Minecraft's worlds folder
        val archive = open(catalogue("Rod's Neighbourhood"))
        // An archive's Open button is labelled to open the download folder instead of install.
        assertEquals(archive.getString(R.string.open_download_dir), archive.binding.btnOpen.text)
        completeDownload(startDownload(archive).single())
        waitFor { archive.binding.btnOpen.visibility == View.VISIBLE }
        archive.binding.btnOpen.performClick()
        val readme = File(storage, "games/com.mojang/minecraftWorlds/Rod's Neighbourhood/rods_neighbourhood/readme.txt")
        // Extraction is not finished when the click returns, so wait for a non-empty file.
        waitFor { readme.exists() && readme.length() > 0 }

        // another file: downloaded into Pictures, copied into Download/<app name>, its folder opened
        val skin = open(catalogue("Rod Skin"))
        completeDownload(startDownload(skin).single())
        waitFor { skin.binding.btnOpen.visibility == View.VISIBLE }
        skin.binding.btnOpen.performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val copy = File(storage, "Download/" + app.getString(R.string.app_name) + "/Rod Skin/rod_skin.png")
        assertArrayEquals(stubFile("rod_skin.png"), copy.readBytes())
        val folder = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, folder.action)
        // The folder URI is encoded, so the space in Rod Skin appears as %20.
        assertTrue(folder.data.toString(), folder.data.toString().endsWith("Rod%20Skin"))

        // a file that is not in place is not copied, on a second try either, and nothing is opened
        val missing = Resource(name = "Missing", files = listOf("missing.png"))
        // A second try checks that the first failure left nothing that would let a copy or an open
        // happen.
        repeat(2) { runBlocking { koin<DetailViewModel>().openResource(missing, app) } }
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
