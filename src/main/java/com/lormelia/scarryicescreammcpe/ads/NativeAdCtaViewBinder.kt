/*
 * Callable that labels the full layout's adCallToAction view with the native ad's callToAction
 * text, taken straight from the binding.
 */
package com.lormelia.scarryicescreammcpe.ads

import com.lormelia.scarryicescreammcpe.databinding.NativeAdCardBinding
import com.lormelia.scarryicescreammcpe.databinding.NativeAdLayoutBinding
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdCtaViewBinder(
    private val binding: NativeAdLayoutBinding,
    private val nativeAd: NativeAd,
    adBinding: NativeAdCardBinding,
) : () -> Unit {
    override fun invoke() {
        binding.adCallToAction.text = nativeAd.callToAction
    }
}
