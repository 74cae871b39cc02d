/*
 * Describes one downloadable item as it arrives in JSON, stores it as a Room table keyed by id,
 * and lets a list adapter show it as a RowItem. Each JSON key maps to a field through
 * SerializedName. Every field has a default, so a missing key leaves the default in place: an
 * empty string, empty list, zero or false.
 */
package com.lormelia.scarryicescreammcpe.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.lormelia.scarryicescreammcpe.viewLormelia.adapter.viewholder.RowItem
import com.google.gson.annotations.SerializedName

/**
 * Keep stops the shrinker from removing or renaming this class and its fields, which Gson and Room
 * reach by name. deletedAt is the only nullable field and stays null unless the JSON sets it.
 */
@Keep
// RowItem's type is no column.
@Entity(ignoredColumns = ["type"])
data class Resource(

	@field:SerializedName("images")
	val images: List<String> = emptyList(),

	@field:SerializedName("updated_at")
	val updatedAt: String = "",

	@field:SerializedName("user_id")
	val userId: Int = 0,

	@field:SerializedName("rewarded")
	val rewarded: Boolean = false,

	@field:SerializedName("name")
	val name: String = "",

	@field:SerializedName("files")
	val files: List<String> = emptyList(),

	@field:SerializedName("created_at")
	val createdAt: String = "",

	@field:SerializedName("id")
	@PrimaryKey
	val id: Int = 0,

	@field:SerializedName("category")
	val category: String = "",

	@field:SerializedName("version")
	val version: String = "",

	@field:SerializedName("desc")
	val desc: String = "",

	@field:SerializedName("deleted_at")
	val deletedAt: String? = null,

	@field:SerializedName("apk_id")
	val apkId: Int = 0
) : RowItem()
