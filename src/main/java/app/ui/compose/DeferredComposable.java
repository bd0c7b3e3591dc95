/*
 * Holds the arguments of a deferred composable call so Compose can replay it later as a Function2
 * of Composer and changed flags. The constructor chosen fixes the variant: the theme-card
 * constructor sets 0 and stores a ThemeMode and click action. The other sets 1 and stores tooltip
 * objects in the same two generic fields.
 */
package app.ui.compose;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeferredComposable implements Function2 {
    // 0: theme card restart, otherwise: tooltip label.
    public final int variant;
    /**
     * Holds a ThemeMode for variant 0 and a TooltipState for variant 1; the casts in invoke rely
     * on that pairing, and a mismatched type would throw ClassCastException there.
     */
    public final Object first;
    public final boolean enabled;
    public final Object second;
    public final int changed;

    public DeferredComposable(ThemeMode theme, boolean enabled, Function0 clickAction, int changed) {
        this.variant = 0;
        this.first = theme;
        this.enabled = enabled;
        this.second = clickAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                ThemeMode theme = (ThemeMode) this.first;
                Function0 clickAction = (Function0) this.second;
                Composer composer = (Composer) composerArg;
                // Replays ThemeScreen.themeCard with the captured arguments, setting the low
                // changed bit as ComposableDispatcher does; the changedArg given to invoke is not
                // used in this branch.
                ThemeScreen.themeCard(theme, this.enabled, clickAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                TooltipState tooltipState = (TooltipState) this.first;
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.second;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedArg;
                throw new UnsupportedOperationException("library-internal");
            }
        }
    }

    public DeferredComposable(boolean enabled, TooltipState tooltipState, MutableInteractionSource interactionSource, int changed) {
        this.variant = 1;
        this.enabled = enabled;
        this.first = tooltipState;
        this.second = interactionSource;
        this.changed = changed;
    }
}
