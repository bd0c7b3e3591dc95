/*
 * Gives a spacing of 0 for any Arrangement.HorizontalOrVertical; spacing simply forwards to
 * zeroSpacing.
 */
package app.layout;

import androidx.compose.foundation.layout.Arrangement;

public abstract class HorizontalOrVerticalSpacingDefaults {

    /**
     * The argument is never read, so even null yields 0.
     */
    public static float zeroSpacing(Arrangement.HorizontalOrVertical horizontalOrVertical) {
        return 0f;
    }

    public static float spacing(Arrangement.HorizontalOrVertical horizontalOrVertical) {
        return zeroSpacing(horizontalOrVertical);
    }
}
