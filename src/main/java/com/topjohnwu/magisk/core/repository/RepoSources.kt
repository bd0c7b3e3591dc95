package com.topjohnwu.magisk.core.repository

/**
 * Where the repository catalogue and the default repositories live. Both are settings: the system
 * property `magisk.repo.catalogue` replaces the catalogue URL, and `magisk.repo.defaults` (URLs
 * separated by commas) gives the repositories enabled before the user picks any.
 */
object RepoSources {

    const val DEFAULT_CATALOGUE_URL = "https://mmrl.dev/api/repositories.json"

    val CATALOGUE_URL: String
        get() = System.getProperty("magisk.repo.catalogue")?.takeIf { it.isNotEmpty() }
            ?: DEFAULT_CATALOGUE_URL

    val DEFAULT_REPOS: List<String>
        get() = System.getProperty("magisk.repo.defaults").orEmpty()
            .split(',').map { it.trim() }.filter { it.isNotEmpty() }
}
