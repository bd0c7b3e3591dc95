/*
 * Re-runs one of twelve screen composables when Compose restarts its recompose scope, choosing the
 * screen by the variant number fixed at construction. Each case hands the stored NavHostController
 * and the stored changed flags to its screen with the current Composer, then returns Unit as a
 * Function2 must.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import ui.flash.BulkFlashScreenKt;

import ui.flash.ModuleReviewScreenKt;

import app.ui.home.HomeScreenKt;

import app.ui.module.ModulesKt;

import app.ui.module.OnlineModulesScreenKt;

import app.ui.compose4.SettingsScreenKt;

import ui.superuser.SuperuserScreenKt;

import ui.superuser.DenyListScreenKt;

import ui.superuser.ColorPickerKt;

import app.ui.about.AboutScreenKt;

import app.ui.LogScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatcher implements Function2 {
    // Selects which screen this restart lambda recomposes.
    public final int variant;
    /**
     * Navigation controller passed unchanged to whichever screen runs.
     */
    public final NavHostController content;
    /**
     * Changed flags captured when this lambda was created; they are reused on every restart rather
     * than taken from invoke's second argument.
     */
    public final int changed;

    public ComposableDispatcher(NavHostController content, int changed, int variant) {
        this.variant = variant;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Variants 0 to 10 each pick a named screen; any other value, including negatives or 11,
        // falls to the default branch and shows the color picker.
        switch (this.variant) {
            case 0:
                // ORing 1 into the stored flags sets the low bit, the same bit
                // ThemeGridItemContent hands to shouldExecute as its second argument; by Compose's
                // convention it makes the restarted body run instead of being skipped. For
                // example, stored flags of 0 go in as 1.
                ThemeScreen.themeScreen(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 1:
                AboutScreenKt.aboutScreen(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 2:
                BulkFlashScreenKt.BulkFlashScreen(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 3:
                ModuleReviewScreenKt.ModuleReviewScreen(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 4:
                HomeScreenKt.HomeScreen(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 5:
                LogScreenKt.LogScreen(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 6:
                ModulesKt.modulesScreen(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 7:
                OnlineModulesScreenKt.OnlineModulesScreen(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 8:
                SettingsScreenKt.SettingsScreen(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 9:
                SuperuserScreenKt.SuperuserScreen(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 10:
                DenyListScreenKt.DenyListScreen(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                ColorPickerKt.colorPicker(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
