/*
 * Composable lambda that draws the stored text through OnlineModulesScreenKt.TitleText, or lets
 * the composer skip when its changed flags allow it.
 */
package app.ui.module;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Title text shown in the online modules screen.
 */
public final class ModuleTitleText implements Function2 {
    public final String text;

    public ModuleTitleText(final String text) {
        this.text = text;
    }

    @Override
    public Object invoke(final Object obj, final Object obj2) {
        final Composer composer = (Composer) obj;
        final int intValue = ((Number) obj2).intValue();
        // Flags whose low two bits equal 2, such as 2 or 6, let the composer skip. Any other value
        // draws the title, with trace events around it only while tracing is on.
        if (composer.shouldExecute((intValue & 0x3) != 0x2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(209319306, intValue, -1, "com.topjohnwu.magisk.ui.module.OnlineModulesScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OnlineModulesScreen.kt:207)");
            }
            OnlineModulesScreenKt.TitleText(this.text, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
