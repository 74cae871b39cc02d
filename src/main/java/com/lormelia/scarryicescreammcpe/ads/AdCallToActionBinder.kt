/*
 * Bundles a binding and an ad into a no-argument action; the call-to-action label reaches the
 * button only when the action is invoked, and is read from the ad at that moment.
 */
package com.lormelia.scarryicescreammcpe.ads

import android.widget.FrameLayout
import com.lormelia.scarryicescreammcpe.databinding.NativeAdLayoutBinding
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Writes the ad's call to action into the full layout's button text; the frame is not kept.
 */
class AdCallToActionBinder(
    private val binding: NativeAdLayoutBinding,
    private val nativeAd: NativeAd,
    frame: FrameLayout
) : () -> Unit {
    override fun invoke() {
        binding.adCallToAction.text = nativeAd.callToAction
    }
}
