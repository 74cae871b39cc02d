/*
 * Bundles a binding and an ad into a no-argument action that, when invoked, shows the drawable of
 * the ad's icon in the full layout's icon view.
 */
package com.lormelia.scarryicescreammcpe.ads

import android.widget.FrameLayout
import com.lormelia.scarryicescreammcpe.databinding.NativeAdLayoutBinding
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Expects an ad with an icon; its drawable is read without a null check. The frame is not kept.
 */
class AdIconBinder(
    private val binding: NativeAdLayoutBinding,
    private val nativeAd: NativeAd,
    frame: FrameLayout
) : () -> Unit {
    override fun invoke() {
        binding.icon.setImageDrawable(nativeAd.icon.drawable)
    }
}
