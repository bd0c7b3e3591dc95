package com.topjohnwu.magisk.core.model.module

import org.json.JSONObject

/**
 * A module's update, as its update JSON (module.prop `updateJson`) describes it.
 */
class OnlineModule(
    val version: String,
    val versionCode: Int,
    val zipUrl: String,
    val changelog: String,
) {
    constructor(json: JSONObject) : this(
        json.optString("version"),
        json.optInt("versionCode", -1),
        json.optString("zipUrl"),
        json.optString("changelog"),
    )
}
