/*
 * Declares the Room database the two DAO accessors come from; registering StringListConverter at
 * database level lets any entity's List<String> column be stored.
 */
package com.lormelia.scarryicescreammcpe.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.lormelia.scarryicescreammcpe.model.AdModelLormelia
import com.lormelia.scarryicescreammcpe.model.Resource
import com.lormelia.scarryicescreammcpe.model.ResourceProperties

@Database(
    entities = [Resource::class, ResourceProperties::class, AdModelLormelia::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(StringListConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun contentDao(): ResourceDao
    abstract fun adDao(): AdDao
}
