/*
 * Holds the captured arguments of one of two zero-argument calls and runs it when invoke is
 * called. classId 0 forwards a MutableState, a String, a c_2 and a flag to the exposed-dropdown
 * scope helper j. classId 1 forwards a flag, two TextStyle values and a State to
 * NavigationItemKt.k.
 */
package app.ui.compose3;

import androidx.compose.material3.ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.TextStyle;

import f9.a_2;
import f9.c_2;

public final class DelegatingFunction0 implements a_2 {

    public final int classId;
    /**
     * first, second and third change type with the constructor, so each cast in invoke matches
     * only the constructor that set that classId.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;

    public DelegatingFunction0(MutableState mutableState, String str, c_2 callback, boolean z) {
        this.classId = 0;
        this.first = mutableState;
        this.second = str;
        this.third = callback;
        this.flag = z;
    }

    public DelegatingFunction0(boolean z, TextStyle textStyle, TextStyle textStyle2, State state) {
        this.classId = 1;
        this.flag = z;
        this.first = textStyle;
        this.second = textStyle2;
        this.third = state;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1.j((MutableState) this.first, (String) this.second, (c_2) this.third, this.flag);
            default:
                // In this branch the flag is passed first, ahead of the three Object fields,
                // although it is stored last.
                TextStyle textStyle = (TextStyle) this.first;
                TextStyle textStyle2 = (TextStyle) this.second;
                State state = (State) this.third;
                return NavigationItemKt.k(this.flag, textStyle, textStyle2, state);
        }
    }
}
