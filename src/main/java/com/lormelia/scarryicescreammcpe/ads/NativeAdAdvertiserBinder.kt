/*
 * Callable that copies the Google native ad's advertiser into the compact layout's adAdvertiser
 * view. That view must be a TextView, or the cast throws.
 */
package com.lormelia.scarryicescreammcpe.ads

import android.widget.TextView
import com.lormelia.scarryicescreammcpe.databinding.NativeAdCardBinding
import com.lormelia.scarryicescreammcpe.databinding.NativeAdCompactLayoutBinding
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdAdvertiserBinder(
    private val binding: NativeAdCompactLayoutBinding,
    private val nativeAd: NativeAd,
    adBinding: NativeAdCardBinding,
) : () -> Unit {
    override fun invoke() {
        (binding.adAdvertiser as TextView).text = nativeAd.advertiser
    }
}
