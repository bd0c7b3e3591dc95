package com.topjohnwu.magisk.core.model.su

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One su request, as stored in the `logs` table of the su-log database (columns as in
 * SuLogDatabase_Impl).
 */
@Entity(tableName = "logs")
class SuLog(
    val fromUid: Int,
    val toUid: Int,
    val fromPid: Int,
    val packageName: String,
    val appName: String,
    val command: String,
    val action: Int,
    val target: Int,
    val context: String,
    val gids: String,
    val time: Long = System.currentTimeMillis(),
) {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
