package com.topjohnwu.magisk.core.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Represents a module repository.
 */
@Entity(tableName = "repositories")
data class RepoEntity(
    @PrimaryKey
    val url: String,           // Repository URL (used as unique identifier)
    val name: String,          // Display name
    val description: String = "",
    val modulesCount: Int = 0,
    val enabled: Boolean = true,
    val lastUpdated: Long = System.currentTimeMillis()
)
