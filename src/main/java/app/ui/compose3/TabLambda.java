/*
 * Captures tab arguments and replays them when invoked with a Composer and a boxed int, calling
 * TabKt.a for kind 0 and TabKt.b otherwise with the same argument list. The two constructors take
 * identical types in different orders and each fixes kind, so the constructor a caller uses
 * decides which TabKt function runs.
 */
package app.ui.compose3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import f9.a_2;
import f9.e_2;

public final class TabLambda implements e_2 {
    public final int kind;
    public final boolean selected;
    public final a_2 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final e_2 label;
    public final e_2 icon;
    public final long selectedColor;
    public final long unselectedColor;
    public final MutableInteractionSource interactionSource;
    public final int flags;
    public final int flags2;

    /**
     * Parameter order is selected, onClick, modifier, enabled, label, icon; this constructor fixes
     * kind at 0.
     */
    public TabLambda(boolean selected, a_2 onClick, Modifier modifier, boolean enabled, e_2 label, e_2 icon, long selectedColor, long unselectedColor, MutableInteractionSource interactionSource, int flags, int flags2) {
        this.kind = 0;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.label = label;
        this.icon = icon;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.interactionSource = interactionSource;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both arguments are unboxed and cast once, before the switch, so a null or wrong type
        // fails before either TabKt call, whatever the kind.
        int $changed = ((Integer) changedArg).intValue();
        Composer composer = (Composer) composerArg;
        switch (this.kind) {
            case 0:
                Composer it = composer;
                return TabKt.a(this.selected, this.onClick, this.modifier, this.enabled, this.label, this.icon, this.selectedColor, this.unselectedColor, this.interactionSource, this.flags, this.flags2, it, $changed);
            default:
                Composer it2 = composer;
                return TabKt.b(this.selected, this.onClick, this.modifier, this.enabled, this.label, this.icon, this.selectedColor, this.unselectedColor, this.interactionSource, this.flags, this.flags2, it2, $changed);
        }
    }

    /**
     * Overloads resolve by parameter types, so passing label and icon before modifier selects this
     * constructor and kind 1.
     */
    public TabLambda(boolean selected, a_2 onClick, e_2 label, e_2 icon, Modifier modifier, boolean enabled, long selectedColor, long unselectedColor, MutableInteractionSource interactionSource, int flags, int flags2) {
        this.kind = 1;
        this.selected = selected;
        this.onClick = onClick;
        this.label = label;
        this.icon = icon;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
        this.interactionSource = interactionSource;
        this.flags = flags;
        this.flags2 = flags2;
    }
}
