package com.lormelia.scarryicescreammcpe.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The server's record of this APK: its id (the APK_ID resources are filtered by) and the
 * application id it belongs to.
 */
@Keep
data class ApkModel(

	@field:SerializedName("id")
	val id: Int,

	@field:SerializedName("name")
	val name: String,

	@field:SerializedName("appId")
	val appId: String
)
