/*
 * Room database whose only table is the su log, reached through suLogDao.
 */
package com.topjohnwu.magisk.core.data

import androidx.room.Database
import androidx.room.RoomDatabase
import com.topjohnwu.magisk.core.model.su.SuLog

@Database(entities = [SuLog::class], version = 2)
abstract class SuLogDatabase : RoomDatabase() {
    abstract fun suLogDao(): SuLogDao
}
