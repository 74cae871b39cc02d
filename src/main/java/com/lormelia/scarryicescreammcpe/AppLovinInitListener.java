/*
 * A shared callback that is passed to AppLovin's initializeSdk. The single instance is reused, and
 * the SDK becoming ready triggers no further work.
 */
package com.lormelia.scarryicescreammcpe;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public final class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {

    public static final AppLovinInitListener instance = new AppLovinInitListener();

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        // Nothing to do once the SDK is ready.
    }
}
