/*
 * Builds the app's Koin dependency graph as five modules: storage, network, view models, utilities
 * and ads. Each definition is created lazily on first lookup, and its get() calls resolve by type
 * against every loaded module, so the modules only work when they are loaded together. Context and
 * Application are not declared here, so they must be supplied when Koin starts.
 */
package com.lormelia.scarryicescreammcpe.injection

import android.app.Application
import android.content.Context
import androidx.room.Room
import com.lormelia.scarryicescreammcpe.AppLormelia
import com.lormelia.scarryicescreammcpe.api.ImageUrlBuilder
import com.lormelia.scarryicescreammcpe.database.AppDatabase
import com.lormelia.scarryicescreammcpe.repository.DataRepository
import com.lormelia.scarryicescreammcpe.repository.PagePreferences
import com.lormelia.scarryicescreammcpe.util.ConfigPreferences
import com.lormelia.scarryicescreammcpe.util.ProviderAuthority
import okhttp3.Interceptor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

object AppModules {

    @JvmField
    val dataModule = module {
        single {
            PagePreferences(get())
        }
        single {
            val context: Context = get()
            // Destructive fallback means a schema version change without a migration drops and
            // recreates mainDb, losing the stored rows.
            Room.databaseBuilder(context, AppDatabase::class.java, "mainDb")
                .fallbackToDestructiveMigration()
                .build()
        }

        // Each DAO is a singleton taken from the one shared database instance, so all DAO users
        // share the same Room database.
        single {
            val database: AppDatabase = get()
            database.contentDao()
        }

        single {
            val database: AppDatabase = get()
            database.adDao()
        }

        single {
            // The Application registered with Koin must be an AppLormelia, or this cast
            // throws on first resolution.
            ImageUrlBuilder((get<Application>() as AppLormelia).baseUrl)
        }

        single {
            // The five get() calls are matched by type, so any constructor parameter change needs
            // a matching definition in a loaded module.
            DataRepository(get(), get(), get(), get(), get())
        }
    }

    @JvmField
    val networkModule = module {
        single(definition = HttpLoggingInterceptorFactory.instance)
        // bind also registers this same singleton under OkHttp's Interceptor type, so it can be
        // looked up by that type as well as its own.
        single(definition = AuthHeaderInterceptorFactory.instance) bind Interceptor::class
        single(definition = OkHttpClientFactory.instance)
        single(definition = RetrofitDefinition.instance)
        single { ApiServiceFactory.instance(get()) }
        single(definition = DownloaderFactory.instance)
    }

    @JvmField
    val viewModelModule = module {
        // viewModel definitions give each ViewModelStore owner its own instance instead of one
        // app-wide singleton.
        viewModel(definition = MainViewModelFactory.instance)
        viewModel(definition = DownloadViewModelFactory.instance)
    }

    @JvmField
    val utilModule = module {
        single { ConfigPreferences(get()) }
        single { ProviderAuthority(get()) }
    }

    @JvmField
    val adsModule = module {
        single(definition = InterstitialAdHolderDefinition.instance)
        single(definition = AdHolderDefinition.instance)
        single(definition = BannerAdManagerDefinition.instance)
        single(definition = IronSourceBannerProviderDefinition.instance)
        single(definition = AdsManagerDefinition.instance)
    }
}
