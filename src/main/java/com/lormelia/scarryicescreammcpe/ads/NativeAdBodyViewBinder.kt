package com.lormelia.scarryicescreammcpe.ads

import androidx.fragment.app.i0
import com.lormelia.scarryicescreammcpe.databinding.NativeAdLayoutBinding
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Writes the ad's body into the full layout's adBody view when invoked.
 */
class NativeAdBodyViewBinder(
    private val binding: NativeAdLayoutBinding,
    private val nativeAd: NativeAd,
    adBinding: i0,
) : () -> Unit {
    override fun invoke() {
        binding.adBody.text = nativeAd.body
    }
}
