/*
 * Suspending call that returns the installed local modules from LocalModule.installed().
 */
package app.ui.module

import com.topjohnwu.magisk.core.model.module.LocalModule

suspend fun installedModules() = LocalModule.installed()
