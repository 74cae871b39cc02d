/*
 * A function value over KoinApplication, so it can be passed wherever Koin expects a start block;
 * both constructor values are only stored until invoke applies them in that order.
 */
package com.lormelia.scarryicescreammcpe

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.module.Module

/**
 * The declaration Koin is started with: the application as Android context, then the app's
 * modules.
 */
class AppDeclaration(
    private val application: Application,
    private val modules: List<Module>
) : (KoinApplication) -> Unit {
    override fun invoke(koinApplication: KoinApplication) {
        koinApplication.androidContext(application)
        koinApplication.modules(modules)
    }
}
