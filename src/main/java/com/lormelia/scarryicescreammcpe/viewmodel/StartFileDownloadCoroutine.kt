/*
 * Queues one DownloadManager download for each file name of a resource and publishes a Downloading
 * state after each one. Files that are neither packs nor archives go under an app-named folder in
 * the public Pictures directory. All others go under fileDownloader.directory, in a folder named
 * after the resource. Each target is checked with isWithin before it is queued.
 */
package com.lormelia.scarryicescreammcpe.viewmodel

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import com.lormelia.scarryicescreammcpe.R
import com.lormelia.scarryicescreammcpe.model.Resource
import com.lormelia.scarryicescreammcpe.util.archiveExtensions
import com.lormelia.scarryicescreammcpe.util.getFileExtension
import com.lormelia.scarryicescreammcpe.util.packExtensions
import com.lormelia.scarryicescreammcpe.viewmodel.DetailViewModel.State
import java.io.File

internal suspend fun DetailViewModel.startFileDownload(resource: Resource) {

    resource.files.forEach { fileName ->
        val extension = getFileExtension(resource)
        val copyToDownload = extension !in packExtensions && extension !in archiveExtensions

        val url = imageUrlBuilder.baseUrl + "storage/upload/files/" + fileName
        val name = resource.name
        val downloadId = try {
            val uri = Uri.parse(url)
            val request = DownloadManager.Request(uri)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                .setTitle(name)
                .setDescription("Downloading $name")
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(true)
            if (copyToDownload) {
                val appName = fileDownloader.context.getString(R.string.app_name)
                val destination = appName + "/" + fileName
                val path = Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    .absolutePath.toString()
                val file = File(path, destination)
                // A name such as "../x" resolves outside the app folder, so require throws, and
                // the catch below yields a null id.
                require(isWithin(File(path, appName), file)) { "Invalid file name: $fileName" }
                if (!file.exists()) {
                    file.parentFile?.mkdirs()
                }
                request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_PICTURES, destination
                )
            } else {
                val basePath = fileDownloader.directory.path
                // When the directory Uri has no path, the check is skipped and the Uri is used as
                // given.
                if (basePath != null) {
                    require(isWithin(File(basePath), File(basePath, "$name/$fileName"))) {
                        "Invalid file name: $fileName"
                    }
                }
                request.setDestinationUri(
                    Uri.withAppendedPath(fileDownloader.directory, "$name/$fileName")
                )
            }
            val bm = fileDownloader.context
                .getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            bm.enqueue(request)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // A failed request still publishes Downloading, with a null id.
        State.Downloading(downloadId).also {
            setState(it)
        }
    }
}

private fun isWithin(base: File, target: File): Boolean {
    val basePath = base.canonicalPath
    val targetPath = target.canonicalPath
    // Adding the separator keeps a sibling such as /a/appX from matching the base /a/app, and the
    // base itself does not count.
    return targetPath.startsWith(basePath + File.separator)
}
