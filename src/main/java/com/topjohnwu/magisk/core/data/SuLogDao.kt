/*
 * Room access to the su log table: read it all, add one entry, or empty it.
 */
package com.topjohnwu.magisk.core.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.topjohnwu.magisk.core.model.su.SuLog

@Dao
interface SuLogDao {

    /** Newest first. */
    @Query("SELECT * FROM logs ORDER BY time DESC")
    suspend fun fetchAll(): List<SuLog>

    @Insert
    suspend fun insert(log: SuLog)

    @Query("DELETE FROM logs")
    suspend fun deleteAll()
}
