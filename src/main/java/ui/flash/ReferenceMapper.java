/*
 * Function whose kind selects one of thirty fixed mappings from its single argument. Kind 0 turns
 * a Uri into its string form. Kind 1 unboxes an Integer but always yields -40. Every other kind
 * casts the argument to the type shown and passes it to a Material3 helper, returning that call's
 * result unchanged.
 */
package ui.flash;

import android.net.Uri;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.BadgeKt;
import androidx.compose.material3.BottomAppBarState;
import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.ButtonGroupKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangeInputKt;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.DefaultNavigationRailOverride;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.DrawerValue;
import androidx.compose.material3.SheetValue;
import androidx.compose.ui.layout.RulerScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ReferenceMapper implements Function1 {

    /**
     * Fixed at construction. Values 0 to 28 have their own branches, and any other value,
     * negatives included, takes the default.
     */
    public final int kind;

    public ReferenceMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch casts before calling, so an argument of the wrong type throws
        // ClassCastException rather than reaching the helper.
        switch (this.kind) {
            case 0:
                // A null Uri throws NullPointerException here.
                return ((Uri) obj).toString();
            case 1:
                ((Integer) obj).intValue();
                // The unboxing above still runs, so a null or non-Integer argument throws even
                // though the result is always -40.
                return -40;
            case 2:
                // Nineteen kinds take a SemanticsPropertyReceiver: 2, 3, 9 to 14 and 17 to 27. The
                // rest take RulerScope (4), List (5), SheetValue (6), Long (7, 8), Integer (15,
                // 16), DrawerValue (28) or Float (default).
                return AppBarKt.i((SemanticsPropertyReceiver) obj);
            case 3:
                return AppBarKt.N((SemanticsPropertyReceiver) obj);
            case 4:
                return BadgeKt.c((RulerScope) obj);
            case 5:
                return BottomAppBarState.Companion.b((List) obj);
            case 6:
                return BottomSheetScaffoldKt.n((SheetValue) obj);
            case 7:
                // A null argument passes the Long cast and is handed on as null.
                return ButtonGroupKt.i((Long) obj);
            case 8:
                return ButtonGroupKt.c((Long) obj);
            case 9:
                return ButtonKt.o((SemanticsPropertyReceiver) obj);
            case 10:
                return ButtonKt.c((SemanticsPropertyReceiver) obj);
            case 11:
                return ChipKt.e((SemanticsPropertyReceiver) obj);
            case 12:
                return ChipKt.g((SemanticsPropertyReceiver) obj);
            case 13:
                return DateInputKt.g((SemanticsPropertyReceiver) obj);
            case 14:
                return DatePickerKt.m((SemanticsPropertyReceiver) obj);
            case 15:
                return DatePickerKt.X((Integer) obj);
            case 16:
                return DatePickerKt.a0((Integer) obj);
            case 17:
                return DatePickerKt.g((SemanticsPropertyReceiver) obj);
            case 18:
                return DatePickerKt.r((SemanticsPropertyReceiver) obj);
            case 19:
                return DatePickerKt.M((SemanticsPropertyReceiver) obj);
            case 20:
                return DatePickerKt.S((SemanticsPropertyReceiver) obj);
            case 21:
                return DateRangeInputKt.a((SemanticsPropertyReceiver) obj);
            case 22:
                return DateRangeInputKt.b((SemanticsPropertyReceiver) obj);
            case 23:
                return DateRangePickerKt.v((SemanticsPropertyReceiver) obj);
            case 24:
                return DateRangePickerKt.h((SemanticsPropertyReceiver) obj);
            case 25:
                return DefaultNavigationRailOverride.c((SemanticsPropertyReceiver) obj);
            case 26:
                return DefaultSingleRowTopAppBarOverride.d((SemanticsPropertyReceiver) obj);
            case 27:
                return DefaultTwoRowsTopAppBarOverride.e((SemanticsPropertyReceiver) obj);
            case 28:
                return DrawerState.b((DrawerValue) obj);
            default:
                // Kinds outside 0 to 28 end here, so they need a Float argument.
                return DrawerState.a((Float) obj);
        }
    }
}
