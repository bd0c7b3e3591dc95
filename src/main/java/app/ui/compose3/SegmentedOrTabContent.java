/*
 * Turns two e_2 values into a three-argument function. Mode 0 reads the first argument as a
 * Boolean and calls SegmentedButtonDefaults.c; other modes read it as a ColumnScope and call
 * TabKt.e.
 */
package app.ui.compose3;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.material3.TabKt;
import androidx.compose.runtime.Composer;

import f9.e_2;
import f9.f_2;

public final class SegmentedOrTabContent implements f_2 {
    public final int mode;

    public final e_2 first;
    public final e_2 second;

    public SegmentedOrTabContent(e_2 first, e_2 second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2, Object obj3) {
        switch (mode) {
            case 0:
                // The incoming first argument goes third here but first in the other branch, and a
                // null Boolean throws on unboxing.
                return SegmentedButtonDefaults.c(first, this.second, (boolean) ((Boolean) obj1), (Composer) obj2, (int) ((Integer) obj3));
            default:
                return TabKt.e((ColumnScope) obj1, first, this.second, (Composer) obj2, (int) ((Integer) obj3));
        }
    }
}
