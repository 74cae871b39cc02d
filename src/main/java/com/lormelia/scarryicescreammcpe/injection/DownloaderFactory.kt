/*
 * Supplies a Koin definition that creates a DownloadDirectory from the Context resolved in the
 * calling scope, ignoring passed parameters.
 */
package com.lormelia.scarryicescreammcpe.injection

import android.content.Context
import com.lormelia.scarryicescreammcpe.util.download.DownloadDirectory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DownloaderFactory {
    val instance: (Scope, ParametersHolder) -> DownloadDirectory
        get() = { scope: Scope, parameters: ParametersHolder ->
            DownloadDirectory(
                scope.get<Context>(
                    Context::class,
                    null,
                    null
                )
            )
        }
}
