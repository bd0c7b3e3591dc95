/*
 * Wraps either a Placeable with an int offset or an int with a Collection as a single-argument
 * callable. The first constructor keeps the given mode, and modes 0, 1 and 2 cast the argument to
 * Placeable.PlacementScope; the second fixes mode 3, which invoke handles in its default branch by
 * treating the argument as a List. Either way the stored values and the argument go to a shared
 * library call whose result is returned.
 */
package app.ui.compose3;

import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.internal.AccessibilityUtilKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.layout.Placeable;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PlacementLambda2 implements Function1
{
    public final int mode;
    public final int offset;
    /**
     * Holds a Placeable in modes 0 to 2 and a Collection in mode 3.
     */
    public final Object source;

    /**
     * mode must be 0, 1 or 2 for source to be used as a Placeable; any other value reaches the
     * Collection cast in the default branch.
     */
    public PlacementLambda2(final Placeable placeable, final int offset, final int mode) {
        this.mode = mode;
        this.source = placeable;
        this.offset = offset;
    }

    public PlacementLambda2(final int offset, final Collection collection) {
        this.mode = 3;
        this.offset = offset;
        this.source = collection;
    }

    @Override
    public final Object invoke(final Object o) {
        // Modes 0, 1 and 2 make the same call with the same arguments; only the default branch
        // differs.
        switch (this.mode) {
            default: {
                final Collection collection = (Collection)this.source;
                final List list = (List)o;
                final int offset = this.offset;
                return app.compose.ComposeCallsKt.libraryInternal(offset, collection, list);
            }
            case 2: {
                return app.compose.ComposeCallsKt.libraryInternal((Placeable)this.source, this.offset, (Placeable.PlacementScope)o);
            }
            case 1: {
                return app.compose.ComposeCallsKt.libraryInternal((Placeable)this.source, this.offset, (Placeable.PlacementScope)o);
            }
            case 0: {
                return app.compose.ComposeCallsKt.libraryInternal((Placeable)this.source, this.offset, (Placeable.PlacementScope)o);
            }
        }
    }
}
