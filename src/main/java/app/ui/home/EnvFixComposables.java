/*
 * Holds four composable bodies that share two MutableState fields; the variant picks which one
 * runs. They are a status icon, a status title, an action button, and a button in the theme's
 * error colours. Compose calls each body with a Composer and an int of changed flags. A body runs
 * only when shouldExecute agrees and otherwise skips to the end of its group. The icon and title
 * read success and failure through EnvFixState. The two buttons remember a DualStateAction built
 * from both states, which keeps the click handler across recompositions.
 */
package app.ui.home;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.BuildKt;
import androidx.compose.material.icons.filled.CheckCircleKt;
import androidx.compose.material.icons.filled.ErrorKt;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;

import io.github.x0eg0.magisk.R;

import app.ui.compose.StringResources;
import app.ui.theme.SpacerHelper;
import app.ui.components.ThemedButtons;
import app.ui.module.ComposableLambdas;
import app.ui.settings.SettingsLambdas;
import kotlin.Unit;
import app.compose.CompiledCalls;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EnvFixComposables implements Function2 {
    public final int variant;
    /**
     * Variants 0 and 1 treat this as the success state. The button variants pass it as the first
     * state of DualStateAction.
     */
    public final MutableState firstState;
    /**
     * Variants 0 and 1 treat this as the failure state. The button variants pass it as the second
     * state of DualStateAction.
     */
    public final MutableState secondState;

    public EnvFixComposables(MutableState firstState, MutableState secondState, int variant) {
        this.variant = variant;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) object;
                int flags = (Integer) object2;
                // The changed flags decide whether the body must run. When shouldExecute returns
                // false, skipToGroupEnd runs instead, so the composer's groups stay in step.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // The trace start and end run only while a trace is being recorded. Both are
                    // guarded by the same check, so they always pair up.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1156893400, flags, -1,
                                "com.topjohnwu.magisk.ui.home.EnvFixDialog.<anonymous> (EnvFix.kt:125)");
                    }
                    MutableState successState = this.firstState;
                    boolean success = EnvFixState.isSuccess(successState);
                    MutableState failedState = this.secondState;
                    // Success takes precedence over failure. With both states set, the
                    // check-circle icon shows. With neither set, the build icon shows.
                    ImageVector icon = success ? CheckCircleKt.getCheckCircle(Icons.Filled.INSTANCE)
                            : EnvFixState.isFailed(failedState) ? ErrorKt.getError(Icons.Filled.INSTANCE)
                            : BuildKt.getBuild(Icons.Filled.INSTANCE);
                    // Each branch opens its own replace group, so Compose can tell the three
                    // colour lookups apart between recompositions.
                    long tint;
                    if ((Boolean) successState.getValue()) {
                        composer.startReplaceGroup(-621960513);
                        tint = SpacerHelper.iconColorEndingGroup(MaterialTheme.INSTANCE, composer, MaterialTheme.$stable);
                    } else if (EnvFixState.isFailed(failedState)) {
                        composer.startReplaceGroup(-621958371);
                        // The failure case takes the theme's error colour. The success and neutral
                        // cases use the same helper.
                        tint = CompiledCalls.getError_0d7_KjU(
                                MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-621956449);
                        tint = SpacerHelper.iconColorEndingGroup(MaterialTheme.INSTANCE, composer, MaterialTheme.$stable);
                    }
                    // The icon has no content description and is sized to a 48 dp square.
                    CompiledCalls.Icon_ww6aTOc(icon, null,
                            CompiledCalls.size_3ABfNKs(Modifier.Companion, 48f), tint, composer, 432, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) object;
                int flags = (Integer) object2;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(223539063, flags, -1,
                                "com.topjohnwu.magisk.ui.home.EnvFixDialog.<anonymous> (EnvFix.kt:141)");
                    }
                    int groupKey;
                    int titleRes;
                    // Uses the same precedence as the icon: success, then failure, then the
                    // neutral title. Each choice carries its own group key, which goes to
                    // groupedString together with the string resource.
                    if (EnvFixState.isSuccess(this.firstState)) {
                        groupKey = 72677476;
                        titleRes = R.string.flash_status_success;
                    } else if (EnvFixState.isFailed(this.secondState)) {
                        groupKey = 72680003;
                        titleRes = R.string.flash_status_failed;
                    } else {
                        groupKey = 72682337;
                        titleRes = R.string.env_fix_title;
                    }
                    String title = StringResources.groupedString(composer, groupKey, titleRes, composer, 6);
                    int center = CompiledCalls.getCenter_e0LSkKk(TextAlign.Companion);
                    // The text is bold and centre-aligned. The remaining arguments are left as
                    // null, zero or false.
                    CompiledCalls.Text_Nvy7gAk(title, null, 0L, null, 0L, null, FontWeight.Companion.getBold(), null, 0L, null,
                            center, 0L, 0, false, 0, 0, null, null, composer, 1572864,
                            0, 261054);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) object;
                int flags = (Integer) object2;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1944085511, flags, -1,
                                "com.topjohnwu.magisk.ui.module.ModulesScreen.<anonymous> (ModulesScreen.kt:740)");
                    }
                    // rememberedValue returns the Empty marker only while nothing has been stored.
                    // The DualStateAction with selector 3 is therefore built once and reused,
                    // which keeps the click handler stable.
                    Object onClick = composer.rememberedValue();
                    if (onClick == Composer.Companion.getEmpty()) {
                        onClick = new DualStateAction(this.firstState, this.secondState, 3);
                        composer.updateRememberedValue(onClick);
                    }
                    // The button's content is a ComposableLambdas with selector 3. The other
                    // arguments are left as null, false or zero.
                    ThemedButtons.ActionButton((Function0) onClick, null, false, 0L, null, null,
                            new ComposableLambdas(3), composer, 1572870, 62);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) object;
                int flags = (Integer) object2;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(786329840, flags, -1,
                                "com.topjohnwu.magisk.ui.settings.SettingsScreen.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:305)");
                    }
                    // No key is checked here. If either state object is later replaced, the
                    // remembered DualStateAction with selector 5 keeps the states it was built
                    // with.
                    Object rememberedClick = composer.rememberedValue();
                    if (rememberedClick == Composer.Companion.getEmpty()) {
                        rememberedClick = new DualStateAction(this.firstState, this.secondState, 5);
                        composer.updateRememberedValue(rememberedClick);
                    }
                    Function0 onClick = (Function0) rememberedClick;
                    ButtonDefaults defaults = ButtonDefaults.INSTANCE;
                    MaterialTheme theme = MaterialTheme.INSTANCE;
                    int stable = MaterialTheme.$stable;
                    // Container and content colours come from the theme's error and on-error
                    // slots. SettingsLambdas.buttonContent supplies the label.
                    ButtonKt.Button(onClick, null, false, null,
                            CompiledCalls.INSTANCE.buttonColors(CompiledCalls.getError_0d7_KjU(theme.getColorScheme(composer, stable)),
                                    CompiledCalls.getOnError_0d7_KjU(theme.getColorScheme(composer, stable)), 0L, 0L, composer,
                                    ButtonDefaults.$stable << 12, 12), null, null, null, null, SettingsLambdas.buttonContent,
                            composer, 805306374, 494);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
