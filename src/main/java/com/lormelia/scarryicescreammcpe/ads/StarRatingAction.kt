/*
 * A callable that sets the native ad layout's star rating bar to the ad's star rating, which must
 * be non-null when invoked.
 */
package com.lormelia.scarryicescreammcpe.ads

import com.lormelia.scarryicescreammcpe.databinding.NativeAdLayoutBinding
import com.google.android.gms.ads.nativead.NativeAd

internal class StarRatingAction(private val binding: NativeAdLayoutBinding, private val nativeAd: NativeAd) : () -> Unit {
    override fun invoke() {
        binding.adStars.rating = nativeAd.starRating!!.toFloat()
    }
}
