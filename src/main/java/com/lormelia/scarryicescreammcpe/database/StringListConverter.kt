/*
 * Room calls toJson when writing a List<String> column and fromJson when reading it; the anonymous
 * TypeToken keeps the element type, so Gson returns strings rather than raw objects.
 */
package com.lormelia.scarryicescreammcpe.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores a resource's image and file name lists as a JSON array.
 */
class StringListConverter {
    private val gson = Gson()

    @TypeConverter
    fun toJson(list: List<String>): String = gson.toJson(list)

    @TypeConverter
    fun fromJson(json: String): List<String> =
        gson.fromJson(json, object : TypeToken<List<String>>() {}.type)
}
