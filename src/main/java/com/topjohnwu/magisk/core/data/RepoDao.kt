/*
 * Declares the suspend Room queries on the repositories table: listing sorted by name, all or only
 * enabled rows, lookup and delete by url, enable toggling, and upserts.
 */
package com.topjohnwu.magisk.core.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RepoDao {

    @Query("SELECT * FROM repositories ORDER BY name ASC")
    suspend fun getAll(): List<RepoEntity>

    @Query("SELECT * FROM repositories WHERE enabled = 1 ORDER BY name ASC")
    suspend fun getEnabled(): List<RepoEntity>

    @Query("SELECT * FROM repositories WHERE url = :url")
    suspend fun getByUrl(url: String): RepoEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(repo: RepoEntity)

    /**
     * REPLACE means a row whose key already exists is overwritten rather than raising a conflict
     * error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(repos: List<RepoEntity>)

    @Query("DELETE FROM repositories WHERE url = :url")
    suspend fun delete(url: String)

    /**
     * A url with no row updates nothing and raises no error.
     */
    @Query("UPDATE repositories SET enabled = :enabled WHERE url = :url")
    suspend fun setEnabled(url: String, enabled: Boolean)

    @Query("DELETE FROM repositories")
    suspend fun deleteAll()
}
