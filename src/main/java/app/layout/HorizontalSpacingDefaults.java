/*
 * Gives a horizontal spacing of 0 for any Arrangement.Horizontal; horizontalSpacing only forwards
 * to zeroHorizontalSpacing.
 */
package app.layout;

import androidx.compose.foundation.layout.Arrangement;

public abstract class HorizontalSpacingDefaults {

    public static float zeroHorizontalSpacing(Arrangement.Horizontal horizontal) {
        return 0f;
    }

    public static float horizontalSpacing(Arrangement.Horizontal horizontal) {
        return zeroHorizontalSpacing(horizontal);
    }
}
