/*
 * A callable that, when invoked, copies the native ad's advertiser name into the adAdvertiser view
 * of the native ad layout binding.
 */
package com.lormelia.scarryicescreammcpe.ads

import com.lormelia.scarryicescreammcpe.databinding.NativeAdLayoutBinding
import com.google.android.gms.ads.nativead.NativeAd

internal class AdvertiserTextAction(private val binding: NativeAdLayoutBinding, private val nativeAd: NativeAd) : () -> Unit {
    override fun invoke() {
        binding.adAdvertiser.text = nativeAd.advertiser
    }
}
