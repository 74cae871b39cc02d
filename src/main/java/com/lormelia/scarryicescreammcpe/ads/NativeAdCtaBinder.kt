/*
 * Callable that sets the compact layout's call-to-action button label from the native ad. The
 * adCallToAction view must be a Button, or the cast throws.
 */
package com.lormelia.scarryicescreammcpe.ads

import android.widget.Button
import com.lormelia.scarryicescreammcpe.databinding.NativeAdCardBinding
import com.lormelia.scarryicescreammcpe.databinding.NativeAdCompactLayoutBinding
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdCtaBinder(
    private val binding: NativeAdCompactLayoutBinding,
    private val nativeAd: NativeAd,
    adBinding: NativeAdCardBinding,
) : () -> Unit {
    override fun invoke() {
        (binding.adCallToAction as Button).text = nativeAd.callToAction
    }
}
