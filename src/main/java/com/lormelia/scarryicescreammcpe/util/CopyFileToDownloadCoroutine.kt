/*
 * Copies each file of a resource from the app's folder under the public Pictures directory into
 * `Download/<app name>/<resource name>/` on external storage. Each file is copied in its own
 * coroutine in the given scope. Missing directories are created, and a destination file that
 * already exists counts as copied. Writes go through a `FileProvider` content URI built from the
 * `ProviderAuthority`'s authority. `run` returns true only if every copy succeeded.
 */
package com.lormelia.scarryicescreammcpe.util

import android.os.Environment
import androidx.core.content.FileProvider
import com.lormelia.scarryicescreammcpe.R
import com.lormelia.scarryicescreammcpe.model.Resource
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class CopyFileToDownloadCoroutine(
    private val scope : CoroutineScope,
    private val fileUtils : ProviderAuthority,
    private val resource: Resource
) {
    /** True when every file is in the download folder. */
    suspend fun run(): Boolean {
        // `awaitAll` suspends until every copy finishes; an empty `files` list yields true because
        // `all` of nothing is true.
        return resource.files.map { file ->
            scope.async {
                val context = fileUtils.context
                val contentResolver = context.contentResolver
                val cachedDirectory = context.externalCacheDir

                val source = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "${context.getString(R.string.app_name)}/$file")

                val fileName = resource.name
                val appName = "${context.getString(R.string.app_name)}/"
                val resourceName = "$fileName/"

                val appDir = File(Environment.getExternalStorageDirectory(), "Download/$appName")
                if (!appDir.exists()) {
                    appDir.mkdirs()
                }
                val resourceDir = File(appDir, resourceName)
                if (!resourceDir.exists()) {
                    resourceDir.mkdirs()
                }

                // Only existence is checked, not size or content.
                if(File(resourceDir, file).exists()) {
                    return@async true
                }

                try {
                    val destinationFile = File(resourceDir, file)
                    // `getUriForFile` throws `IllegalArgumentException` when the destination is
                    // not under a path configured for this authority. That exception is caught
                    // below and the result is false.
                    val contentUri = FileProvider.getUriForFile(context, fileUtils.authority, destinationFile)
                    val outputStream = contentResolver.openOutputStream(contentUri)
                    outputStream.use {
                        val buffer = ByteArray(1024)
                        BufferedInputStream(FileInputStream(source)).use { inputStream ->
                            var length: Int
                            // `also` stores the count before the comparison, so the last short
                            // chunk is written at its exact length. For example, a 2500-byte file
                            // is written as 1024, 1024 and 452 bytes.
                            while (inputStream.read(buffer, 0, 1024).also { length = it } != -1) {
                                outputStream?.write(buffer, 0, length)
                            }
                        }
                        // `openOutputStream` can return null, hence the safe calls.
                        outputStream?.flush()
                    }
                    true
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    // A partial copy would count as copied on the next run.
                    File(resourceDir, file).delete()
                    false
                }
            }
        }.awaitAll().all { it }
    }
}
