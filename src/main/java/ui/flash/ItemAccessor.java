/*
 * Function that reads the list element at the given Number position and returns null whatever
 * index is set. The read is its only effect, so a position outside the list throws
 * IndexOutOfBoundsException.
 */
package ui.flash;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemAccessor extends Lambda implements Function1 {

    public final int index;
    public final ArrayList list;

    public ItemAccessor(ArrayList list, int i) {
        super(1);
        this.index = i;
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // A non-Number argument fails this cast with ClassCastException.
                int position = ((Number) obj).intValue();
                this.list.get(position);
                return null;
            case 1:
                int position2 = ((Number) obj).intValue();
                this.list.get(position2);
                return null;
            default:
                int position3 = ((Number) obj).intValue();
                this.list.get(position3);
                return null;
        }
    }
}
