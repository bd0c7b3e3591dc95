/*
 * Supplies the two slot contents of a speed-dial action item from one SpeedDialAction. Kind 0
 * draws the label as text, and any other kind draws the icon. Both branches follow the runtime's
 * skip rule: they run the body unless the low two flag bits equal 2 and the composer agrees to
 * skip. Otherwise they call skipToGroupEnd.
 */
package app.ui.components;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpeedDialActionContent implements Function2 {

    public final SpeedDialAction action;
    public final int kind;

    public SpeedDialActionContent(SpeedDialAction speedDialAction, int kind) {
        this.kind = kind;
        this.action = speedDialAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // For example, a flag int of 6 has low bits 2, so the first argument is false and
                // the label may be skipped.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1380228997, intValue, -1, "com.example.app.ui.components.SpeedDialActionItem.<anonymous>.<anonymous> (SpeedDialFAB.kt:155)");
                    }
                    String str = this.action.label;
                    MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                    int i = MaterialTheme.$stable;
                    // The text style and the colour below are both read from the current
                    // MaterialTheme with the same stability value.
                    TextStyle labelLarge = materialTheme.getTypography(composer, i).getLabelLarge();
                    // The label gets 12 dp horizontal and 8 dp vertical padding and the theme's
                    // onSurface colour. The other arguments keep their defaults.
                    TextKt.Text_Nvy7gAk(str, PaddingKt.padding_VpY3zN4(Modifier.Companion, Dp.constructor_impl(12), Dp.constructor_impl(8)), materialTheme.getColorScheme(composer, i).getOnSurface_0d7_KjU(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelLarge, composer, 48, 0, 131064);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                // This is the icon branch, which any kind other than 0 reaches. It uses the same
                // skip rule as the label branch.
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2062866787, intValue2, -1, "com.example.app.ui.components.SpeedDialActionItem.<anonymous>.<anonymous> (SpeedDialFAB.kt:169)");
                    }
                    SpeedDialAction speedDialAction = this.action;
                    // The label doubles as the icon's content description, and the icon is sized
                    // to 20 dp.
                    IconKt.Icon_ww6aTOc(speedDialAction.icon, speedDialAction.label, SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(20)), 0L, composer2, 384, 8);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                return unit;
        }
    }
}
