/*
 * Returns the given offset unchanged, ignoring both the provider and the velocity.
 */
package snapping;

import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider;

public abstract class SnapOffsetUtils {
    public static float snapOffset(SnapLayoutInfoProvider provider, float velocity, float offset) {
        return offset;
    }
}
