/*
 * Holds an icon, a label and a click callback for one speed-dial entry, with value equality over
 * all three fields. hashCode mixes the same three fields so equal actions hash alike.
 */
package app.ui.components;

import androidx.compose.ui.graphics.vector.ImageVector;

import app.ui.compose.HashUtil;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SpeedDialAction {
    public final ImageVector icon;
    public final String label;
    public final Function0 onClick;

    public SpeedDialAction(ImageVector icon, String label, Function0 onClick) {
        this.icon = icon;
        this.label = label;
        this.onClick = onClick;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SpeedDialAction)) {
            return false;
        }
        SpeedDialAction other = (SpeedDialAction) o;
        // All three fields are compared with Intrinsics.areEqual, which accepts nulls on either
        // side.
        if (!Intrinsics.areEqual(icon, other.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(label, other.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(onClick, other.onClick)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // icon.hashCode times 31 is passed to HashUtil.combine with the label. The onClick hash is
        // then added to the result.
        int result = HashUtil.combine(icon.hashCode() * 31, 31, label);
        // This dereferences onClick, and the line above dereferences icon, so hashing requires
        // both to be non-null even though equals would not.
        return onClick.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "SpeedDialAction(icon=" + icon + ", label=" + label + ", onClick=" + onClick + ")";
    }
}
