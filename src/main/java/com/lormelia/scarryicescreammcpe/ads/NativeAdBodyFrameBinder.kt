/*
 * Callable that copies the native ad's body into the compact layout's adBody, which must be a
 * TextView for the cast to succeed.
 */
package com.lormelia.scarryicescreammcpe.ads

import android.widget.FrameLayout
import android.widget.TextView
import com.lormelia.scarryicescreammcpe.databinding.NativeAdCompactLayoutBinding
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdBodyFrameBinder(
    private val binding: NativeAdCompactLayoutBinding,
    private val nativeAd: NativeAd,
    frame: FrameLayout
) : () -> Unit {
    override fun invoke() {
        (binding.adBody as TextView).text = nativeAd.body
    }
}
