/*
 * Callable that writes the native ad's price into the full layout's adPrice text, read straight
 * from the binding.
 */
package com.lormelia.scarryicescreammcpe.ads

import com.lormelia.scarryicescreammcpe.databinding.NativeAdCardBinding
import com.lormelia.scarryicescreammcpe.databinding.NativeAdLayoutBinding
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdPriceBinder(
    private val binding: NativeAdLayoutBinding,
    private val nativeAd: NativeAd,
    adBinding: NativeAdCardBinding,
) : () -> Unit {
    override fun invoke() {
        binding.adPrice.text = nativeAd.price
    }
}
