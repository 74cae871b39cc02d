/*
 * Room table of local flags for one resource, one row per resourceId; each flag defaults to false.
 */
package com.lormelia.scarryicescreammcpe.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
data class ResourceProperties(
	@PrimaryKey
	val resourceId: Int = 0,
	val category: String = "",
	val rewarded: Boolean = false,
	val downloaded: Boolean = false,
	val unlocked: Boolean = false,
)
