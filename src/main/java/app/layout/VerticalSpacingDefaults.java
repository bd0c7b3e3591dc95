package app.layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.Dp;

public abstract class VerticalSpacingDefaults {

    public static float zeroVerticalSpacing(Arrangement.Vertical vertical) {
        return Dp.constructor_impl(0);
    }

    /**
     * Always 0 dp; the passed arrangement never affects the result.
     */
    public static float verticalSpacing(Arrangement.Vertical vertical) {
        return zeroVerticalSpacing(vertical);
    }
}
