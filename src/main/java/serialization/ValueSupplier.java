/*
 * Supplies a value derived from a list, with mode picking how: the first element's b() result, the
 * list itself, or a carousel state built from it.
 */
package serialization;

import androidx.compose.material3.carousel.CarouselPagerState;
import androidx.compose.material3.carousel.CarouselState;

import fa.j0_2;

import java.util.List;

import n9.p_2;

public final class ValueSupplier implements f9.a_2 {
    public final int mode;
    public final List list;

    public ValueSupplier(List list, int mode) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            // Modes 0 and 1 behave alike and need a non-empty list, since get(0) throws on an
            // empty one.
            case 0:
                return ((j0_2) (((p_2)list.get(0)))).b();
            case 1:
                return ((j0_2) (((p_2)list.get(0)))).b();
            case 2:
                return list;
            case 3:
                return CarouselPagerState.a(list);
            default:
                return CarouselState.b(list);
        }
    }
}
