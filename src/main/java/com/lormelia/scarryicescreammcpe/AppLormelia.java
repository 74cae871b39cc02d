/*
 * Starts the ad SDKs and the Koin dependency graph when the process is created. onCreate
 * initializes Google Mobile Ads, Audience Network, Unity Mediation and AppLovin, each with its own
 * listener. It then builds the module list and starts Koin while holding a lock on the global
 * context. The native library loaded when the class loads backs the three string getters.
 */
package com.lormelia.scarryicescreammcpe;

import android.app.Application;

import com.lormelia.scarryicescreammcpe.injection.AppModules;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.unity3d.mediation.InitializationConfiguration;
import com.unity3d.mediation.UnityMediation;

import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.module.Module;

import java.util.List;

public final class AppLormelia extends Application {

    static {
        // This runs when the class is loaded, before onCreate, so the native methods below are
        // bound before any code can call them.
        System.loadLibrary("native-lib");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, AdMobInitListener.instance);
        AudienceNetworkAds.initialize(this);
        AdSettings.setTestMode(false);

        UnityMediation.initialize(InitializationConfiguration
                .builder()
                .setGameId(getString(R.string.unity))
                .setInitializationListener(new UnityMediationInitListener())
                .build());

        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.getInstance(this).initializeSdk(AppLovinInitListener.instance);


        List<Module> moduleList = kotlin.collections.CollectionsKt.listOf(new Module[]{
                AppModules.adsModule,
                AppModules.dataModule,
                AppModules.networkModule,
                AppModules.viewModelModule,
                AppModules.utilModule
        });

        AppDeclaration app = new AppDeclaration(this, moduleList);

        // Start Koin with the global context and the modules above
        GlobalContext koinContext = GlobalContext.INSTANCE;
        // Koin has to be started first, then have its modules applied through the declaration, and
        // only then create eager instances, because those need the declarations already loaded.
        // The lock keeps any other code that starts the global context from running in between.
        synchronized (koinContext) {
            KoinApplication koinApplication = KoinApplication.Companion.init();
            koinContext.startKoin(koinApplication);
            app.invoke(koinApplication);
            koinApplication.createEagerInstances();
        }
    }

    public final native String getBaseUrl();
    public final native String getSecretKeyName();
    public final native String getSecretKeyValue();
}
