/*
 * Draws the status badges of one module card inside a FlowRow. Each badge is chosen from the
 * module's flags, the constructor booleans and two shared mutable states. The caller builds a
 * ModuleCardBadges with its data, then invokes it like a composable and passes its FlowRowScope.
 * Once the module is marked removed, only the removed badge and the reboot badge remain. The WebUI
 * and action badges also need the enabled state. The states are read during composition, so
 * toggling either one recomposes the row and adds or drops badges.
 */
package app.ui.module

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Code
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Extension
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import com.topjohnwu.magisk.core.model.module.LocalModule
import io.github.x0eg0.magisk.R

/**
 * The plain booleans are fixed for this instance. Only removedState and enabledState can change
 * what is shown after construction.
 */
class ModuleCardBadges(
    val module: LocalModule,
    val hasWebUi: Boolean,
    val hasAction: Boolean,
    val isVisible: Boolean,
    val showReboot: Boolean,
    val removedState: MutableState<Boolean>,
    val enabledState: MutableState<Boolean>
) {
    /**
     * Badges are emitted in a fixed order: removed, Zygisk, Riru, WebUI, action, the animated
     * item, then reboot. Reordering these calls reorders the row.
     */
    @Composable
    operator fun invoke(flowScope: FlowRowScope) {
        // Shown only while the module is marked removed, in error colours so it stands apart from
        // the feature badges.
        if (removedState.value) {
            val removedLabel = stringResource(R.string.status_removed)
            labelItem(removedLabel,
                MaterialTheme.colorScheme.errorContainer,
                MaterialTheme.colorScheme.onErrorContainer,
                null,
                icon = Icons.Default.Delete
            )
        }

        // The Zygisk and Riru badges follow the module's own flags and can both appear at once.
        // Each is dropped once the module is removed.
        if (module.isZygisk && !removedState.value) {
            val zyLabel = stringResource(R.string.zygisk)
            labelItem(zyLabel,
                MaterialTheme.colorScheme.primaryContainer,
                MaterialTheme.colorScheme.onPrimaryContainer,
                null,
                icon = Icons.Default.Extension
            )
        }

        if (module.isRiru && !removedState.value) {
            val riruLabel = stringResource(R.string.riru_module)
            labelItem(riruLabel,
                MaterialTheme.colorScheme.secondaryContainer,
                MaterialTheme.colorScheme.onSecondaryContainer,
                null,
                icon = Icons.Default.Extension
            )
        }

        // WebUI and action badges need enabled=true and removed=false. Disabling the module hides
        // them on the next recomposition even though hasWebUi or hasAction stays true.
        if (hasWebUi && enabledState.value && !removedState.value) {
            val webUILabel = stringResource(R.string.module_action_webui)
            labelItem(webUILabel,
                MaterialTheme.colorScheme.tertiaryContainer,
                MaterialTheme.colorScheme.onTertiaryContainer,
                null,
                icon = Icons.Default.Code
            )
        }

        if (hasAction && enabledState.value && !removedState.value) {
            val actionLabel = stringResource(R.string.module_action_action)
            labelItem(actionLabel,
                MaterialTheme.colorScheme.secondaryContainer,
                MaterialTheme.colorScheme.onSecondaryContainer,
                null,
                icon = Icons.Default.PlayArrow
            )
        }

        // Unlike the plain ifs above, this item stays in the composition. It fades in or out as
        // isVisible and the removed state change, instead of vanishing at once.
        flowScope.AnimatedVisibility(
            visible = isVisible && !removedState.value,
            enter = fadeIn(),
            exit = fadeOut(),
            content = { ModuleListLambdas.indexedLambda29(this, currentComposer, 0) }
        )

        // Depends only on showReboot, so a removed module can still show the reboot badge.
        if (showReboot) {
            val rebootLabel = stringResource(R.string.action_reboot)
            labelItem(rebootLabel,
                MaterialTheme.colorScheme.tertiaryContainer,
                MaterialTheme.colorScheme.onTertiaryContainer,
                null,
                icon = Icons.Default.Refresh
            )
        }
    }
}
