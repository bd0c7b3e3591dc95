/*
 * Room database holding the repositories and online_modules tables, shared as one process-wide
 * instance that exposes both DAOs.
 */
package com.topjohnwu.magisk.core.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [RepoEntity::class, OnlineModuleEntity::class],
    version = 1
)
abstract class RepoDatabase : RoomDatabase() {
    abstract fun repoDao(): RepoDao
    abstract fun moduleDao(): OnlineModuleDao

    companion object {
        @Volatile
        private var INSTANCE: RepoDatabase? = null

        fun getInstance(context: Context): RepoDatabase {
            // Double-checked locking: the volatile read skips the lock once built, and the inner
            // check keeps two threads from building separate databases.
            return INSTANCE ?: synchronized(this) {
                // A schema version change with no migration drops and recreates the tables, losing
                // stored rows.
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    RepoDatabase::class.java,
                    "repo_database"
                )
                .fallbackToDestructiveMigration()
                .build().also { INSTANCE = it }
            }
        }
    }
}
