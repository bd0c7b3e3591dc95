/*
 * Room table row for a module listed by a repository, keyed by id plus repoUrl so one module id
 * can appear once per repository; lastUpdated defaults to construction time in milliseconds.
 */
package com.topjohnwu.magisk.core.data

import androidx.room.Entity

@Entity(
    tableName = "online_modules",
    primaryKeys = ["id", "repoUrl"]
)
data class OnlineModuleEntity(
    val id: String,
    val repoUrl: String,
    val name: String,
    val version: String,
    val versionCode: Int,
    val author: String,
    val description: String,
    val downloadUrl: String,
    val lastUpdated: Long = System.currentTimeMillis(),
    // Extra fields
    val license: String = "",
    val homepage: String = "",
    val donate: String = "",
    val support: String = ""
)
