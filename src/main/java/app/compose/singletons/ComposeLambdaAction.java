/*
 * Lets one Function0 class stand in for many different no-argument actions by holding up to three
 * captured objects and an integer selector. invoke casts the captured objects to the types that
 * the selector expects. It then either delegates to ComposeCallsKt.libraryInternal or updates
 * MutableState values and callbacks directly. Callers must pair each type with objects of the
 * matching runtime types, because a mismatch only shows up as a ClassCastException when invoke
 * runs. Any type other than 0 to 10 falls to the default branch.
 */
package app.compose.singletons;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import app.compose.ComposeCallsKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.unit.Density;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import app.ui.home.HomeDataLoaderKt;

import ui.install.InstallMethod;
import ui.install.InstallViewModel;

// Shared body for several no-argument lambdas; "type" selects which one runs.
public final class ComposeLambdaAction implements Function0 {
    /**
     * Selector read on every invoke; it is fixed at construction, so one instance always runs the
     * same branch.
     */
    public final int type;
    /**
     * Meaning and expected type of first, second and third depend entirely on type; they are only
     * cast inside the chosen branch.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The selector is the last argument, after the three captured objects in first, second, third
     * order.
     */
    public ComposeLambdaAction(Object obj, Object obj2, Object obj3, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return ComposeCallsKt.libraryInternal(this.first, this.second, this.third);
            case 1:
                // model.EnvFixState / InstallMethodOption / ButtonIconSet: R8-renamed library
                // types (state.resolver.resolve(option.key(), set.config.value)) no file defines.
                return ComposeCallsKt.libraryInternal(this.first, this.second, this.third);
            case 2:
                final String str = (String) this.first;
                final MutableState state1 = (MutableState) this.second;
                final MutableState state2 = (MutableState) this.third;
                // The string is written before the flag is set to true, so code that reacts to the
                // flag finds the new string already stored.
                state1.setValue(str);
                state2.setValue(true);
                return Unit.INSTANCE;
            case 3:
                final Function0 composeNodeFactory = (Function0) this.first;
                final MutableState state3 = (MutableState) this.second;
                final MutableState state4 = (MutableState) this.third;
                // The factory runs only when both flags are false; if either is true the call does
                // nothing. A null in either state would fail when unboxed.
                if (((Boolean) state3.getValue()).booleanValue() || ((Boolean) state4.getValue()).booleanValue()) {
                } else {
                    composeNodeFactory.invoke();
                }
                return Unit.INSTANCE;
            case 4:
                final InstallViewModel viewModel = (InstallViewModel) this.first;
                final MutableState state5 = (MutableState) this.second;
                final MutableState state6 = (MutableState) this.third;
                // Both state changes happen before startInstall is called, so the UI flags are
                // updated even if the install call throws.
                state5.setValue(false);
                state6.setValue(true);
                viewModel.startInstall(InstallMethod.INACTIVE_SLOT);
                return Unit.INSTANCE;
            case 5:
                // The casts in this and the next branches throw ClassCastException if the
                // constructor got objects of other types.
                return ComposeCallsKt.libraryInternal((Function0) this.first, (String) this.second, (SoftwareKeyboardController) this.third);
            case 6:
                return ComposeCallsKt.libraryInternal((SheetState) this.first, (CoroutineScope) this.second, (SheetState) this.third);
            case 7:
                return ComposeCallsKt.libraryInternal(this.first, (AnimationSpec) this.second, (AnimationSpec) this.third);
            case 8:
                return ComposeCallsKt.libraryInternal(this.first, (Density) this.second, (MutableState) this.third);
            case 9:
                final CoroutineScope scope = (CoroutineScope) this.first;
                final MutableState state7 = (MutableState) this.second;
                final MutableState state8 = (MutableState) this.third;
                // Launches the update check on both states in the scope (HomeDataLoader kind 3,
                // which HomeDataLoader.kt holds as loadInBackground).
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope2, cont) -> HomeDataLoaderKt.loadInBackground(state7, state8, (Continuation) cont));
                // The launched Job is not kept, so invoke returns before loading finishes, and
                // only cancelling the scope stops it.
                return Unit.INSTANCE;
            case 10:
                final Function1 paramCallback = (Function1) this.first;
                final String it = (String) this.second;
                final MutableState state9 = (MutableState) this.third;
                // The callback gets the string first; if it throws, the state is never reset to
                // false.
                paramCallback.invoke(it);
                state9.setValue(false);
                return Unit.INSTANCE;
            default:
                final Function1 callback2 = (Function1) this.first;
                final MutableState state10 = (MutableState) this.second;
                final IntState countState = (MutableIntState) this.third;
                // The int count is widened to long and boxed before being passed, for example a
                // count of 3 arrives as 3L.
                state10.setValue(true);
                callback2.invoke((long) countState.getIntValue());
                return Unit.INSTANCE;
        }
    }
}
