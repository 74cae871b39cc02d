/*
 * Bundles a binding and an ad into a no-argument action; the price text is read from the ad and
 * written only when the action is invoked.
 */
package com.lormelia.scarryicescreammcpe.ads

import android.widget.FrameLayout
import com.lormelia.scarryicescreammcpe.databinding.NativeAdLayoutBinding
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Writes the ad's price into adPrice; a null price leaves it empty. The frame is not kept.
 */
class AdPriceBinder(
    private val binding: NativeAdLayoutBinding,
    private val nativeAd: NativeAd,
    frame: FrameLayout
) : () -> Unit {
    override fun invoke() {
        binding.adPrice.text = nativeAd.price
    }
}
