package app.layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.Dp;

public abstract class HorizontalSpacingDefaults {

    public static float zeroHorizontalSpacing(Arrangement.Horizontal horizontal) {
        return Dp.constructor_impl(0);
    }

    /**
     * Always 0 dp; the arrangement argument is never read.
     */
    public static float horizontalSpacing(Arrangement.Horizontal horizontal) {
        return zeroHorizontalSpacing(horizontal);
    }
}
