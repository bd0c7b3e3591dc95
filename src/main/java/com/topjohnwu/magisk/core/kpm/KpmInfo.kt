package com.topjohnwu.magisk.core.kpm

/** KPM 模块信息 */
data class KpmInfo(
    val name: String,
    val version: String = "",
    val author: String = "",
    val license: String = "",
    val description: String = "",
    val loaded: Boolean = false
)
