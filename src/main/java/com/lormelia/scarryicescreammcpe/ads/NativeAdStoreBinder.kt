/*
 * Callable that copies the native ad's store name into the full layout's adStore text field.
 */
package com.lormelia.scarryicescreammcpe.ads

import com.lormelia.scarryicescreammcpe.databinding.NativeAdCardBinding
import com.lormelia.scarryicescreammcpe.databinding.NativeAdLayoutBinding
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdStoreBinder(
    private val binding: NativeAdLayoutBinding,
    private val nativeAd: NativeAd,
    adBinding: NativeAdCardBinding,
) : () -> Unit {
    override fun invoke() {
        binding.adStore.text = nativeAd.store
    }
}
