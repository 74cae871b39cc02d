/*
 * Room generates the implementation. Both calls suspend, so they run from a coroutine, and the
 * read returns every stored ad model with no filter or order.
 */
package com.lormelia.scarryicescreammcpe.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lormelia.scarryicescreammcpe.model.AdModelLormelia

@Dao
interface AdDao {
    /** A network's refetched ad units replace its row. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAds(ads: List<AdModelLormelia>)

    @Query("SELECT * FROM AdModelLormelia")
    suspend fun getAds(): List<AdModelLormelia>
}
