/*
 * Callable that writes the native ad's advertiser text into the full layout's adAdvertiser field,
 * with no cast needed.
 */
package com.lormelia.scarryicescreammcpe.ads

import android.widget.FrameLayout
import com.lormelia.scarryicescreammcpe.databinding.NativeAdLayoutBinding
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdAdvertiserFrameBinder(
    private val binding: NativeAdLayoutBinding,
    private val nativeAd: NativeAd,
    frame: FrameLayout
) : () -> Unit {
    override fun invoke() {
        binding.adAdvertiser.text = nativeAd.advertiser
    }
}
