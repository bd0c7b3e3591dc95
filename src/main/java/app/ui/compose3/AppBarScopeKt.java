/*
 * Supplies the default-argument entry points for AppBarScope item calls: each one checks the mask,
 * sets enabled to true when its flag is set, and forwards every argument to the matching
 * AppBarScope method.
 */
package app.ui.compose3;

import androidx.compose.material3.AppBarScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class AppBarScopeKt {
    // A set bit in the mask means the enabled argument was omitted and defaults to true.
    public static void clickableItem$default(AppBarScope appBarScope, Function0 onClick, Function2 icon, String label, boolean enabled, int mask, Object superCall) {
        // A non-null superCall is rejected before the mask is read, so the scope method is never
        // reached in that case.
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: clickableItem");
        } else if ((mask & 8) != 0) {
            enabled = true;
        }
        appBarScope.clickableItem(onClick, icon, label, enabled);
    }

    public static void toggleableItem$default(AppBarScope appBarScope, boolean checked, Function1 onCheckedChange, Function2 icon, String label, boolean enabled, int mask, Object superCall) {
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toggleableItem");
        } else if ((mask & 16) != 0) {
            enabled = true;
        }
        appBarScope.toggleableItem(checked, onCheckedChange, icon, label, enabled);
    }
}
