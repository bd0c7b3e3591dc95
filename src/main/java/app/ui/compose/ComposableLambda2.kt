/*
 * Implements a three-argument function whose body is chosen by mode, which is fixed at
 * construction. Mode 0 draws a theme preview card from a ThemeMode payload. Any mode outside 0 to
 * 3 draws an icon and a label from a MutableState payload, and modes 1 to 3 raise an error. Only
 * the second argument is used: it is cast to Composer and handed to composeIn together with the
 * content block. The selected flag feeds both drawn bodies, adding a check mark in mode 0 and
 * helping pick the icon and label in the fallback.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Fingerprint
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.compose.composeIn

import io.github.x0eg0.magisk.R

// Several composable lambdas share this class; mode selects which body runs.
class ComposableLambda2 : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Fixed at construction. The MutableState constructor always sets 4, which lands in the else
     * branch of invoke, as does any value outside 0 to 3.
     */
    @JvmField
    val mode: Int
    @JvmField
    val selected: Boolean
    /**
     * Cast in invoke to ThemeMode for mode 0 and to MutableState for the fallback; a payload of
     * any other type makes that cast throw ClassCastException.
     */
    @JvmField
    val payload: Any?
    constructor(payload: MutableState<*>, selected: Boolean) {
        this.mode = 4
        this.selected = selected
        this.payload = payload
    }

    /**
     * Accepts any mode and payload without checking that they match; the pairing is only tested
     * when invoke casts the payload.
     */
    constructor(payload: Any?, selected: Boolean, mode: Int) {
        this.mode = mode
        this.payload = payload
        this.selected = selected
    }

    /**
     * p1 and p3 are ignored; p2 must be a Composer or the cast throws.
     */
    public override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.mode) {
            0 -> {
                val themeMode = this.payload as ThemeMode
                // SpaceBetween spreads the three rows over the full padded height, so the first
                // swatch row sits at the top and the name row at the bottom.
                composeIn(p2 as Composer) { Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(12.dp),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Each of the two weighted surfaces takes half of the row width left after
                        // the 4dp gap; in a 200dp row each is 98dp wide.
                        Surface(
                            modifier = Modifier
                                .weight(1f)
                                .height(50.dp),
                            shape = MaterialTheme.shapes.small,
                            color = themeMode.topStartColor,
                            content = ThemeSwatches.topStartSwatch
                        )
                        Surface(
                            modifier = Modifier
                                .weight(1f)
                                .height(50.dp),
                            shape = MaterialTheme.shapes.small,
                            color = themeMode.topEndColor,
                            content = ThemeSwatches.topEndSwatch
                        )
                    }
                    // Same equal split as the row above, but at 35dp the lower swatches are
                    // shorter than the 50dp upper ones.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        Surface(
                            modifier = Modifier
                                .weight(1f)
                                .height(35.dp),
                            shape = MaterialTheme.shapes.small,
                            color = themeMode.bottomStartColor,
                            content = ThemeSwatches.bottomStartSwatch
                        )
                        Surface(
                            modifier = Modifier
                                .weight(1f)
                                .height(35.dp),
                            shape = MaterialTheme.shapes.small,
                            color = themeMode.bottomEndColor,
                            content = ThemeSwatches.bottomEndSwatch
                        )
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // maxLines = 1 keeps the name to a single line so the name row keeps its
                        // height next to the 20dp icon.
                        Text(
                            text = themeMode.name,
                            fontWeight = FontWeight.Bold,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        // The check mark appears only when this instance was built with selected =
                        // true.
                        if (this@ComposableLambda2.selected) {
                            Icon(
                                imageVector = Icons.Filled.Check,
                                contentDescription = "Selected",
                                modifier = Modifier.size(20.dp),
                                tint = MaterialTheme.colorScheme.primary
                            )
                        }
                    }
                } }
            }

            1 -> {
                // error throws IllegalStateException, so these modes never reach the return at the
                // end of invoke.
                error("library-internal")
            }

            2 -> {
                error("library-internal")
            }

            3 -> {
                error("library-internal")
            }

            else -> {
                // The state must hold a non-null Boolean; anything else makes the casts below
                // throw.
                val context = this.payload as MutableState<*>
                composeIn(p2 as Composer) { Icon(
                    imageVector = if (this.selected && !(context.value as Boolean)) {
                        Icons.Filled.Fingerprint
                    } else {
                        Icons.Filled.Check
                    },
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
                ComposeUtils.spacer(8, Modifier)
                // Reading context.value here and in the icon ties both to the state during
                // composition, so they switch together when the state changes.
                Text(
                    text = StringResources.string(
                        if (this.selected && !(context.value as Boolean)) R.string.su_auth
                        else R.string.su_grant
                    ), fontWeight = FontWeight.SemiBold
                ) }
            }
        }
        // Modes 0 and the fallback emit UI and return Unit. Modes 1 to 3 are library-internal and
        // throw.
        return Unit
    }
}
