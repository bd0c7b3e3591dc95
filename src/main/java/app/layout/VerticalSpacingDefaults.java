/*
 * Gives a vertical spacing of 0 for any Arrangement.Vertical; verticalSpacing only forwards to
 * zeroVerticalSpacing.
 */
package app.layout;

import androidx.compose.foundation.layout.Arrangement;

public abstract class VerticalSpacingDefaults {

    public static float zeroVerticalSpacing(Arrangement.Vertical vertical) {
        return 0f;
    }

    public static float verticalSpacing(Arrangement.Vertical vertical) {
        return zeroVerticalSpacing(vertical);
    }
}
