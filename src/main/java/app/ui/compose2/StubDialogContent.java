/*
 * Supplies the confirm button for two dialogs, chosen by kind. Kind 0 draws a Material button in
 * the theme's error colours, and any other kind draws a themed button. Both buttons run the stored
 * callback when clicked.
 */
package app.ui.compose2;

import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.components.ThemedButtons;
import app.compose.CompiledCalls;
import app.compose.singletons.ComposableSingletons;
import app.ui.home.HomeComposables;

/**
 * Composable lambda taking (Composer, changed flags); each branch checks skipping and tracing on
 * its own.
 */
public final class StubDialogContent implements kotlin.jvm.functions.Function2 {
    /**
     * Click handler passed to whichever button is drawn.
     */
    public final kotlin.jvm.functions.Function0 content;
    /**
     * 0 selects the error-coloured button; every other value, including negatives, takes the
     * default branch.
     */
    public final int kind;

    public StubDialogContent(int kind, kotlin.jvm.functions.Function0 content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer $this$invoke = (Composer) composerObj;
        int $changed = ((Number) changedObj).intValue();
        switch (this.kind) {
            case 0:
                // Skips drawing when the caller reports unchanged inputs, keeping the previous
                // button.
                if ($this$invoke.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1920576107, $changed, -1, "com.topjohnwu.magisk.ui.StubRestoreDialog.<anonymous> (MainActivityCompose.kt:437)");
                    }
                    kotlin.jvm.functions.Function0 onClick = this.content;
                    ButtonDefaults buttonDefaults = ButtonDefaults.INSTANCE;
                    MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                    int i = MaterialTheme.$stable;
                    // The container uses the scheme's error colour and the content uses its
                    // onError colour; the label comes from a shared composable text lambda.
                    ButtonKt.Button(onClick, null, false, null, CompiledCalls.INSTANCE.buttonColors(CompiledCalls.getError_0d7_KjU(materialTheme.getColorScheme($this$invoke, i)), CompiledCalls.getOnError_0d7_KjU(materialTheme.getColorScheme($this$invoke, i)), 0L, 0L, $this$invoke, ButtonDefaults.$stable << 12, 12), null, null, null, null, ComposableSingletons.okDismissText, $this$invoke, 805306368, 494);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $this$invoke.skipToGroupEnd();
                }
                break;
            default:
                if ($this$invoke.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1058265260, $changed, -1, "com.topjohnwu.magisk.ui.home.ReflashRequiredDialog.<anonymous> (EnvFix.kt:343)");
                    }
                    // The label comes from a shared lambda of the home screen, and this.content is
                    // the click handler.
                    ThemedButtons.show(this.content, null, false, 0L, null, null, HomeComposables.homeActionsLambda, $this$invoke, 1572864, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $this$invoke.skipToGroupEnd();
                }
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
