/*
 * Bundles a binding and an ad into a no-argument action, so the body text is read and copied only
 * when the action is invoked, not when it is built.
 */
package com.lormelia.scarryicescreammcpe.ads

import android.widget.FrameLayout
import com.lormelia.scarryicescreammcpe.databinding.NativeAdLayoutBinding
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Writes the ad's body into the full layout's adBody view; the frame is not kept.
 */
class AdBodyBinder(
    private val binding: NativeAdLayoutBinding,
    private val nativeAd: NativeAd,
    frame: FrameLayout
) : () -> Unit {
    override fun invoke() {
        binding.adBody.text = nativeAd.body
    }
}
