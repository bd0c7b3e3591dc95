/*
 * Re-runs the composable h0_2.a with the view model, owner, layout and four transition values
 * captured at construction. The caller supplies a Composer and a changed value. The stored changed
 * mask is passed on with its lowest bit set. Every branch makes the same call and always returns
 * x_2.a.
 */
package app.tasks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import f9.c_2;
import f9.e_2;
import navigation.a0_2;
import navigation.w_2;
import app.tasks.h0_2;
import r8.x_2;

public final class ActionBarContent implements e_2{
    public final Modifier modifier;
    public final Alignment alignment;
    public final c_2 enterTransition;
    public final c_2 exitTransition;
    public final c_2 popEnterTransition;
    public final c_2 popExitTransition;
    public final int changed;
    public final a0_2 viewModel;
    public final w_2 owner;

    /**
     * Selects a branch in invoke. All three branches make the identical call, so any int value
     * behaves the same.
     */
    public final int kind;

    /**
     * The argument order differs from the field order: i is stored as changed and i2 as kind.
     */
    public ActionBarContent(a0_2 homeViewModel, w_2 moduleFolder, Modifier modifier, Alignment alignment, c_2 enterTransition,
                            c_2 exitTransition, c_2 popEnterTransition, c_2 popExitTransition, int i, int i2) {
        this.kind = i2;
        this.viewModel = homeViewModel;
        this.owner = moduleFolder;
        this.modifier = modifier;
        this.alignment = alignment;

        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.popEnterTransition = popEnterTransition;
        this.popExitTransition = popExitTransition;
        this.changed = i;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                // Setting the lowest bit before updateChangedFlags means the re-run call receives
                // a mask with that bit on. For example, a stored changed of 6 becomes 7.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                h0_2.a(this.viewModel, this.owner, this.modifier, this.alignment, this.enterTransition, this.exitTransition, this.popEnterTransition, this.popExitTransition, composer, changedFlags);
                break;
            case 1:
                Composer composer2 = (Composer)composerArg;
                ((Number)changedArg).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                h0_2.a(this.viewModel, this.owner, this.modifier, this.alignment, this.enterTransition, this.exitTransition, this.popEnterTransition, this.popExitTransition, composer2, changedFlags2);
                break;
            default:
                Composer composer3 = (Composer)composerArg;
                ((Number)changedArg).intValue();
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                h0_2.a(this.viewModel, this.owner, this.modifier, this.alignment, this.enterTransition, this.exitTransition, this.popEnterTransition, this.popExitTransition, composer3, changedFlags3);
                break;
        }
        // x_2.a is the result for every kind, since the value returned by h0_2.a is not used.
        return x_2.a;
    }

}
