/*
 * Serves as a three-argument callback in two roles chosen by variant. Variant 1 is a countdown
 * listener: it posts a RebootCountdownUpdate, carrying the number, the message and the shared
 * countdown and rebooting states, to the UI thread. Any other value renders the reboot button
 * label as composable content. While rebooting is true it shows the formatted countdown; otherwise
 * it shows a restart icon, a spacer and the reboot label. Variant 0 also calls FlashCalls.progress
 * before the countdown text, which the remaining composable variant does not.
 */
package ui.flash;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.RestartAltKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import io.github.x0eg0.magisk.R;

import ui.common.RebootCountdownUpdate;
import com.topjohnwu.superuser.internal.UiThreadHandler;
import app.ui.compose.ComposeUtils;
import app.ui.compose2.NavTitleCalls;

public final class RebootButtonContent implements kotlin.jvm.functions.Function3 {
    public final int variant;
    public final MutableIntState countdown;
    public final MutableState rebooting;

    public RebootButtonContent(MutableIntState countdown, MutableState rebooting) {
        // This constructor always selects the countdown listener role.
        this.variant = 1;
        this.countdown = countdown;
        this.rebooting = rebooting;
    }

    public RebootButtonContent(MutableState rebooting, MutableIntState countdown, int variant) {
        super();
        // Used for the composable roles; passing 1 here would also give the listener.
        this.variant = variant;
        this.rebooting = rebooting;
        this.countdown = countdown;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        if (this.variant == 1) {
            // In the listener role, first is the countdown number and third the message; second is
            // not read.
            int value = (Integer) first;
            String message = (String) third;
            // State updates are posted to the UI thread rather than applied on the caller's
            // thread.
            UiThreadHandler.run(new RebootCountdownUpdate(value, message, this.countdown, this.rebooting));
            return kotlin.Unit.INSTANCE;
        }

        if (this.variant != 0) {
            Composer composer = ((Composer) second);
            int changed = (Integer) third;
            // The composer decides from the changed flags whether this content must run; when it
            // may skip, skipToGroupEnd keeps the previous output.
            if (composer.shouldExecute(((changed & 17) != 16), (changed & 1))) {
                if (ComposerKt.isTraceInProgress()) {
                    // traceEventEnd below runs only under the same isTraceInProgress check, so
                    // start and end stay paired.
                    ComposerKt.traceEventStart(-792878319, changed, -1, "com.topjohnwu.magisk.ui.flash.FlashScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FlashScreen.kt:433)");
                }

                // Reading rebooting during composition subscribes this content to it, so flipping
                // the state recomposes and swaps the branch.
                if ((Boolean) this.rebooting.getValue()) {
                    // Each branch opens its own replace group with a distinct key, so switching
                    // between them replaces the emitted content rather than reusing it.
                    composer.startReplaceGroup(1682182287);
                    SpacerKt.Spacer(FlashCalls.width(Modifier.Companion, 8), composer, 6);
                    // The current countdown value is formatted into the string resource at
                    // composition time, so each change to countdown recomposes the label.
                    FlashCalls.text(StringResources_androidKt.stringResource(R.string.flash_reboot_countdown, new Object[]{Integer.valueOf(this.countdown.getIntValue())}, composer, 6), composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1682388096);
                    ImageVector restartAlt = RestartAltKt.getRestartAlt(Icons.Filled.INSTANCE);
                    Modifier.Companion companion = Modifier.Companion;
                    FlashCalls.icon(restartAlt, NavTitleCalls.size(companion, 18), composer, 432);
                    ComposeUtils.verticalSpace(8, companion, composer, 6);
                    FlashCalls.text(StringResources_androidKt.stringResource(R.string.action_reboot, composer, 6), composer, 0);
                    composer.endReplaceGroup();
                }

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
        } else {
            Composer composer = ((Composer) second);
            int changed = (Integer) third;
            // Same skip logic as the other composable role, with its own trace key and group keys.
            if (composer.shouldExecute(((changed & 17) != 16), (changed & 1))) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-863539332, changed, -1, "com.topjohnwu.magisk.ui.flash.BulkFlashScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BulkFlashScreen.kt:409)");
                }

                if ((Boolean) this.rebooting.getValue()) {
                    composer.startReplaceGroup(1153927662);
                    Modifier.Companion companion = Modifier.Companion;
                    // Only this role calls FlashCalls.progress, ahead of the spacer and the
                    // countdown text.
                    FlashCalls.progress(NavTitleCalls.size(companion, 18), 2, composer, 390);
                    SpacerKt.Spacer(FlashCalls.width(companion, 8), composer, 6);
                    FlashCalls.text(StringResources_androidKt.stringResource(R.string.flash_reboot_countdown, new Object[]{Integer.valueOf(this.countdown.getIntValue())}, composer, 6), composer, 0);
                    composer.endReplaceGroup();
                } else {
                    // The non-rebooting branch matches the other composable role apart from its
                    // group key.
                    composer.startReplaceGroup(1154400629);
                    ImageVector restartAlt = RestartAltKt.getRestartAlt(Icons.Filled.INSTANCE);
                    Modifier.Companion companion = Modifier.Companion;
                    FlashCalls.icon(restartAlt, NavTitleCalls.size(companion, 18), composer, 432);
                    ComposeUtils.verticalSpace(8, companion, composer, 6);
                    FlashCalls.text(StringResources_androidKt.stringResource(R.string.action_reboot, composer, 6), composer, 0);
                    composer.endReplaceGroup();
                }

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
