package com.lormelia.scarryicescreammcpe.ads

import android.widget.ImageView
import androidx.fragment.app.i0
import com.lormelia.scarryicescreammcpe.databinding.NativeAdCompactLayoutBinding
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Expects an ad that carries an icon, since the icon's drawable is read directly.
 */
class NativeAdIconBinder(
    private val binding: NativeAdCompactLayoutBinding,
    private val nativeAd: NativeAd,
    adBinding: i0,
) : () -> Unit {
    override fun invoke() {
        (binding.icon as ImageView).setImageDrawable(nativeAd.icon.drawable)
    }
}
