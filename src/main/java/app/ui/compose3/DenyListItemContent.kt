/*
 * One callable object serves as a composable body for either a menu item row or an expandable app
 * card, chosen by the kind that the secondary constructor sets. invoke unpacks the Composer and
 * change flags, then either hands the menu fields to app.compose.libraryInternal or runs the card.
 * In the card, the header click lambda, the checkbox listener and AnimatedVisibility all use the
 * same MutableState, so they share one expanded flag. Fields a kind does not use are left null.
 */
package app.ui.compose3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuItemColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.module.StateResetAction as StateClickLambda
import graphics.ArrayListUtils
import app.ui.compose.ComposeScreenLambda
import app.ui.compose.DecorationsDrawLambda
import ui.superuser.AppInfoEntry

/**
 * Composable body of two kinds, invoked with a [Composer] and its change flags.
 *
 * * `kind = 0` — renders a menu item's content row through the material3 menu.
 * * `kind = 1` — app header (icon + label + count) + checkbox + expandable rowContent.
 *
 * [checked] and [rowContent] are shared by both kinds.
 */
class DenyListItemContent private constructor(
    private val kind: Int,
    private val state: MutableState<Boolean>?,
    private val appInfo: AppInfoEntry?,
    private val checked: Boolean,
    private val onToggle: ((Any?) -> Any?)?,
    private val onClick: ((Any?) -> Any?)?,
    private val rowContent: ((Any?, Any?) -> Any?)?,
    private val colors: MenuItemColors?,
    private val leadingContent: ((Any?, Any?) -> Any?)?,
    private val rowScope: RowScope?,
    private val trailingContent: ((Any?, Any?) -> Any?)?,
) : (Any?, Any?) -> Any? {

    /**
     * Builds kind 1. State and appInfo are set here, so the card path can unwrap them, and the
     * menu-only fields stay null.
     */
    constructor(
        state: MutableState<Boolean>,
        appInfo: AppInfoEntry,
        checked: Boolean,
        onToggle: (Any?) -> Any?,
        onClick: (Any?) -> Any?,
        rowContent: (Any?, Any?) -> Any?,
    ) : this(1, state, appInfo, checked, onToggle, onClick, rowContent, null, null, null, null)

    /**
     * Builds kind 0. The enabled flag is stored in the checked slot and itemContent in the
     * rowContent slot, while state and appInfo stay null.
     */
    constructor(
        itemContent: (Any?, Any?) -> Any?,
        colors: MenuItemColors,
        enabled: Boolean,
        leadingContent: ((Any?, Any?) -> Any?)?,
        rowScope: RowScope,
        trailingContent: ((Any?, Any?) -> Any?)?,
    ) : this(0, null, null, enabled, null, null, itemContent, colors, leadingContent, rowScope, trailingContent)

    /**
     * Wraps AppCard once per instance so invoke can run it with an explicit composer and flags.
     */
    private val cardContent: @Composable () -> Unit = { AppCard() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A wrong argument type fails here with ClassCastException before anything is composed.
        val composer = p1 as Composer
        val changed = p2 as Int
        if (kind == 0) {
            // Passes the fields in the order itemContent, colors, enabled, leading, scope,
            // trailing, followed by the composer and flags it received.
            return app.compose.libraryInternal(
                rowContent, colors, checked, leadingContent, rowScope, trailingContent, composer, changed
            )
        }
        // A composable lambda runs as a function of the caller's composer and change flags.
        (cardContent as (Composer, Int) -> Unit)(composer, changed)
        // Returns Unit because the function type must return Any?.
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun AppCard() {
        // These unwraps succeed only for a kind 1 instance, and invoke routes only kind 1 here.
        val state = state!!
        val appInfo = appInfo!!
        val m = MaterialTheme
        Column {
            // The whole header row is clickable. Its lambda is remembered with no keys, so it
            // keeps the state it was built with on first composition.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = remember { StateClickLambda(state, 19) } as () -> Unit)
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is converted at 96 by 96 and shown at 48dp with rounded corners. The
                // conversion runs on each composition of this row.
                Image(
                    bitmap = ArrayListUtils.toBitmap(appInfo.icon, 96, 96).asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp).clip(RoundedCornerShape(12.dp)),
                )
                // weight(1f) gives the text column the leftover width, which keeps the checkbox at
                // the end. A long label is cut to one line with an ellipsis.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = appInfo.label,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = m.typography.titleMedium,
                    )
                    // With countActive() returning 2 and five components, this reads "2/5
                    // processes".
                    val subtitle = "${appInfo.countActive()}/${appInfo.components.size} processes"
                    // The subtitle colour follows checked, so it changes along with the checkbox.
                    val subColor = (if (checked) m.colorScheme.onPrimaryContainer
                                    else m.colorScheme.onSurfaceVariant)
                    Text(
                        text = subtitle,
                        color = subColor,
                        style = m.typography.bodySmall,
                    )
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Keyed on onToggle and onClick, so a new listener is built only when either
                    // of them changes. A change to state alone does not rebuild it.
                    val listener = remember(onToggle, onClick) {
                        DecorationsDrawLambda(onToggle, onClick, state, 23)
                    }
                    Checkbox(
                        checked = checked,
                        onCheckedChange = listener as (Boolean) -> Unit,
                        colors = CheckboxDefaults.colors(
                            checkedColor = m.colorScheme.primary,
                            uncheckedColor = m.colorScheme.outline,
                        ),
                    )
                }
            }
            // Reading state.value here makes the expanded rowContent recompose whenever the shared
            // flag changes. Enter and exit use the same spring stiffness of 1500.
            AnimatedVisibility(
                visible = state.value,
                enter = expandVertically(spring(stiffness = 1500f)),
                exit = shrinkVertically(spring(stiffness = 1500f)),
                content = ComposeScreenLambda(14, appInfo, rowContent)
                    as @Composable AnimatedVisibilityScope.() -> Unit,
            )
        }
    }
}
