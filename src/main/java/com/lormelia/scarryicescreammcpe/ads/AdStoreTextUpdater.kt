/*
 * Implements a no-argument function that, each time it is called, copies the native ad's store
 * name into the adStore text view of the bound layout.
 */
package com.lormelia.scarryicescreammcpe.ads

import android.widget.FrameLayout

import com.lormelia.scarryicescreammcpe.databinding.NativeAdLayoutBinding
import com.google.android.gms.ads.nativead.NativeAd

class AdStoreTextUpdater(
    private val binding: NativeAdLayoutBinding,
    private val nativeAd: NativeAd,
    private val layout: FrameLayout
) : () -> Unit {
    override fun invoke() {
        val binding = binding
        binding.adStore.text = nativeAd.store
    }
}
