package com.lormelia.scarryicescreammcpe.model

import androidx.annotation.Keep

/**
 * Every field has a default, so all flags start false.
 */
@Keep
data class ResourceProperties(
	val resourceId: Int = 0,
	val category: String = "",
	val rewarded: Boolean = false,
	val downloaded: Boolean = false,
	val unlocked: Boolean = false,
)
