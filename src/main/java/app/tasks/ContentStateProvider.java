/*
 * Reads a Compose State lazily whenever it is invoked and returns a value derived from it, chosen
 * by index. Index 0 filters a list of navigation entries. Index 1 and any index outside 0 to 19
 * unbox the state as a float. Indexes 2 to 19 pass the State object to Material3 helper functions.
 */
package app.tasks;

import androidx.compose.material3.AppBarColumnKt;
import androidx.compose.material3.AppBarRowKt;
import androidx.compose.material3.DefaultModalWideNavigationRailOverride;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.material3.WavyProgressIndicatorKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.State;

import f9.a_2;
import navigation.i_2;
import g9.o_2;

import java.util.ArrayList;
import java.util.List;

public final class ContentStateProvider implements a_2 {

    /**
     * Fixed per instance. Any value outside 0 to 19 behaves like case 1.
     */
    public final int index;
    public final State state;

    public ContentStateProvider(State state, int n) {
        this.index = n;
        this.state = state;
    }

    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Keeps, in their original order, only the items whose n.m value matches
                // "composable" as tested by o_2.b. The state must hold a List of navigation.i_2,
                // or the cast throws. A new ArrayList is returned on every call, so the source
                // list is left untouched and an empty list gives an empty result.
                Iterable value = (List) state.getValue();
                ArrayList new_list = new ArrayList();

                for (Object object : value) {
                    Object item = object;
                    if (o_2.b(((i_2) item).n.m, "composable")) {
                        new_list.add(object);
                    }
                }

                return new_list;
            case 1:
                // The value is re-boxed as a Float because invoke returns Object. For example, an
                // Integer 3 held in the state gives 3.0f, and a non-Number value throws
                // ClassCastException.
                return ((Number) state.getValue()).floatValue();
            case 2:
                // Cases 2 to 19 pass the State itself, not its current value, so each helper
                // controls when the state is read.
                return AppBarColumnKt.f(this.state);
            case 3:
                return AppBarRowKt.d(this.state);
            case 4:
                return DefaultModalWideNavigationRailOverride.d(this.state);
            case 5:
                return DefaultModalWideNavigationRailOverride.b(this.state);
            case 6:
                return FloatingActionButtonMenuKt.m(this.state);
            case 7:
                return NavigationBarKt.j(this.state);
            case 8:
                return NavigationBarKt.f(this.state);
            case 9:
                return NavigationItemKt.w(this.state);
            case 10:
                return NavigationItemKt.p(this.state);
            case 11:
                return NavigationItemKt.n(this.state);
            case 12:
                return NavigationRailKt.c(this.state);
            case 13:
                return NavigationRailKt.g(this.state);
            case 14:
                return WavyProgressIndicatorKt.c(this.state);
            case 15:
                return WavyProgressIndicatorKt.f(this.state);
            case 16:
                return WavyProgressIndicatorKt.i(this.state);
            case 17:
                return WavyProgressIndicatorKt.b(this.state);
            case 18:
                return TextFieldImplKt.n(this.state);
            case 19:
                return TextFieldImplKt.w(this.state);
            default:
                return ((Number) state.getValue()).floatValue();
        }
    }
}
