/*
 * Reads go through rows, which parses each printed line into a SuPolicy, and writes call exec
 * directly; all shell work runs on the IO dispatcher.
 */
package com.topjohnwu.magisk.core.data.magiskdb

import com.topjohnwu.magisk.core.model.su.SuPolicy
import com.topjohnwu.superuser.Shell
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The daemon's `policies` table, read and written through `magisk --sqlite`, which prints each
 * row as `col=value|col=value`. Values are bound to the SQL's ?1, ?2, ... by the daemon.
 */
class PolicyDao {

    suspend fun fetchAll(): List<SuPolicy> = rows("SELECT uid, policy, until, logging, notification FROM policies")

    /** The stored row of [uid], or null when it has none. */
    suspend fun fetch(uid: Int): SuPolicy? =
        rows("SELECT uid, policy, until, logging, notification FROM policies WHERE uid=?1", uid).firstOrNull()

    private suspend fun rows(sql: String, vararg values: Any): List<SuPolicy> = withContext(Dispatchers.IO) {
        exec(sql, *values).mapNotNull { row ->
            val map = row.split('|').associate { it.substringBefore('=') to it.substringAfter('=') }
            val uid = map["uid"]?.toIntOrNull() ?: return@mapNotNull null
            SuPolicy(
                uid,
                map["policy"]?.toIntOrNull() ?: 0,
                map["until"]?.toLongOrNull() ?: 0L,
                map["logging"] == "1",
                map["notification"] == "1",
            )
        }
    }

    suspend fun update(policy: SuPolicy) {
        withContext(Dispatchers.IO) {
            exec(
                "REPLACE INTO policies (uid,policy,until,logging,notification) VALUES(?1,?2,?3,?4,?5)",
                policy.uid, policy.policy, policy.until,
                if (policy.logging) 1 else 0, if (policy.notification) 1 else 0
            )
        }
    }

    suspend fun delete(uid: Int) {
        withContext(Dispatchers.IO) { exec("DELETE FROM policies WHERE uid=?1", uid) }
    }

    /**
     * Every argument is put in single quotes, with each embedded quote written as '\'' so the
     * shell keeps it as one word; delete(10123) sends the SQL and '10123' as separate arguments.
     */
    private fun exec(sql: String, vararg values: Any): List<String> =
        Shell.cmd((listOf("magisk", "--sqlite", sql) + values.map { it.toString() })
            .joinToString(" ") { "'" + it.replace("'", "'\\''") + "'" }).exec().out
}
