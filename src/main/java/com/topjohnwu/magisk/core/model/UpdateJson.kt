package com.topjohnwu.magisk.core.model

import com.squareup.moshi.JsonClass

// Fallback to empty magisk info if missing
@JsonClass(generateAdapter = true)
class UpdateJson(
    val magisk: UpdateInfo = UpdateInfo(),
)
