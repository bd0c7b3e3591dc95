/*
 * Draws the superuser mode switch, as a composable function object that switches on kind. Kinds 0,
 * 1 and 2 all pass the two callbacks unchanged to libraryInternal. Any other kind draws a
 * full-width row of two equal-weight mode items, denylist then sulist. mode drives both items: 0
 * leaves both unselected and enabled, 1 selects denylist, 2 selects sulist, and any non-zero mode
 * disables both.
 */
package app.ui.compose2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VerifiedUser
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import io.github.x0eg0.magisk.R
import app.ui.actions.CallbackLambda
import app.ui.module.MagiskDialogs
import ui.superuser.modeItem

/** Composable lambda whose body is chosen by [kind]; kind 3 draws the denylist/sulist switch. */
class ModeSwitcherLambda(
    private val onDenylistClick: () -> Unit,
    private val onSulistClick: () -> Unit,
    private val mode: Int,
    private val kind: Int,
) : @Composable () -> Unit {

    /**
     * Puts mode first and fixes kind 3, which reaches the row branch.
     */
    constructor(mode: Int, onDenylistClick: () -> Unit, onSulistClick: () -> Unit) :
            this(onDenylistClick, onSulistClick, mode, 3)

    @Composable
    override fun invoke() {
        when (kind) {
            0 -> {
                app.compose.libraryInternal(onDenylistClick, onSulistClick)
            }
            1 -> {
                app.compose.libraryInternal(onDenylistClick, onSulistClick)
            }
            2 -> {
                app.compose.libraryInternal(onDenylistClick, onSulistClick)
            }
            else -> {
                // Both items take weight 1, so each gets half the width.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // With mode 1 this item is selected but passed enabled = false, and the sulist
                    // item is neither. The clickable here carries no enabled flag; enabled goes
                    // only to modeItem. The click handler is remembered on onDenylistClick, so a
                    // new wrapper is built only when that callback changes.
                    modeItem(
                        text = stringResource(R.string.su_mode_denylist),
                        icon = Icons.Filled.VisibilityOff,
                        selected = mode == 1,
                        enabled = mode == 0,
                        modifier = Modifier.weight(1.0f)
                            .clickable(onClick = remember(onDenylistClick) { CallbackLambda(15, onDenylistClick) })
                    )
                    // Mirrors the denylist item: selected at mode 2, enabled only at mode 0. Its
                    // remembered wrapper is built with 14 and keyed on onSulistClick.
                    modeItem(
                        text = stringResource(R.string.su_mode_sulist),
                        icon = Icons.Filled.VerifiedUser,
                        selected = mode == 2,
                        enabled = mode == 0,
                        modifier = Modifier.weight(1.0f)
                            .clickable(onClick = remember(onSulistClick) { CallbackLambda(14, onSulistClick) })
                    )
                }
            }
        }
    }
}
