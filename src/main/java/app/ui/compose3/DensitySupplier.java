/*
 * Derives a float from a captured Density using one of six sheet, rail or swipe-to-dismiss helpers
 * chosen by classId, and returns it boxed through a zero-argument invoke.
 */
package app.ui.compose3;

import androidx.compose.material3.ModalWideNavigationRailState;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.ui.unit.Density;

import f9.a_2;

public final class DensitySupplier implements a_2 {

    public final int classId;
    public final Density density;

    public DensitySupplier(Density density, int i) {
        this.classId = i;
        this.density = density;
    }

    @Override
    public final Object invoke() {
        // Each branch only assigns value and breaks, so the single Float.valueOf at the end is the
        // one place the result is boxed. classId 5 and above, and negative values, all use the
        // SwipeToDismissBoxState branch.
        float value;
        switch (this.classId) {
            case 0:
                value = ModalWideNavigationRailState.c(this.density);
                break;
            case 1:
                value = SheetState.f(this.density);
                break;
            case 2:
                value = SheetState.d(this.density);
                break;
            case 3:
                value = ((SheetState.Companion) null).b(this.density);
                break;
            case 4:
                value = ((SheetState.Companion) null).d(this.density);
                break;
            default:
                value = SwipeToDismissBoxState.b(this.density);
                break;
        }
        return Float.valueOf(value);
    }
}
