/*
 * Captures a time picker's state, modifier, colors, layout type and two flag integers for replay
 * through the (Composer, Integer) Function2 form into ComposeCallsKt.libraryInternal. The two
 * constructors take the same six values in different orders and each fixes kind: 1 for the first,
 * 0 for the second. invoke copies the fields into locals and forwards them in one fixed order
 * whatever the kind.
 */
package app.ui.compose3;

import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class TimePickerContent implements Function2 {
    // Selects which library call this instance forwards to; set by the constructor used
    public final int kind;
    public final TimePickerState timePickerState;
    public final Modifier modifier;
    public final TimePickerColors timePickerColors;
    public final int layoutType;
    public final int changed;
    public final int defaults;

    /**
     * The state-first order gives kind 1; this constructor never accepts kind as a parameter.
     */
    public TimePickerContent(TimePickerState timePickerState, Modifier modifier, TimePickerColors timePickerColors, int layoutType, int changed, int defaults) {
        this.kind = 1;
        this.timePickerState = timePickerState;
        this.modifier = modifier;
        this.timePickerColors = timePickerColors;
        this.layoutType = layoutType;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        TimePickerState timePickerState = this.timePickerState;
        Modifier modifier = this.modifier;
        TimePickerColors timePickerColors = this.timePickerColors;
        int layoutType = this.layoutType;
        int changed = this.changed;
        int defaults = this.defaults;
        Composer composer = (Composer) composerArg;
        // Both branches pass identical arguments, so the constructor chosen changes only the
        // stored kind, not what is forwarded.
        switch (kind) {
            case 0:
                return app.compose.ComposeCallsKt.libraryInternal(timePickerState, modifier, timePickerColors, layoutType, changed, defaults, composer, ((Integer) changedArg).intValue());
            default:
                return app.compose.ComposeCallsKt.libraryInternal(timePickerState, modifier, timePickerColors, layoutType, changed, defaults, composer, ((Integer) changedArg).intValue());
        }
    }

    /**
     * The modifier-first order, with changed between state and colors, gives kind 0; for example,
     * new TimePickerContent(modifier, layout, state, 0, colors, 0) lands here.
     */
    public TimePickerContent(Modifier modifier, int layoutType, TimePickerState timePickerState, int changed, TimePickerColors timePickerColors, int defaults) {
        this.kind = 0;
        this.modifier = modifier;
        this.layoutType = layoutType;
        this.timePickerState = timePickerState;
        this.changed = changed;
        this.timePickerColors = timePickerColors;
        this.defaults = defaults;
    }
}
