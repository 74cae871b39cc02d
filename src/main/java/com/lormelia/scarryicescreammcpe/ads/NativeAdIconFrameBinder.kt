/*
 * Callable that sets the compact layout's icon image from the ad's icon drawable. It needs an
 * ImageView and a non-null icon.
 */
package com.lormelia.scarryicescreammcpe.ads

import android.widget.FrameLayout
import android.widget.ImageView
import com.lormelia.scarryicescreammcpe.databinding.NativeAdCompactLayoutBinding
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdIconFrameBinder(
    private val binding: NativeAdCompactLayoutBinding,
    private val nativeAd: NativeAd,
    frame: FrameLayout
) : () -> Unit {
    override fun invoke() {
        (binding.icon as ImageView).setImageDrawable(nativeAd.icon.drawable)
    }
}
