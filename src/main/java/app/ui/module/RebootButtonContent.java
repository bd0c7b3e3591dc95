/*
 * Fills the inside of a reboot button in one of two forms fixed at construction. While
 * showProgress is set, it shows a small spinner coloured onPrimary, a gap and a countdown label.
 * Otherwise it shows a restart icon, a gap and a plain reboot label. Both fields are final, so a
 * new countdown value needs a new instance.
 */
package app.ui.module;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.RestartAltKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import io.github.x0eg0.magisk.R;

import app.ui.compose2.NavTitleCalls;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import ui.flash.FlashCalls;

/* compiled from: ModuleInstallActivity.kt */
public final class RebootButtonContent implements Function3 {
    public final boolean showProgress;

    /**
     * Formatted into the countdown string as its only argument; read only when showProgress is
     * true.
     */
    public final int countdown;

    public RebootButtonContent(boolean showProgress, int countdown) {
        this.showProgress = showProgress;
        this.countdown = countdown;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        RowScope rowScope = (RowScope) scope;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Skips unless the change flags report a change or force a recomposition.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1897889911, intValue, -1, "com.topjohnwu.magisk.ui.module.ResultContent.<anonymous>.<anonymous>.<anonymous> (ModuleInstallActivity.kt:677)");
            }
            // The two branches use different group keys, so switching between the progress and
            // idle forms replaces the row's contents instead of patching them.
            if (this.showProgress) {
                composer.startReplaceGroup(-1088799123);
                Modifier.Companion companion = Modifier.Companion;
                // The spinner and the icon are both sized 18 and followed by an 8 gap, so the
                // label sits at the same offset in either form.
                FlashCalls.progress(
                        NavTitleCalls.size(companion, 18),
                        FlashCalls.onPrimary(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)),
                        2, composer, 390);
                SpacerKt.Spacer(FlashCalls.width(companion, 8), composer, 6);
                // For example, a countdown of 3 fills the string's single format argument with the
                // integer 3.
                FlashCalls.text(StringResources_androidKt.stringResource(R.string.flash_reboot_countdown, new Object[]{Integer.valueOf(this.countdown)}, composer, 6), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1088373834);
                // Idle form: the filled restart icon stands where the spinner was.
                FlashCalls.icon(RestartAltKt.getRestartAlt(Icons.Filled.INSTANCE), NavTitleCalls.size(Modifier.Companion, 18), composer, 432);
                app.ui.compose.ComposeUtils.horizontalSpacer(8, Modifier.Companion, composer, 6);
                FlashCalls.text(StringResources_androidKt.stringResource(R.string.action_reboot, composer, 6), composer, 0);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
