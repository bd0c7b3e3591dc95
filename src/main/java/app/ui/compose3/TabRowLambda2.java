/*
 * Captures a modifier, two colors, three content lambdas and a changed value so that a tab-row
 * call can run later through a two-argument invoke that receives a Composer and an Integer.
 * classId 0 targets TabRowKt.r and any other value targets TabRowKt.g, both with the same argument
 * order.
 */
package app.ui.compose3;

import androidx.compose.material3.TabRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import f9.e_2;
import f9.f_2;

public final class TabRowLambda2 implements e_2 {

    public final int classId;
    public final long firstColor;
    public final long secondColor;
    public final Modifier modifier;
    public final e_2 secondContent;
    public final f_2 scopedContent;
    public final e_2 firstContent;
    public final int changed;

    /**
     * classId is the last parameter. The two e_2 arguments are kept as firstContent and
     * secondContent and passed back in that order after scopedContent.
     */
    public TabRowLambda2(Modifier modifier, long j, long j2, f_2 composableFunction3, e_2 composableFunction2, e_2 composableFunction22, int i, int i2) {
        this.classId = i2;
        this.modifier = modifier;
        this.firstColor = j;
        this.secondColor = j2;
        this.scopedContent = composableFunction3;
        this.firstContent = composableFunction2;
        this.secondContent = composableFunction22;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return TabRowKt.r(this.modifier, this.firstColor, this.secondColor, this.scopedContent, this.firstContent, this.secondContent, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return TabRowKt.g(this.modifier, this.firstColor, this.secondColor, this.scopedContent, this.firstContent, this.secondContent, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
