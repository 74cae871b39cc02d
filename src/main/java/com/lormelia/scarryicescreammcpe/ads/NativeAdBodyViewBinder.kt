/*
 * Callable that puts the native ad's body text into the full layout's adBody field, reading it
 * directly from the binding.
 */
package com.lormelia.scarryicescreammcpe.ads

import com.lormelia.scarryicescreammcpe.databinding.NativeAdCardBinding
import com.lormelia.scarryicescreammcpe.databinding.NativeAdLayoutBinding
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdBodyViewBinder(
    private val binding: NativeAdLayoutBinding,
    private val nativeAd: NativeAd,
    adBinding: NativeAdCardBinding,
) : () -> Unit {
    override fun invoke() {
        binding.adBody.text = nativeAd.body
    }
}
