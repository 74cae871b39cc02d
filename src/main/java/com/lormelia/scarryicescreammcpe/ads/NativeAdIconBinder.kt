/*
 * Callable that draws the native ad's icon in the compact layout's icon view. The view must be an
 * ImageView, and the ad must have an icon, or reading drawable throws.
 */
package com.lormelia.scarryicescreammcpe.ads

import android.widget.ImageView
import com.lormelia.scarryicescreammcpe.databinding.NativeAdCardBinding
import com.lormelia.scarryicescreammcpe.databinding.NativeAdCompactLayoutBinding
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdIconBinder(
    private val binding: NativeAdCompactLayoutBinding,
    private val nativeAd: NativeAd,
    adBinding: NativeAdCardBinding,
) : () -> Unit {
    override fun invoke() {
        (binding.icon as ImageView).setImageDrawable(nativeAd.icon.drawable)
    }
}
