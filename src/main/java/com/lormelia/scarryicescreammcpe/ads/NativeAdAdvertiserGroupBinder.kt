/*
 * Callable that sets the compact layout's adAdvertiser text from the native ad. It casts the view
 * to TextView, which throws if it is another type.
 */
package com.lormelia.scarryicescreammcpe.ads

import android.widget.FrameLayout
import android.widget.TextView
import com.lormelia.scarryicescreammcpe.databinding.NativeAdCompactLayoutBinding
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdAdvertiserGroupBinder(
    private val binding: NativeAdCompactLayoutBinding,
    private val nativeAd: NativeAd,
    frame: FrameLayout
) : () -> Unit {
    override fun invoke() {
        (binding.adAdvertiser as TextView).text = nativeAd.advertiser
    }
}
