/*
 * Callable that sets the adStars rating from the native ad. It throws when starRating is null, so
 * call it only for rated ads.
 */
package com.lormelia.scarryicescreammcpe.ads

import android.widget.FrameLayout
import com.lormelia.scarryicescreammcpe.databinding.NativeAdLayoutBinding
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdStarsFrameBinder(
    private val binding: NativeAdLayoutBinding,
    private val nativeAd: NativeAd,
    frame: FrameLayout
) : () -> Unit {
    override fun invoke() {
        binding.adStars.rating = nativeAd.starRating!!.toFloat()
    }
}
