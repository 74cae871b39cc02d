/*
 * Gson-mapped set of four on/off switches, one per content kind: maps, skins, add-ons and
 * textures.
 */
package com.lormelia.scarryicescreammcpe.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so Kotlin code that builds this must pass all four values.
 */
@Keep
data class TabConfigLormelia(

	@field:SerializedName("isActiveMaps")
	val isActiveMaps: Boolean,

	@field:SerializedName("isActiveSkins")
	val isActiveSkins: Boolean,

	@field:SerializedName("isActiveAddOns")
	val isActiveAddOns: Boolean,

	@field:SerializedName("isActiveTextures")
	val isActiveTextures: Boolean
)
