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

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/* compiled from: ModuleInstallActivity.kt */
public final class RebootButtonContent implements Function3 {
    /**
     * Chooses between a spinner with a countdown and the plain reboot label. The countdown is only
     * shown in the spinner branch.
     */
    public final boolean showProgress;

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
        // Skipped only when changed has bit 16 set and bit 0 clear.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1897889911, intValue, -1, "com.topjohnwu.magisk.ui.module.ResultContent.<anonymous>.<anonymous>.<anonymous> (ModuleInstallActivity.kt:677)");
            }
            if (this.showProgress) {
                // Each branch uses its own replace-group key. When showProgress flips, the other
                // branch's slots are discarded instead of being reused for different content.
                composer.startReplaceGroup(-1088799123);
                Modifier.Companion companion = Modifier.Companion;
                // Both branches use an 18 dp leading element followed by an 8 dp gap, so the label
                // starts at the same offset whichever branch is shown.
                ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(
                        SizeKt.size_3ABfNKs(companion, Dp.constructor_impl(18)),
                        MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnPrimary_0d7_KjU(),
                        Dp.constructor_impl(2), 0L, 0, 0.0f, composer, 390, 56);
                SpacerKt.Spacer(SizeKt.width_3ABfNKs(companion, Dp.constructor_impl(8)), composer, 6);
                // The countdown is formatted into the string resource. For example, a countdown of
                // 5 substitutes 5 into that text.
                TextKt.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.flash_reboot_countdown, new Object[]{Integer.valueOf(this.countdown)}, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1088373834);
                // No content description, because the text beside the icon carries the label.
                IconKt.Icon_ww6aTOc(RestartAltKt.getRestartAlt(Icons.Filled.INSTANCE), null, SizeKt.size_3ABfNKs(Modifier.Companion, Dp.constructor_impl(18)), 0L, composer, 432, 8);
                u.ComposeUtils.horizontalSpacer(8, Modifier.Companion, composer, 6);
                TextKt.Text_Nvy7gAk(StringResources_androidKt.stringResource(R.string.action_reboot, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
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
