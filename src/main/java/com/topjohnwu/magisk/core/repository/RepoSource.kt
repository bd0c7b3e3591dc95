package com.topjohnwu.magisk.core.repository

/**
 * One module repository: its name, base URL, module count and description from the catalogue, and
 * whether the user has it enabled.
 */
data class RepoSource(
    val name: String,
    val url: String,
    val modulesCount: Int? = null,
    val description: String? = null,
    val isEnabled: Boolean
) {
    /** The screens read the flag under this name. */
    val enabled: Boolean get() = isEnabled
}
