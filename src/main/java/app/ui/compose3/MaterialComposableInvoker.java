/*
 * Stores the arguments of one of seven Material3 composable calls in a shared set of loosely typed
 * fields and replays that call when invoked as a Function2. Each constructor fills the fields in
 * the layout that one group of cases expects, and either fixes caseIndex or takes it from the
 * caller. invoke then casts the fields back to the parameter types of the chosen target. Because
 * the casts happen only in invoke, a non-null value of the wrong type, which comes from pairing a
 * constructor with the wrong index, fails with ClassCastException at invocation, not at
 * construction.
 */
package app.ui.compose3;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DatePickerState;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.DateRangePickerState;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconButtonShapes;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.state.ToggleableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MaterialComposableInvoker implements Function2 {
    /**
     * Holds a Function0 in cases 0, 1, 5 and 6, a DatePickerState in case 2, a
     * DateRangePickerState in case 3 and a Function1 in case 4.
     */
    public final Object action;
    /**
     * Holds CheckboxColors only in case 1. Cases 2 and 3 store a FocusRequester here, and the
     * other cases store a trailing lambda: a Function3 in cases 0 and 4, and a Function2 in cases
     * 5 and 6.
     */
    public final Object colors;
    /**
     * Both words are forwarded as stored in every case, placed just before the Composer.
     */
    public final int changed;
    public final int changed2;
    public final int caseIndex;
    public final boolean enabled;
    /**
     * A MutableInteractionSource in cases 0, 1, 5 and 6, but a Function2 in cases 2 and 3 and a
     * Function1 in case 4.
     */
    public final Object interactionSource;
    public final Modifier modifier;
    /**
     * Read as CardElevation in case 0, Stroke in case 1, Function2 in cases 2 and 3, Function1 in
     * case 4 and BorderStroke in cases 5 and 6.
     */
    public final Object secondaryStroke;
    /**
     * Read as Shape in cases 0 and 6, ToggleableState in case 1, DatePickerFormatter in cases 2
     * and 3, Function1 in case 4 and IconButtonShapes in case 5.
     */
    public final Object stateOrShape;
    /**
     * Read as CardColors in case 0, Stroke in case 1, DatePickerColors in cases 2 and 3, Alignment
     * in case 4 and IconButtonColors in cases 5 and 6.
     */
    public final Object stroke;

    /**
     * Takes caseIndex from the caller and fits the layouts of cases 0 and 6. With 0, stroke and
     * secondaryStroke must be CardColors and CardElevation and colors must cast to Function3. With
     * 6, they must be IconButtonColors and BorderStroke and colors must cast to Function2.
     */
    public MaterialComposableInvoker(Function0 action, Modifier modifier, boolean enabled, Shape stateOrShape, Object stroke, Object secondaryStroke, MutableInteractionSource interactionSource, r8.b_2 colors, int changed, int changed2, int caseIndex) {
        this.caseIndex = caseIndex;
        this.action = action;
        this.modifier = modifier;
        this.enabled = enabled;
        this.stateOrShape = stateOrShape;
        this.stroke = stroke;
        this.secondaryStroke = secondaryStroke;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Fixes caseIndex to 5. The shapes argument comes second here, matching where IconButtonKt.f
     * receives it.
     */
    public MaterialComposableInvoker(Function0 action, IconButtonShapes stateOrShape, Modifier modifier, boolean enabled, IconButtonColors stroke, BorderStroke secondaryStroke, MutableInteractionSource interactionSource, Function2 colors, int changed, int changed2) {
        this.caseIndex = 5;
        this.action = action;
        this.stateOrShape = stateOrShape;
        this.modifier = modifier;
        this.enabled = enabled;
        this.stroke = stroke;
        this.secondaryStroke = secondaryStroke;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Fixes caseIndex to 1, the only layout in which both stroke slots hold Stroke values and
     * colors holds actual colors.
     */
    public MaterialComposableInvoker(ToggleableState stateOrShape, Function0 action, Stroke stroke, Stroke secondaryStroke, Modifier modifier, boolean enabled, CheckboxColors colors, MutableInteractionSource interactionSource, int changed, int changed2) {
        this.caseIndex = 1;
        this.stateOrShape = stateOrShape;
        this.action = action;
        this.stroke = stroke;
        this.secondaryStroke = secondaryStroke;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * The caller supplies caseIndex. Index 2 requires action to be a DatePickerState and index 3 a
     * DateRangePickerState, because action is typed only as Object here.
     */
    public MaterialComposableInvoker(Object action, Modifier modifier, DatePickerFormatter stateOrShape, DatePickerColors stroke, Function2 secondaryStroke, Function2 interactionSource, boolean enabled, FocusRequester colors, int changed, int changed2, int caseIndex) {
        this.caseIndex = caseIndex;
        this.action = action;
        this.modifier = modifier;
        this.stateOrShape = stateOrShape;
        this.stroke = stroke;
        this.secondaryStroke = secondaryStroke;
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.colors = colors;
        this.changed = changed;
        this.changed2 = changed2;
    }

    /**
     * Fixes caseIndex to 4 and takes enabled first, which is where case 4 passes it.
     */
    public MaterialComposableInvoker(boolean enabled, Function1 action, Modifier modifier, Function1 stateOrShape, Alignment stroke, Function1 secondaryStroke, Function1 interactionSource, Function3 colors, int changed, int changed2) {
        this.caseIndex = 4;
        this.enabled = enabled;
        this.action = action;
        this.modifier = modifier;
        this.stateOrShape = stateOrShape;
        this.stroke = stroke;
        this.secondaryStroke = secondaryStroke;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composer, Object forceReselectHint) {
        // The Integer is unboxed once and passed last to every target, after the two stored int
        // words and the Composer.
        int i = ((Integer) forceReselectHint).intValue();
        // Indexes 0 to 5 each select a target directly. Every other value, including 6 from the
        // first constructor, reaches IconButtonKt.k.
        switch (this.caseIndex) {
            case 0:
                // Case 0 reads stroke as CardColors and secondaryStroke as CardElevation, so the
                // same field means something different in each case.
                return CardKt.c((Function0) this.action, this.modifier, this.enabled, (Shape) this.stateOrShape, (CardColors) this.stroke, (CardElevation) this.secondaryStroke, (MutableInteractionSource) this.interactionSource, (Function3) this.colors, this.changed, this.changed2, (Composer) composer, i);
            case 1:
                // Case 1 passes stateOrShape ahead of action and places colors before
                // interactionSource, the reverse of the other cases.
                return CheckboxKt.d((ToggleableState) this.stateOrShape, (Function0) this.action, (Stroke) this.stroke, (Stroke) this.secondaryStroke, this.modifier, this.enabled, (CheckboxColors) this.colors, (MutableInteractionSource) this.interactionSource, this.changed, this.changed2, (Composer) composer, i);
            case 2:
                // Cases 2 and 3 share one argument order and differ only in the state type and the
                // target.
                return DatePickerKt.j((DatePickerState) this.action, this.modifier, (DatePickerFormatter) this.stateOrShape, (DatePickerColors) this.stroke, (Function2) this.secondaryStroke, (Function2) this.interactionSource, this.enabled, (FocusRequester) this.colors, this.changed, this.changed2, (Composer) composer, i);
            case 3:
                return DateRangePickerKt.n((DateRangePickerState) this.action, this.modifier, (DatePickerFormatter) this.stateOrShape, (DatePickerColors) this.stroke, (Function2) this.secondaryStroke, (Function2) this.interactionSource, this.enabled, (FocusRequester) this.colors, this.changed, this.changed2, (Composer) composer, i);
            case 4:
                // Case 4 leads with enabled instead of the action.
                return FloatingActionButtonMenuKt.t(this.enabled, (Function1) this.action, this.modifier, (Function1) this.stateOrShape, (Alignment) this.stroke, (Function1) this.secondaryStroke, (Function1) this.interactionSource, (Function3) this.colors, this.changed, this.changed2, (Composer) composer, i);
            case 5:
                return IconButtonKt.f((Function0) this.action, (IconButtonShapes) this.stateOrShape, this.modifier, this.enabled, (IconButtonColors) this.stroke, (BorderStroke) this.secondaryStroke, (MutableInteractionSource) this.interactionSource, (Function2) this.colors, this.changed, this.changed2, (Composer) composer, i);
            default:
                return IconButtonKt.k((Function0) this.action, this.modifier, this.enabled, (Shape) this.stateOrShape, (IconButtonColors) this.stroke, (BorderStroke) this.secondaryStroke, (MutableInteractionSource) this.interactionSource, (Function2) this.colors, this.changed, this.changed2, (Composer) composer, i);
        }
    }
}
