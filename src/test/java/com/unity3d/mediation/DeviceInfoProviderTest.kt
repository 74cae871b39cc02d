/*
 * Checks how DeviceInfoProvider describes the device under Robolectric: make, model and API level
 * come from Build, the connection type from the active network, and the device type from the UI
 * mode, phone type and screen size. Shadows of the system services set each input before the
 * provider reads it.
 */
package com.unity3d.mediation

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.telephony.TelephonyManager
import com.lormelia.scarryicescreammcpe.AppTestBase
import com.unity3d.mediation.deviceinfo.ConnectionType
import com.unity3d.mediation.deviceinfo.DeviceInfoProvider
import com.unity3d.mediation.deviceinfo.DeviceType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWebSettings

class DeviceInfoProviderTest : AppTestBase() {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * A shadow of the app's ConnectivityManager; setting its active network changes what the
     * provider reads.
     */
    private val connectivity get() = shadowOf(context.getSystemService(ConnectivityManager::class.java))

    /**
     * A connected, available network of the given type, with subtype 0.
     */
    private fun network(type: Int) =
        ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED)

    @Test
    fun describesThePhoneAndReadsTheConnectionOnEveryCall() {
        connectivity.setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI))
        ShadowWebSettings.setDefaultUserAgent("Agent/1")
        val provider = DeviceInfoProvider(context)

        val info = provider.createDeviceInfo()
        assertEquals(listOf(Build.MANUFACTURER, Build.MODEL, Build.VERSION.SDK_INT), listOf(info.make, info.model, info.apiLevel))
        // The locale is Robolectric's default, en-US.
        assertEquals(listOf(ConnectionType.WIFI, DeviceType.PHONE, "Agent/1", "en-US"),
            listOf(info.connectionType, info.deviceType, info.userAgent, info.locale))
        // baseDeviceInfo reads the network again on each call: mobile gives CELLULAR, and no
        // active network (null) gives OTHER.
        connectivity.setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE))
        assertEquals(ConnectionType.CELLULAR, provider.baseDeviceInfo.connectionType)
        connectivity.setActiveNetworkInfo(null)
        assertEquals(ConnectionType.OTHER, provider.baseDeviceInfo.connectionType)
    }

    @Test
    fun tellsTvTabletAndOtherDevicesApart() {
        val uiMode = shadowOf(context.getSystemService(UiModeManager::class.java))
        uiMode.setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION)
        assertEquals(DeviceType.TV, DeviceInfoProvider(context).deviceType)
        uiMode.setCurrentModeType(Configuration.UI_MODE_TYPE_NORMAL)
        // Normal UI mode with no telephony gives OTHER, while the first test's default phone gives
        // PHONE.
        shadowOf(context.getSystemService(TelephonyManager::class.java)).setPhoneType(TelephonyManager.PHONE_TYPE_NONE)
        assertEquals(DeviceType.OTHER, DeviceInfoProvider(context).deviceType)
        // A large screen gives TABLET even with no telephony, so screen size is checked before
        // phone type.
        RuntimeEnvironment.setQualifiers("+large")
        assertEquals(DeviceType.TABLET, DeviceInfoProvider(context).deviceType)
    }
}
