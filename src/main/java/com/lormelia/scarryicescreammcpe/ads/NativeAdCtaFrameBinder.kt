/*
 * Callable that copies the native ad's callToAction into the compact layout's adCallToAction,
 * which is cast to Button.
 */
package com.lormelia.scarryicescreammcpe.ads

import android.widget.Button
import android.widget.FrameLayout
import com.lormelia.scarryicescreammcpe.databinding.NativeAdCompactLayoutBinding
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdCtaFrameBinder(
    private val binding: NativeAdCompactLayoutBinding,
    private val nativeAd: NativeAd,
    frame: FrameLayout
) : () -> Unit {
    override fun invoke() {
        (binding.adCallToAction as Button).text = nativeAd.callToAction
    }
}
