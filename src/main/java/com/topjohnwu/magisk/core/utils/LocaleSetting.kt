package com.topjohnwu.magisk.core.utils

import com.topjohnwu.magisk.core.AppContext
import java.util.Locale

/**
 * The languages the language setting offers: the system default (empty tag) and each locale the
 * app's resources carry.
 */
object LocaleSetting {

    class Available(val tags: List<String>, val names: List<String>)

    val available: Available by lazy {
        val tags = AppContext.assets.locales.filter { it.isNotEmpty() }.sorted()
        Available(listOf("") + tags, listOf("") + tags.map { Locale.forLanguageTag(it).getDisplayName(Locale.forLanguageTag(it)) })
    }
}
