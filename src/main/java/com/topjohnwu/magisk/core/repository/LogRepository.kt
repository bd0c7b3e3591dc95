package com.topjohnwu.magisk.core.repository

import androidx.room.Room
import com.topjohnwu.magisk.core.AppContext
import com.topjohnwu.magisk.core.data.SuLogDatabase
import com.topjohnwu.magisk.core.model.su.SuLog
import com.topjohnwu.superuser.Shell
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The su request log (the app's su-log database) and the daemon's log file.
 */
class LogRepository {

    private val suLogDao by lazy {
        Room.databaseBuilder(AppContext, SuLogDatabase::class.java, "sulogs.db")
            .fallbackToDestructiveMigration(true)
            .build()
            .suLogDao()
    }

    suspend fun fetchSuLogs(): List<SuLog> = suLogDao.fetchAll()

    suspend fun insert(log: SuLog) = suLogDao.insert(log)

    suspend fun clearLogs() = suLogDao.deleteAll()

    /** The last [lines] lines of the daemon's log, read through the root shell. */
    suspend fun fetchMagiskLogs(lines: Int): String = withContext(Dispatchers.IO) {
        Shell.cmd("tail -n $lines $MAGISK_LOG").exec().out.joinToString("\n")
    }

    companion object {
        const val MAGISK_LOG = "/cache/magisk.log"
    }
}
