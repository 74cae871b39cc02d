package com.lormelia.scarryicescreammcpe.util

import android.os.Environment
import android.util.Log
import com.lormelia.scarryicescreammcpe.model.Resource
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

private const val TAG = "ExtractZipFileCoroutine"

class ExtractZipFileCoroutine(
    private val scope: CoroutineScope,
    private val fileUtils: ProviderAuthority,
    private val resource: Resource
) {
    /** True when every file was extracted. */
    suspend fun run(): Boolean {
        // All archives of one resource extract into the same `outputDest`, so entries with the
        // same path in different archives overwrite each other. An empty `files` list yields true.
        return resource.files.map { file ->
            scope.async {
                val context = fileUtils.context

                val fileName = resource.name
                val cacheDirectory = context.externalCacheDir
                val fileDirectory = File(cacheDirectory, fileName)

                val resourceDirectory = "$fileName/"
                val appDirectory = "games/com.mojang/minecraftWorlds/"

                val resourceDir = File(Environment.getExternalStorageDirectory(), appDirectory)
                if (!resourceDir.exists()) {
                    resourceDir.mkdirs()
                }
                val outputDest = File(resourceDir, resourceDirectory)
                if (!outputDest.exists()) {
                    outputDest.mkdirs()
                }
                try {
                    val zipFile = File(fileDirectory, file)
                    val inputStream = FileInputStream(zipFile)
                    val zipInputStream = ZipInputStream(inputStream)

                    var zipEntry: ZipEntry?
                    while (zipInputStream.nextEntry.also { zipEntry = it } != null) {
                        Log.i(TAG, "Extracting ${zipEntry!!.name}")
                        if (zipEntry!!.isDirectory) {
                            val directory = entryFile(outputDest, zipEntry!!.name)
                            if (!directory.exists()) {
                                directory.mkdirs()
                            }
                        } else {
                            // This `file` shadows the lambda's archive name for the rest of the
                            // branch.
                            val file = entryFile(outputDest, zipEntry!!.name)
                            file.parentFile?.mkdirs()
                            FileOutputStream(file).use { fileOutputStream ->
                                val buffer = ByteArray(1024)
                                var count: Int
                                // `read` returns -1 at the end of the current entry, not the whole
                                // archive, so this loop copies exactly one entry.
                                while (zipInputStream.read(buffer).also { count = it } != -1) {
                                    fileOutputStream.write(buffer, 0, count)
                                }
                            }
                            zipInputStream.closeEntry()
                        }
                    }
                    // Closing the zip stream also closes the underlying `FileInputStream`.
                    zipInputStream.close()
                    Log.i(TAG, "Extraction complete to : ${fileDirectory.path}")
                    true
                } catch (e : java.lang.Exception) {
                    e.printStackTrace()
                    false
                }
            }
        }.awaitAll().all { it }
    }

    private fun entryFile(outputDest: File, entryName: String): File {
        // Canonical paths resolve `..` and symbolic links. For example, with base `/x/world`,
        // entry `../a` becomes `/x/a`, fails both tests and is rejected.
        val basePath = outputDest.canonicalPath
        val target = File(outputDest, entryName)
        val targetPath = target.canonicalPath
        // Requiring the separator after `basePath` keeps a sibling such as `/x/world2` from
        // passing as inside `/x/world`. The equality test accepts an entry that names the
        // destination itself, such as `./`.
        if (targetPath != basePath && !targetPath.startsWith(basePath + File.separator)) {
            throw IOException("Zip entry is outside of the target directory: $entryName")
        }
        return target
    }
}
