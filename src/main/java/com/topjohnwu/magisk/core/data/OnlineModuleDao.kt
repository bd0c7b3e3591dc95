/*
 * Defines the Room queries on the online_modules table. They cover replacing inserts, lookups by
 * id, by repoUrl or by a text match, an update check against a version code, deletions and a row
 * count, and every call suspends.
 */
package com.topjohnwu.magisk.core.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface OnlineModuleDao {

    /**
     * Rows that clash on a key are overwritten, so inserting a refreshed list again updates
     * entries in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(modules: List<OnlineModuleEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(module: OnlineModuleEntity)

    @Query("SELECT * FROM online_modules WHERE id = :id")
    suspend fun getById(id: String): OnlineModuleEntity?

    @Query("SELECT * FROM online_modules WHERE repoUrl = :repoUrl ORDER BY name ASC")
    suspend fun getByRepo(repoUrl: String): List<OnlineModuleEntity>

    @Query("SELECT * FROM online_modules ORDER BY name ASC")
    suspend fun getAll(): List<OnlineModuleEntity>

    /**
     * One currentVersionCode is compared with every listed id, so this finds rows above a single
     * shared threshold.
     */
    @Query("SELECT * FROM online_modules WHERE id IN (:ids) AND versionCode > :currentVersionCode")
    suspend fun getUpdatable(
        ids: List<String>,
        currentVersionCode: Int,
    ): List<OnlineModuleEntity>

    /**
     * Matches the text anywhere in name, description or author, and % or _ in the query act as
     * LIKE wildcards.
     */
    @Query(
        "SELECT * FROM online_modules " +
        "WHERE name LIKE '%' || :query || '%' " +
        "OR description LIKE '%' || :query || '%' " +
        "OR author LIKE '%' || :query || '%' " +
        "ORDER BY name ASC"
    )
    suspend fun search(query: String): List<OnlineModuleEntity>

    @Query("DELETE FROM online_modules WHERE repoUrl = :repoUrl")
    suspend fun deleteByRepo(repoUrl: String)

    @Query("DELETE FROM online_modules WHERE id = :id")
    suspend fun deleteById(id: String)

    @Query("DELETE FROM online_modules")
    suspend fun deleteAll()

    @Query("SELECT COUNT(*) FROM online_modules")
    suspend fun count(): Int
}
