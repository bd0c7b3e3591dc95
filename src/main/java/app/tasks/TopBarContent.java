/*
 * Re-runs the composable h0_2.b with the title, view model, layout, four transitions and a size
 * transform captured at construction. It passes the given Composer and two recomputed changed
 * masks, and always returns x_2.a.
 */
package app.tasks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import f9.c_2;
import f9.e_2;
import navigation.a0_2;
import app.tasks.h0_2;
import r8.x_2;

public final class TopBarContent implements e_2{
    public final String title;
    public final Modifier modifier;
    public final Alignment alignment;
    public final c_2 enterTransition;
    public final c_2 exitTransition;
    public final c_2 popEnterTransition;
    public final c_2 popExitTransition;
    public final c_2 sizeTransform;
    /**
     * changed and changed1 are the two masks passed on to h0_2.b. Only changed has its lowest bit
     * forced on.
     */
    public final int changed;
    public final int changed1;
    public final a0_2 viewModel;

    public TopBarContent(a0_2 homeViewModel, String title, Modifier modifier, Alignment alignment, c_2 enterTransition,
                  c_2 exitTransition, c_2 popEnterTransition, c_2 popExitTransition, c_2 sizeTransform,
                  int changed, int changed1) {
        this.viewModel = homeViewModel;
        this.title = title;
        this.modifier = modifier;
        this.alignment = alignment;

        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.popEnterTransition = popEnterTransition;
        this.popExitTransition = popExitTransition;
        this.sizeTransform = sizeTransform;
        this.changed = changed;
        this.changed1 = changed1;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // For example, a changed of 4 becomes 5 before updateChangedFlags, while changed1 goes
        // through updateChangedFlags without that bit added.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Arguments must follow h0_2.b's parameter order, with the composer placed just before
        // both masks.
        h0_2.b(this.viewModel, this.title, this.modifier, this.alignment, this.enterTransition, this.exitTransition, this.popEnterTransition, this.popExitTransition, this.sizeTransform, composer, changedFlags, changedFlags1);
        return x_2.a;
    }

}
