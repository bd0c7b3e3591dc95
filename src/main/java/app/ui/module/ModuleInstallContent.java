/*
 * Builds the activity's Compose content in two layers chosen by kind. Kind 0 wraps everything in
 * the app theme, using the dynamic-color setting from Config, and uses a nested
 * ModuleInstallContent of kind 1 as its content. Any other kind shows the floating install dialog
 * for the zip URI. Both layers hold the same URI and activity: the outer layer only passes them
 * on, and the inner one turns the activity into the dialog's callback.
 */
package app.ui.module;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.MagiskThemeKt;
import app.ui.compose3.DelegatingFunction;

import com.topjohnwu.magisk.core.Config;
import com.topjohnwu.magisk.ui.module.ModuleInstallActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* compiled from: ModuleInstallActivity.kt */
public final class ModuleInstallContent implements Function2 {
    /**
     * 0 selects the themed outer layer; every other value selects the dialog layer.
     */
    public final int kind;
    public final Uri zipUri;
    public final ModuleInstallActivity activity;

    public ModuleInstallContent(Uri uri, ModuleInstallActivity moduleInstallActivity, int kind) {
        this.kind = kind;
        this.zipUri = uri;
        this.activity = moduleInstallActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ModuleInstallActivity moduleInstallActivity = this.activity;
        Uri uri = this.zipUri;
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // Skips the body when the change flags report no change and no forced
                // recomposition.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(432987053, intValue, -1, "com.topjohnwu.magisk.ui.module.ModuleInstallActivity.onCreate.<anonymous> (ModuleInstallActivity.kt:69)");
                    }
                    // The inner layer is kept by rememberComposableLambda under the same key that
                    // the default branch traces with, so recompositions reuse one lambda holder
                    // instead of registering a fresh kind-1 object each time.
                    MagiskThemeKt.MagiskTheme(
                            false,
                            Config.INSTANCE.getMonetEnabled(),
                            (Function2) ComposableLambdaKt.rememberComposableLambda(-890931365, true,
                                    new ModuleInstallContent(uri, moduleInstallActivity, 1), composer, 54),
                            composer, 384);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                Composer innerComposer = (Composer) composerArg;
                int innerChanged = ((Number) changedArg).intValue();
                // Same skip rule as the outer layer, applied to the dialog's own group.
                if (innerComposer.shouldExecute((innerChanged & 3) != 2, innerChanged & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-890931365, innerChanged, -1, "com.topjohnwu.magisk.ui.module.ModuleInstallActivity.onCreate.<anonymous>.<anonymous> (ModuleInstallActivity.kt:70)");
                    }
                    // The dialog's callback is rebuilt only when the activity instance changes or
                    // on the first pass, so the dialog gets a stable Function0 across
                    // recompositions.
                    boolean changedInstance = innerComposer.changedInstance(moduleInstallActivity);
                    Object rememberedValue = innerComposer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new DelegatingFunction(moduleInstallActivity, 10);
                        innerComposer.updateRememberedValue(rememberedValue);
                    }
                    // The trailing 0 passes no change information, so the dialog compares its own
                    // arguments.
                    ModuleInstallUiKt.floatingModuleInstallDialog(uri, (Function0) rememberedValue, innerComposer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    innerComposer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
