/*
 * Captures the full argument list of an app-bar call or a date-picker dialog call so that the call
 * can be replayed later through a two-argument invoke that supplies a Composer and an Integer. The
 * first constructor stores the app-bar arguments under a caller-chosen classId. The second stores
 * the dialog arguments and fixes classId at 2. invoke switches on classId and casts the shared
 * Object fields back to the types that the matching constructor stored.
 */
package app.ui.compose3;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerDialog_androidKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import f9.a_2;
import f9.e_2;
import f9.f_2;

public final class AppBarOrDatePickerLambda implements e_2 {

    /**
     * Selects the target in invoke: 0 calls AppBarKt.x, 1 calls AppBarKt.u, and any other value
     * takes the DatePickerDialog_androidKt.e branch.
     */
    public final int classId;
    public final e_2 content;
    public final Modifier modifier;
    public final e_2 secondContent;
    public final f_2 scopedContent;
    public final float size;
    /**
     * The four Object fields hold different types depending on the constructor. For example, this
     * one is a WindowInsets for classId 0 or 1 but an a_2 for classId 2, so the casts in invoke
     * must stay in step with the constructor that filled the fields.
     */
    public final Object insetsOrCallback;
    public final Object colorsOrShape;
    public final Object behaviorOrColors;
    public final Object paddingOrProperties;
    /**
     * changed and defaults are passed through unchanged as the two int arguments just before the
     * Composer in every branch.
     */
    public final int changed;
    public final int defaults;

    /**
     * classId comes from the last parameter. Only 0 or 1 fit the layout stored here, because the
     * default branch would cast the WindowInsets field to a_2.
     */
    public AppBarOrDatePickerLambda(e_2 composableFunction2, Modifier modifier, e_2 composableFunction22, f_2 composableFunction3, float f, WindowInsets windowInsets, TopAppBarColors topAppBarColors, TopAppBarScrollBehavior topAppBarScrollBehavior, PaddingValues paddingValues, int i, int i2, int i3) {
        this.classId = i3;
        this.content = composableFunction2;
        this.modifier = modifier;
        this.secondContent = composableFunction22;
        this.scopedContent = composableFunction3;
        this.size = f;
        this.insetsOrCallback = windowInsets;
        this.colorsOrShape = topAppBarColors;
        this.behaviorOrColors = topAppBarScrollBehavior;
        this.paddingOrProperties = paddingValues;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Stores the dialog arguments in a different field layout and fixes classId at 2, so invoke
     * always reaches the default branch for instances built here.
     */
    public AppBarOrDatePickerLambda(a_2 callback, e_2 composableFunction2, Modifier modifier, e_2 composableFunction22, Shape shape, float f, DatePickerColors datePickerColors, DialogProperties dialogProperties, f_2 composableFunction3, int i, int i2) {
        this.classId = 2;
        this.insetsOrCallback = callback;
        this.content = composableFunction2;
        this.modifier = modifier;
        this.secondContent = composableFunction22;
        this.colorsOrShape = shape;
        this.size = f;
        this.behaviorOrColors = datePickerColors;
        this.paddingOrProperties = dialogProperties;
        this.scopedContent = composableFunction3;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return AppBarKt.x(this.content, this.modifier, this.secondContent, this.scopedContent, this.size, (WindowInsets) this.insetsOrCallback, (TopAppBarColors) this.colorsOrShape, (TopAppBarScrollBehavior) this.behaviorOrColors, (PaddingValues) this.paddingOrProperties, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return AppBarKt.u(this.content, this.modifier, this.secondContent, this.scopedContent, this.size, (WindowInsets) this.insetsOrCallback, (TopAppBarColors) this.colorsOrShape, (TopAppBarScrollBehavior) this.behaviorOrColors, (PaddingValues) this.paddingOrProperties, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return DatePickerDialog_androidKt.e((a_2) this.insetsOrCallback, this.content, this.modifier, this.secondContent, (Shape) this.colorsOrShape, this.size, (DatePickerColors) this.behaviorOrColors, (DialogProperties) this.paddingOrProperties, this.scopedContent, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
