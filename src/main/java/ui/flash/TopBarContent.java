/*
 * Provides top bar content for the flash screens as a two-argument composable callback, with the
 * role chosen by variant. Variant 1 draws a FlashTopAppBar with a back icon and passes it a
 * remembered variant 0 instance as its composable argument. Variant 0 and any other value draw a
 * close button that is hidden while state is FLASHING. The button's click handler is an
 * ActionCallback over the navigation controller, cached across recompositions and rebuilt only
 * when the controller instance changes; variant 0 uses code 4 and the fallback code 5.
 */
package ui.flash;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import navigation.ActionCallback;
import androidx.navigation.NavHostController;

public final class TopBarContent implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final NavHostController viewModel;
    public final MutableState state;

    public TopBarContent(NavHostController viewModel, MutableState state, int variant) {
        super();
        this.variant = variant;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.variant) {
            case 0: {
                Composer composer = ((Composer) first);
                int changed = (Integer) second;
                // Runs only when the composer reports this group must execute; otherwise
                // skipToGroupEnd keeps the previous output.
                if (composer.shouldExecute(((changed & 3) != 2), (changed & 1))) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2120940332, changed, -1, "com.topjohnwu.magisk.ui.flash.BulkFlashScreen.<anonymous>.<anonymous> (BulkFlashScreen.kt:183)");
                    }

                    // the close button is hidden while flashing
                    if (this.state.getValue() != FlashState.FLASHING) {
                        // The two branches use different group keys, so the button appears or
                        // disappears as a whole when state leaves or enters FLASHING.
                        composer.startReplaceGroup(-1669467048);
                        boolean changedInstance = composer.changedInstance(this.viewModel);
                        Object onClick = composer.rememberedValue();
                        // The cached callback is reused unless the controller changed or nothing
                        // was remembered yet, which the Empty marker signals on first composition.
                        if (changedInstance || (onClick == (Composer.Companion.getEmpty()))) {
                            onClick = new ActionCallback(this.viewModel, 4);
                            composer.updateRememberedValue(onClick);
                        }

                        IconButtonKt.IconButton(((kotlin.jvm.functions.Function0) onClick), null, false, null, null, null, ButtonIcon.CLOSE, composer, 1572864, 62);
                    } else {
                        composer.startReplaceGroup(-1675966322);
                    }

                    // Closes whichever replace group was opened above, so each branch must open
                    // exactly one.
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer = ((Composer) first);
                int changed = (Integer) second;
                if (composer.shouldExecute(((changed & 3) != 2), (changed & 1))) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1525237902, changed, -1, "com.topjohnwu.magisk.ui.flash.BulkFlashScreen.<anonymous> (BulkFlashScreen.kt:180)");
                    }

                    // rememberComposableLambda keeps one wrapper across recompositions while
                    // updating the captured variant 0 instance with the current controller and
                    // state.
                    FlashScreenPiecesKt.FlashTopAppBar(ButtonIcon.BACK, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-2120940332, true, new TopBarContent(this.viewModel, this.state, 0), composer, 54), composer, 54);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = ((Composer) first);
                int changed = (Integer) second;
                if (composer.shouldExecute(((changed & 3) != 2), (changed & 1))) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(678686393, changed, -1, "com.topjohnwu.magisk.ui.flash.FlashScreen.<anonymous>.<anonymous> (FlashScreen.kt:269)");
                    }

                    // Same pattern as variant 0, but with its own group keys and callback code 5.
                    if (this.state.getValue() != FlashState.FLASHING) {
                        composer.startReplaceGroup(-1959627565);
                        boolean changedInstance = composer.changedInstance(this.viewModel);
                        Object onClick = composer.rememberedValue();
                        if (changedInstance || (onClick == (Composer.Companion.getEmpty()))) {
                            onClick = new ActionCallback(this.viewModel, 5);
                            composer.updateRememberedValue(onClick);
                        }

                        IconButtonKt.IconButton(((kotlin.jvm.functions.Function0) onClick), null, false, null, null, null, ButtonIcon.CLOSE, composer, 1572864, 62);
                    } else {
                        composer.startReplaceGroup(-1970851735);
                    }

                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
