/*
 * Maps the defaults mask onto RowScope.weight: with bit 2 set, fill becomes true.
 */
package app.layout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

/** `RowScope.weight$default` as compiled callers name it (../shared/names.md). */
object RowModifiers {
    /**
     * Example: defaults 2 and fill false gives weight(w, true). Bit 1 is never read, so weight is
     * always used as given.
     */
    @JvmStatic
    fun weight(scope: RowScope, modifier: Modifier, weight: Float, fill: Boolean, defaults: Int, marker: Any?): Modifier =
        with(scope) { modifier.weight(weight, if (defaults and 2 != 0) true else fill) }
}
