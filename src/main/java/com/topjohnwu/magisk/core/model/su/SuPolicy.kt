package com.topjohnwu.magisk.core.model.su

/**
 * One row of the daemon's `policies` table. policy: 2 allows, 1 denies. until: 0 means no time
 * limit.
 */
data class SuPolicy(
    val uid: Int,
    var policy: Int,
    var until: Long,
    var logging: Boolean,
    var notification: Boolean,
)
