package com.lormelia.scarryicescreammcpe.viewmodel

import android.content.Context
import com.lormelia.scarryicescreammcpe.model.Resource
import com.lormelia.scarryicescreammcpe.util.archiveExtensions
import com.lormelia.scarryicescreammcpe.util.CopyFileToDownloadCoroutine
import com.lormelia.scarryicescreammcpe.util.ExtractZipFileCoroutine
import com.lormelia.scarryicescreammcpe.util.getFileExtension
import com.lormelia.scarryicescreammcpe.util.packExtensions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlin.coroutines.Continuation

internal suspend fun DetailViewModel.openResource(resource: Resource, context: Context) {

    // Pack files open directly with false. Archives are extracted first, and any other file is
    // copied to downloads first; both of those pass true, and open nothing when that step fails.
    val extension = getFileExtension(resource)
    if (extension in packExtensions) {
        launchResource(context, resource, false)
    } else if (extension in archiveExtensions) {
        // await() waits for the IO work, so launchResource runs only after the file is in place.
        val extracted = CoroutineScope(Dispatchers.IO).async {
            ExtractZipFileCoroutine(this, fileUtils, resource).run()
        }.await()
        if (extracted) launchResource(context, resource, true)
    } else {
        val copied = CoroutineScope(Dispatchers.IO).async {
            CopyFileToDownloadCoroutine(this, fileUtils, resource).run()
        }.await()
        if (copied) launchResource(context, resource, true)
    }
}

/**
 * The coroutine body that DetailResourceClickListener launches in the view model's scope: opens the
 * resource. [completion] is the Continuation slot of the compiled lambda's constructor (always null).
 */
class OpenResourceCoroutine(
    private val viewModel: DetailViewModel,
    private val resource: Resource,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.openResource(resource, context)
    }
}
