/*
 * Keeps server data and local state in separate tables so each can be written on its own. Resource
 * rows are refreshed on insert, while a properties row is created only once. The paged read joins
 * the two tables, so a resource appears only once its properties row exists.
 */
package com.lormelia.scarryicescreammcpe.database

import androidx.lifecycle.LiveData
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lormelia.scarryicescreammcpe.model.RawResourceDto
import com.lormelia.scarryicescreammcpe.model.Resource
import com.lormelia.scarryicescreammcpe.model.ResourceProperties

/**
 * The content DAO: resources as fetched, and per resource the flags the user's actions set.
 */
@Dao
interface ResourceDao {
    /** A refetched resource replaces its row. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertResources(resources: List<Resource>)

    /** Existing rows are kept, so downloaded and unlocked survive a refetch. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertResourceProperties(properties: List<ResourceProperties>)

    /**
     * When no properties row matches the id, the update changes nothing and raises no error.
     */
    @Query("UPDATE ResourceProperties SET unlocked = :unlocked WHERE resourceId = :id")
    suspend fun updateUnlocked(id: Int, unlocked: Boolean)

    @Query("UPDATE ResourceProperties SET downloaded = :downloaded WHERE resourceId = :id")
    suspend fun updateDownloaded(id: Int, downloaded: Boolean)

    /**
     * Room re-emits after the flag updates above, and the value is null while no row matches.
     */
    @Query("SELECT * FROM ResourceProperties WHERE resourceId = :id")
    fun getPropertiesLiveData(id: Int): LiveData<ResourceProperties>

    /**
     * Columns are listed one by one to fit RawResourceDto; desc is quoted because it is an SQL
     * keyword, and ORDER BY r.id keeps the order of pages stable.
     */
    @Query(
        "SELECT r.images, r.updatedAt, r.userId, r.rewarded, r.name, r.files, r.createdAt, r.id, " +
            "r.category, r.version, r.`desc`, p.downloaded, p.unlocked " +
            "FROM Resource r INNER JOIN ResourceProperties p ON p.resourceId = r.id " +
            "WHERE r.category = :category AND r.apkId = :apkId ORDER BY r.id"
    )
    fun getResources(category: String, apkId: Int): PagingSource<Int, RawResourceDto>
}
