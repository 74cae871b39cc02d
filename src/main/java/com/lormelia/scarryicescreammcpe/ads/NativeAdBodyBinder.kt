/*
 * Callable that fills the compact layout's adBody view with the native ad's body text. The view is
 * cast to TextView, so a different view type throws.
 */
package com.lormelia.scarryicescreammcpe.ads

import android.widget.TextView
import com.lormelia.scarryicescreammcpe.databinding.NativeAdCardBinding
import com.lormelia.scarryicescreammcpe.databinding.NativeAdCompactLayoutBinding
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdBodyBinder(
    private val binding: NativeAdCompactLayoutBinding,
    private val nativeAd: NativeAd,
    adBinding: NativeAdCardBinding,
) : () -> Unit {
    override fun invoke() {
        (binding.adBody as TextView).text = nativeAd.body
    }
}
