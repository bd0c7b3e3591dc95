package app.layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.Dp;

public abstract class HorizontalOrVerticalSpacingDefaults {

    public static float zeroSpacing(Arrangement.HorizontalOrVertical horizontalOrVertical) {
        return Dp.constructor_impl(0);
    }

    /**
     * Returns 0 dp for every arrangement; the parameter is never read.
     */
    public static float spacing(Arrangement.HorizontalOrVertical horizontalOrVertical) {
        return zeroSpacing(horizontalOrVertical);
    }
}
