/*
 * Renders one of several small pieces of Compose UI through a single two-argument function object:
 * a status dot with a label, a save icon, an install result row, a centered icon, a padded icon, a
 * message line and a mode title. The integer kind picks the piece and the boolean state picks
 * between its two icon, colour or text variants. Both fields are set once at construction, so each
 * instance always draws the same variant. Every explicit branch reads the composer and change mask
 * from its arguments, may skip, wraps its content in optional trace events and draws it through
 * composeIn.
 */
package app.ui.home

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Extension
import androidx.compose.material.icons.filled.Save
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material.icons.rounded.AddCircle
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.composeIn
import app.compose.libraryInternal
import app.ui.compose.AppColors
import kotlin.Function2 as ComposableFunction2
import io.github.x0eg0.magisk.R

/**
 * Composable content lambdas; [kind] selects the content and [state] switches
 * between its two variants.
 */
class ComposableLambdas(@JvmField val state: Boolean, @JvmField val kind: Int) : ComposableFunction2<Any?, Any?, Any?> {

    /**
     * p1 must be the Composer and p2 the Int change mask, or the casts in each branch throw; the
     * branches for kinds 2 to 5 hand both values on unchanged.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        // Kinds 0, 1, 6 to 10 and the else branch return this Unit; kinds 2 to 5 return whatever
        // libraryInternal returns.
        val result = Unit
        // Kind 11 and any value outside 0 to 10, negative ones included, fall to the else branch
        // and draw the mode title.
        return when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The first argument is false only when the low two bits of changed equal 2. For
                // example, changed = 2 gives false, so the composer may skip and the else branch
                // calls skipToGroupEnd; changed = 0, 1 or 3 gives true and the body runs.
                if (composer.shouldExecute((changed and 0x3) != 2, changed and 0x1)) {
                    // The start and end trace events are each guarded by the same check, so
                    // nothing is recorded unless tracing is already running.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            244062183,
                            changed,
                            -1,
                            "com.topjohnwu.magisk.ui.home.MagiskStatusCard.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:397)"
                        )
                    }
                    val companion = Modifier.Companion
                    val horizontalPadding = 12.dp
                    val spacing = 6f
                    // 12dp of padding left and right and 6dp top and bottom; the same 6dp is
                    // reused as the gap between the dot and the label in the row below.
                    val modifier = companion.padding(horizontalPadding, spacing.dp)
                    val centerVertically = Alignment.Companion.CenterVertically
                    val policy = Arrangement.spacedBy(spacing.dp)
                    composeIn(composer) { Row(modifier, policy, centerVertically) {
                    // An 8dp circle filled with the active colour when state is true and the
                    // inactive colour otherwise, for example 8dp dot, 6dp gap, then the label.
                    Box(
                        companion.size(8.dp).clip(CircleShape).background(
                            if (state) AppColors.activeStatus else AppColors.inactiveStatus
                        )
                    )
                    val groupKey: Int
                    val resId: Int
                    // Each variant gets its own group key, so switching state swaps the string
                    // lookup's group instead of reusing the other variant's.
                    if (state) {
                        groupKey = 249996046
                        resId = R.string.home_status_active
                    } else {
                        groupKey = 249997621
                        resId = R.string.home_status_not_installed
                    }
                    // key wraps stringResource so the looked-up text is tied to the group chosen
                    // above.
                    val text = key(groupKey) { stringResource(resId) }
                    val labelMedium = MaterialTheme.typography.labelMedium
                    Text(
                        text, color = Color.White,
                        fontWeight = FontWeight.SemiBold,
                        style = labelMedium
                    )
                    } }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Taken when the mask allows skipping; the composer jumps over this group and
                    // keeps what it drew last time.
                    composer.skipToGroupEnd()
                }
                result
            }

            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 0x3) != 2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            171480456,
                            changed,
                            -1,
                            "com.topjohnwu.magisk.ui.install.InstallProgressCard.<anonymous>.<anonymous>.<anonymous>.<anonymous> (InstallScreen.kt:779)"
                        )
                    }
                    // The icon's content description comes from a string resource, unlike the
                    // icons in kinds 6 to 8, which pass null.
                    composeIn(composer) { val save = Icons.Filled.Save
                    val contentDescription = stringResource(R.string.content_desc_save_log)
                    val tint: Color
                    if (state) {
                        // Each tint branch opens a replace group with its own key, and each must
                        // close it before Icon is called, or the groups would be unbalanced.
                        composer.startReplaceGroup(1583970543)
                        // also reads the primary colour first and only then closes the group, so
                        // the read happens inside it.
                        tint = MaterialTheme.colorScheme.primary.also { composer.endReplaceGroup() }
                    } else {
                        composer.startReplaceGroup(1583974266)
                        // Half-transparent onSurfaceVariant marks the disabled look when state is
                        // false.
                        tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(
                            alpha = 0.5f
                        )
                        composer.endReplaceGroup()
                    }
                    Icon(save, contentDescription, tint = tint) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                result
            }

            // Kinds 2 to 5 are library-internal (segmented button content); the app never
            // builds them.
            2 -> libraryInternal(state, p1 as Composer, p2 as Int)
            3 -> libraryInternal(state, p1 as Composer, p2 as Int)
            4 -> libraryInternal(state, p1 as Composer, p2 as Int)
            5 -> libraryInternal(state, p1 as Composer, p2 as Int)

            // Result row: a check icon with success text in primary when state is true, or an
            // error icon with failure text in the error colour when it is false.
            6 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 0x3) != 2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1537121450,
                            changed,
                            -1,
                            "com.topjohnwu.magisk.ui.module.ResultContent.<anonymous>.<anonymous> (ModuleInstallActivity.kt:589)"
                        )
                    }
                    val companion = Modifier.Companion
                    // The row fills the parent's width with 16dp on every side, and
                    // Arrangement.Center puts the icon, the 12dp gap and the text in the middle.
                    val modifier = companion.fillMaxWidth().padding(
                        16.dp
                    )
                    composeIn(composer) { Row(
                        modifier,
                        Arrangement.Center,
                        Alignment.Companion.CenterVertically
                    ) {
                    val filled = Icons.Filled
                    // The icon choice needs no group because it does not read any composition
                    // state.
                    val vector = if (state) filled.CheckCircle else filled.Error
                    val tint: Color
                    if (state) {
                        composer.startReplaceGroup(-1593057279)
                        tint = MaterialTheme.colorScheme.primary.also { composer.endReplaceGroup() }
                    } else {
                        composer.startReplaceGroup(-1593056033)
                        tint = MaterialTheme.colorScheme.error
                        composer.endReplaceGroup()
                    }
                    Icon(
                        vector,
                        null,
                        companion.size(28.dp),
                        tint
                    )
                    Spacer(companion.width(12.dp))
                    val groupKey: Int
                    val resId: Int
                    if (state) {
                        groupKey = -1593050007
                        resId = R.string.module_install_success
                    } else {
                        groupKey = -1593048312
                        resId = R.string.module_install_failed
                    }
                    val text = key(groupKey) { stringResource(resId) }
                    val theme = MaterialTheme
                    val titleMedium = theme.typography.titleMedium
                    val bold = FontWeight.Bold
                    val color: Color
                    // The title follows the same flag: primary on success and error on failure,
                    // the same colours as the icon.
                    if (state) {
                        // Both branches open a group and leave it open; the single endReplaceGroup
                        // after the if closes whichever one was opened.
                        composer.startReplaceGroup(-1593040895)
                        color = theme.colorScheme.primary
                    } else {
                        composer.startReplaceGroup(-1593039649)
                        color = theme.colorScheme.error
                    }
                    composer.endReplaceGroup()
                    Text(
                        text, color = color, fontWeight = bold, style = titleMedium
                    )
                    } }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                result
            }

            7 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 0x3) != 2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            2070551584,
                            changed,
                            -1,
                            "com.topjohnwu.magisk.ui.module.ConfirmContent.<anonymous>.<anonymous> (ModuleInstallActivity.kt:358)"
                        )
                    }
                    // Centered icon for a confirm screen: the extension icon on the primary
                    // container colour when state is true, the warning icon on the error container
                    // colour when it is false.
                    val center = Alignment.Companion.Center
                    val companion = Modifier.Companion
                    // Passing false leaves the child's minimum size unforced, so the 40dp icon
                    // keeps its size and sits centered.
                    // The box has no modifier of its own, so its size comes from the icon alone.
                    composeIn(composer) { Box(companion, center, false) {
                    val vector = if (state) Icons.Filled.Extension else Icons.Outlined.Warning
                    val modifier = companion.size(40.dp)
                    val tint: Color
                    if (state) {
                        // Unlike the other kinds, each branch here closes its own group before the
                        // if ends.
                        composer.startReplaceGroup(-1151368564)
                        tint = MaterialTheme.colorScheme
                            .onPrimaryContainer
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1151366102)
                        tint = MaterialTheme.colorScheme
                            .onErrorContainer
                        composer.endReplaceGroup()
                    }
                    Icon(vector, null, modifier, tint)
                    } }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                result
            }

            // Padded icon: AddCircle tinted onPrimary when state is true, Settings tinted
            // onTertiary when it is false, with 14dp padding on every side.
            8 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 0x3) != 2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -79225965,
                            changed,
                            -1,
                            "com.topjohnwu.magisk.ui.superuser.ComposableSingletons\$SuperuserScreenKt.lambda\$1723899988.<anonymous>.<anonymous>.<anonymous> (SuperuserScreen.kt:636)"
                        )
                    }
                    val rounded = Icons.Rounded
                    val vector = if (state) rounded.AddCircle else rounded.Settings
                    val modifier = Modifier.Companion.padding(14.dp)
                    // The colour is read between the start and end calls so it belongs to the
                    // group opened in its branch.
                    composeIn(composer) { val tint: Color
                    if (state) {
                        composer.startReplaceGroup(1173268476)
                        tint = MaterialTheme.colorScheme
                            .onPrimary
                    } else {
                        composer.startReplaceGroup(1173269789)
                        tint = MaterialTheme.colorScheme
                            .onTertiary
                    }
                    // Closes the group opened in either branch above; removing it would leave the
                    // composer's groups unbalanced.
                    composer.endReplaceGroup()
                    Icon(vector, null, modifier, tint) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                result
            }

            // Message line in bodyMedium and onSurfaceVariant: the switch-to-SU-list message when
            // state is true, the switch-to-deny-list message when it is false.
            9 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 0x3) != 2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            79307115,
                            changed,
                            -1,
                            "com.topjohnwu.magisk.ui.superuser.SuperuserScreen.<anonymous>.<anonymous> (SuperuserScreen.kt:454)"
                        )
                    }
                    // The two texts sit under separate keys, so flipping state replaces the lookup
                    // group.
                    composeIn(composer) { val text = if (state)
                        key(-1095271456) { stringResource(R.string.su_mode_switch_to_sulist_msg) }
                    else
                        key(-1095269566) { stringResource(R.string.su_mode_switch_to_denylist_msg) }
                    val theme = MaterialTheme
                    val bodyMedium = theme.typography.bodyMedium
                    Text(
                        text, color = theme.colorScheme.onSurfaceVariant,
                        style = bodyMedium
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                result
            }

            // Draws the same two messages with the same style as kind 9; only the trace id and the
            // group keys differ.
            10 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 0x3) != 2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -499585790,
                            changed,
                            -1,
                            "com.topjohnwu.magisk.ui.superuser.SuperuserScreen.<anonymous>.<anonymous> (SuperuserScreen.kt:381)"
                        )
                    }
                    // These keys differ from kind 9's, so the two kinds keep separate groups even
                    // when they show the same text.
                    composeIn(composer) { val text = if (state)
                        key(934395287) { stringResource(R.string.su_mode_switch_to_sulist_msg) }
                    else
                        key(934397177) { stringResource(R.string.su_mode_switch_to_denylist_msg) }
                    val theme = MaterialTheme
                    val bodyMedium = theme.typography.bodyMedium
                    Text(
                        text, color = theme.colorScheme.onSurfaceVariant,
                        style = bodyMedium
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                result
            }

            else -> {
                // Mode title in headlineSmall and onSurface: the SU list name when state is true,
                // the deny list name when it is false.
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 0x3) != 2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            69536554,
                            changed,
                            -1,
                            "com.topjohnwu.magisk.ui.superuser.SuperuserScreen.<anonymous>.<anonymous> (SuperuserScreen.kt:447)"
                        )
                    }
                    // The key and resource are picked before composeIn runs, so the content block
                    // only looks up and draws the chosen text.
                    val groupKey: Int
                    val resId: Int
                    if (state) {
                        groupKey = -1894845999
                        resId = R.string.su_mode_sulist
                    } else {
                        groupKey = -1894844557
                        resId = R.string.su_mode_denylist
                    }
                    composeIn(composer) { val text = key(groupKey) { stringResource(resId) }
                    val theme = MaterialTheme
                    val headlineSmall = theme.typography.headlineSmall
                    Text(
                        text, color = theme.colorScheme.onSurface,
                        style = headlineSmall
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Same skip path as the other explicit kinds; nothing is redrawn and the
                    // previous title stays.
                    composer.skipToGroupEnd()
                }
                result
            }
        }
    }
}
