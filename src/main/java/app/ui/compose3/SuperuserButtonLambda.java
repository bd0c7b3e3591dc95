/*
 * Holds the arguments of one of three composable calls and runs the selected one through a
 * two-argument invoke that takes a Composer and an Integer. The ten-parameter constructor sets
 * classId from its last argument and stores content lambdas, a State, a callback, two strings, a
 * flag and a scope. invoke forwards these to ComposeCallsKt.libraryInternal with the scope as a
 * RowScope (0) or a ColumnScope (1). The nine-parameter constructor fixes classId at 2 and stores
 * a context, six MutableState values and a CoroutineScope. From these, invoke builds a remembered
 * RefreshAction and uses it as the click handler of an error-colored Button.
 */
package app.ui.compose3;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import ui.superuser.ComposableSingletons;
import ui.superuser.RefreshAction;

public final class SuperuserButtonLambda implements Function2 {

    public final int classId;
    public final boolean flag;
    public final Object first;
    public final State state;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object last;

    /**
     * The last value must be a RowScope for classId 0 or a ColumnScope for classId 1, because
     * invoke casts it to that type.
     */
    public SuperuserButtonLambda(Function3 composableFunction3, State state, Function1 callback, String str, String str2, boolean z, Function3 composableFunction32, Function3 composableFunction33, Object obj, int i) {
        this.classId = i;
        this.first = composableFunction3;
        this.state = state;
        this.second = callback;
        this.third = str;
        this.fourth = str2;
        this.flag = z;
        this.fifth = composableFunction32;
        this.sixth = composableFunction33;
        this.last = obj;
    }

    /**
     * Fields are filled out of parameter order: the scope goes to first, the context to fifth and
     * the first MutableState to sixth. invoke reads them back in the order the RefreshAction
     * constructor expects, so both places must change together.
     */
    public SuperuserButtonLambda(Context context, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, CoroutineScope coroutineScope, boolean z) {
        this.classId = 2;
        this.flag = z;
        this.first = coroutineScope;
        this.fifth = context;
        this.sixth = mutableState;
        this.state = mutableState2;
        this.second = mutableState3;
        this.third = mutableState4;
        this.fourth = mutableState5;
        this.last = mutableState6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return app.compose.ComposeCallsKt.libraryInternal((Function3) this.first, this.state, (Function1) this.second, (String) this.third, (String) this.fourth, this.flag, (Function3) this.fifth, (Function3) this.sixth, (RowScope) this.last, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return app.compose.ComposeCallsKt.libraryInternal((Function3) this.first, this.state, (Function1) this.second, (String) this.third, (String) this.fourth, this.flag, (Function3) this.fifth, (Function3) this.sixth, (ColumnScope) this.last, (Composer) obj, ((Integer) obj2).intValue());
            default:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The low two bits of intValue decide whether work may be skipped. With intValue 2
                // the first argument is false and the composer may skip, sending control to
                // skipToGroupEnd. With intValue 3 it is true and the body runs.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The matching traceEventEnd below runs under the same check, which keeps the
                    // trace calls paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(30454310, intValue, -1, "com.example.magisk.ui.superuser.SuperuserScreen.<anonymous>.<anonymous> (SuperuserScreen.kt:462)");
                    }
                    boolean z = this.flag;
                    // Uses | rather than || so that every changed call runs and records its
                    // current value. The MutableState fields are not part of this key, so only a
                    // new flag, scope or context rebuilds the action.
                    boolean changed = composer.changed(z) | composer.changedInstance((CoroutineScope) this.first) | composer.changedInstance((Context) this.fifth);
                    Object rememberedValue = composer.rememberedValue();
                    // The Empty sentinel marks the first composition, when nothing has been
                    // remembered yet, so the action is created even if no key changed.
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new RefreshAction((Context) this.fifth, (MutableState) this.sixth, (MutableState) this.state, (MutableState) this.second, (MutableState) this.third, (MutableState) this.fourth, (MutableState) this.last, (CoroutineScope) this.first, z);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    ButtonDefaults buttonDefaults = ButtonDefaults.INSTANCE;
                    MaterialTheme materialTheme = MaterialTheme.INSTANCE;
                    int i = MaterialTheme.$stable;
                    // Container and content colors come from the theme's error and onError roles.
                    // The Button's content is the shared ComposableSingletons.lambdaF, and the
                    // remembered RefreshAction is its click handler.
                    ButtonKt.Button((Function0) rememberedValue, null, false, null, ErrorButtonCalls.buttonColors_ro_MJ88(buttonDefaults, ErrorButtonCalls.getError_0d7_KjU(materialTheme.getColorScheme(composer, i)), ErrorButtonCalls.getOnError_0d7_KjU(materialTheme.getColorScheme(composer, i)), 0L, 0L, composer, ButtonDefaults.$stable << 12, 12), null, null, null, null, (Function3) ComposableSingletons.lambdaF, composer, 805306368, 494);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Reached when shouldExecute returns false; the button and its remembered
                    // action stay as they were last composed.
                    composer.skipToGroupEnd();
                }
                // The skipped path and the executed path both return Unit.
                return Unit.INSTANCE;
        }
    }
}
