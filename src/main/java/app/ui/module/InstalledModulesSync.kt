/*
 * Returns the current list of installed modules from LocalModule.installed().
 */
package app.ui.module

import com.topjohnwu.magisk.core.model.module.LocalModule

suspend fun installedModulesSync() = LocalModule.installed()
