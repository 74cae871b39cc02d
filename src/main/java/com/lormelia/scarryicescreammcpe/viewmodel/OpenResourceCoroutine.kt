package com.lormelia.scarryicescreammcpe.viewmodel

import android.content.Context
import com.lormelia.scarryicescreammcpe.model.Resource
import com.lormelia.scarryicescreammcpe.util.archiveExtensions
import com.lormelia.scarryicescreammcpe.util.copyFileToDownload
import com.lormelia.scarryicescreammcpe.util.extractZipFile
import com.lormelia.scarryicescreammcpe.util.getFileExtension
import com.lormelia.scarryicescreammcpe.util.packExtensions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun ResourceViewModel.openResource(resource: Resource, context: Context) {

    // Pack files open directly with false. Archives are extracted first, and any other file is
    // copied to downloads first; both of those pass true.
    val extension = getFileExtension(resource)
    if (extension in packExtensions) {
        launchResource(context, resource, false)
    } else if (extension in archiveExtensions) {
        // join() waits for the IO work, so launchResource runs only after the file is in place.
        CoroutineScope(Dispatchers.IO).launch {
            extractZipFile(fileUtils, resource)
        }.join()
        launchResource(context, resource, true)
    } else {
        CoroutineScope(Dispatchers.IO).launch {
            copyFileToDownload(fileUtils, resource)
        }.join()
        launchResource(context, resource, true)
    }
}
