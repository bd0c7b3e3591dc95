/*
 * A single no-argument callback type that bundles two captured values and picks its action by an
 * integer kind. invoke switches on kind: several kinds only cast the two values and pass them to
 * ComposeCallsKt.libraryInternal. Others update Compose state, trim a back stack, launch
 * coroutines, remove a lifecycle observer or gate navigation on a launch timer. Kind 9 runs
 * applySettings, which in turn queues a kind 10 instance. Instances hold no mutable state of their
 * own, and every effect goes through the captured objects.
 */
package app.compose.bridge;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.ButtonGroupMenuState;
import androidx.compose.material3.ClickableAppBarItem;
import androidx.compose.material3.ClickableButtonGroupItem;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.DrawerValue;
import androidx.compose.material3.ModalWideNavigationRailOverrideScope;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.material3.ToggleableAppBarItem;
import androidx.compose.material3.ToggleableButtonGroupItem;
import androidx.compose.material3.WideNavigationRailValue;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.ui.anim.ModuleRefreshEffect;

import androidx.activity.ComponentActivity;

import app.ui.compose2.MainActivityComposeKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;



import install.InstallContextJob;
import ui.install.InstallMethod;
import ui.install.InstallViewModel;

import io.github.x0eg0.magisk.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;


import kotlinx.coroutines.CoroutineScope;

/**
 * Any branch can be built with the three-argument constructor, which takes kind first; the other
 * constructor always builds kind 3.
 */
public final class CompositionAction implements Function0 {
    /**
     * Selects the branch in invoke; it is fixed at construction, so one instance performs the same
     * action on every call.
     */
    public final int kind;
    /**
     * arg0 and arg1 are untyped and each branch casts them to the types it needs, so a mismatched
     * pair fails with ClassCastException only when invoke runs.
     */
    public final Object arg0;
    public final Object arg1;

    public CompositionAction(int kind, Object arg0, Object arg1) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    /**
     * Fixes kind at 3, the back-stack trim: navGraph is the object that is locked and that
     * supplies the back-stack flow, and mainInfo is the entry to cut at.
     */
    public CompositionAction(Object navGraph, Object mainInfo, boolean synchronous) {
        this.kind = 3;
        this.arg0 = navGraph;
        this.arg1 = mainInfo;
    }

    /** Merges the received settings into the connection's and widens every open stream's window. */
    private Object applySettings() {
        Object reader = arg0;
        Object settings = arg1;
        // connection is looked up from reader, the first captured value, and newSettings is
        // created before any lock is taken, so neither lookup runs under the locks.
        Object newSettings = app.compose.ComposeCallsKt.libraryInternal();
        Object connection = app.compose.ComposeCallsKt.libraryInternal(reader);
        int i;
        long delta;
        Object[] streams;
        // Locks are taken as the writer, then the connection; other code taking both must use
        // the same order or the two can deadlock.
        synchronized (app.compose.ComposeCallsKt.libraryInternal(connection)) {
            synchronized (connection) {
                Object previous = app.compose.ComposeCallsKt.libraryInternal(connection);
                Object merged = app.compose.ComposeCallsKt.libraryInternal();
                // i is set to 0 here and reused after the locks are released as the index into
                // streams, so the stream loop below starts at the first element.
                i = 0;
                // Bits 0 to 9 of the integer read from previous choose which entries are passed
                // with merged first; the second loop does the same for settings, so for a bit set
                // in both, the settings call comes last. E.g. a previous mask of 0b101 and a
                // settings mask of 0b110 make calls for bits 0 and 2 from previous, then 1 and 2
                // from settings, in that order.
                for (int bit = 0; bit < 10; bit++) {
                    if ((1 << bit & (Integer) app.compose.ComposeCallsKt.libraryInternal(previous)) != 0) {
                        app.compose.ComposeCallsKt.libraryInternal(merged, bit, previous);
                    }
                }
                for (int bit = 0; bit < 10; bit++) {
                    if ((1 << bit & (Integer) app.compose.ComposeCallsKt.libraryInternal(settings)) != 0) {
                        app.compose.ComposeCallsKt.libraryInternal(merged, bit, settings);
                    }
                }
                app.compose.ComposeCallsKt.libraryInternal(newSettings, merged);
                // delta is a long derived from merged and previous; when it is 0, streams stays
                // null and the whole per-stream loop is skipped.
                delta = (Long) app.compose.ComposeCallsKt.libraryInternal(merged, previous);
                if (delta != 0L) {
                    // The stream array is read while both locks are held, so it matches the
                    // connection as it was when the settings were merged.
                    streams = (Object[]) app.compose.ComposeCallsKt.libraryInternal(connection);
                } else {
                    streams = null;
                }
                // The settings are replaced before the kind 10 callback is queued, so the callback
                // and later readers see the merged settings.
                app.compose.ComposeCallsKt.libraryInternal(connection, newSettings);
                // The queued kind 10 instance captures connection and newSettings and passes both
                // to libraryInternal when it is invoked.
                app.compose.ComposeCallsKt.libraryInternal(connection, " onSettings", new CompositionAction(10, connection, newSettings));
            }
            try {
                app.compose.ComposeCallsKt.libraryInternal(connection, newSettings);
            } catch (RuntimeException e) {
                // A failure here goes to the connection's failure handler and is not rethrown,
                // so stream windows are still adjusted below.
                app.compose.ComposeCallsKt.libraryInternal(connection, 2, 2, e);
            }
        }
        // Each stream's window changes under that stream's own monitor, outside the connection
        // locks; waiters are woken only when delta is positive.
        if (streams != null) {
            int length = streams.length;
            // The loop runs until i reaches the array length, and i is incremented inside the
            // stream's monitor, after the per-stream call.
            while (i < length) {
                Object stream = streams[i];
                synchronized (stream) {
                    app.compose.ComposeCallsKt.libraryInternal(stream, delta);
                    if (delta > 0L) {
                        stream.notifyAll();
                    }
                    i++;
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        // Each branch reads its own local copies of arg0 and arg1. The result is the value from
        // libraryInternal, the built descriptor for kind 2, or kotlin.Unit.
        int kind = this.kind;
        switch (kind) {
            case 0: {
                // Kinds 0, 1, 5 and 28 are identical: both captured values go to libraryInternal
                // and its result is returned as is.
                return app.compose.ComposeCallsKt.libraryInternal(arg0, arg1);
            }
            case 1: {
                return app.compose.ComposeCallsKt.libraryInternal(arg0, arg1);
            }
            case 2: {
                Object arg0 = this.arg0;
                String arg1 = (String)this.arg1;
                // Gets an enum array from arg0 and creates a descriptor from the name in arg1 and
                // the array's length, then adds each constant's name() in array order. An empty
                // array yields a descriptor with nothing added.
                Enum[] enums = (Enum[]) app.compose.ComposeCallsKt.libraryInternal(arg0);
                Object descriptor = app.compose.ComposeCallsKt.libraryInternal(arg1, enums.length);
                int i = 0;
                for (int length = enums.length; i < length; i++) {
                    Enum entry = enums[i];
                    app.compose.ComposeCallsKt.libraryInternal(descriptor, entry.name());
                }
                return descriptor;
            }
            case 3: {
                Object arg0 = this.arg0;
                Object arg1 = this.arg1;
                // Under arg0, keeps the entries before the first one equal to
                // arg1; with no match the whole stack is kept. E.g. [A, B, C] matching at
                // B becomes [A].
                synchronized (arg0) {
                    // The flow is read and written inside the same synchronized block, so two kind
                    // 3 actions on the same arg0 cannot interleave between getValue and setValue.
                    kotlinx.coroutines.flow.MutableStateFlow backStack = (kotlinx.coroutines.flow.MutableStateFlow) app.compose.ComposeCallsKt.libraryInternal(arg0);
                    Iterable iterable = (Iterable)backStack.getValue();
                    ArrayList arrayList = new ArrayList();
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        Object obj = it.next();
                        Object entry = obj;
                        // Intrinsics.areEqual makes the test equals-based, so a null arg1 matches
                        // a null entry.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(entry, arg1)) {
                            break;
                        }
                        arrayList.add(obj);
                    }
                    backStack.getClass();
                    backStack.setValue(arrayList);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                Object arg0 = this.arg0;
                Object arg1 = this.arg1;
                app.compose.ComposeCallsKt.libraryInternal(arg0, arg1, false);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                Object arg0 = this.arg0;
                Object arg1 = this.arg1;
                return app.compose.ComposeCallsKt.libraryInternal(arg0, arg1);
            }
            case 6: {
                CoroutineScope arg0 = (CoroutineScope)this.arg0;
                ComponentActivity arg1 = (ComponentActivity)this.arg1;
                // The ModuleRefreshEffect coroutine starts in the given scope with no extra
                // context, so it runs on that scope's own dispatcher and is cancelled along with
                // the scope.
                kotlinx.coroutines.BuildersKt.launch(arg0, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ModuleRefreshEffect(arg1, null, 4));
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                androidx.lifecycle.Lifecycle arg0 = (androidx.lifecycle.Lifecycle)this.arg0;
                androidx.lifecycle.LifecycleObserver arg1 = (androidx.lifecycle.LifecycleObserver)this.arg1;
                arg0.removeObserver(arg1);
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                Object arg0 = this.arg0;
                Object arg1 = this.arg1;
                try {
                    // Lets the compiler accept the IOException the listener may throw.
                    if (false) {
                        throw (IOException) null;
                    }
                    app.compose.ComposeCallsKt.libraryInternal(arg0, arg1);
                } catch (IOException e) {
                    Object logger = app.compose.ComposeCallsKt.libraryInternal();
                    app.compose.ComposeCallsKt.libraryInternal(logger, "Http2Connection.Listener failure for " + arg0, 4, e);
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        app.compose.ComposeCallsKt.libraryInternal(arg1, 2, e);
                    } catch (IOException ignored) {}
                }
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                return applySettings();
            }
            case 10: {
                // Runs the callback queued by applySettings with the connection and settings it
                // captured.
                Object arg0 = this.arg0;
                Object newSettings = this.arg1;
                app.compose.ComposeCallsKt.libraryInternal(arg0, newSettings);
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                Context ctx = (Context)this.arg0;
                androidx.navigation.NavHostController vm = (androidx.navigation.NavHostController)this.arg1;
                long now = System.currentTimeMillis();
                long launch = MainActivityComposeKt.launchKey;
                long elapsed = now - launch;
                // Within 3000 ms of a positive launchKey a toast shows the wait instead of
                // navigating. E.g. a launchKey set 1200 ms ago gives (3000 - 1200) / 1000 + 1 = 2,
                // and one set 2999 ms ago gives 1. A launchKey of 0 or less always navigates to
                // the install route.
                if (launch > 0 && elapsed < 3000L) {
                    long secs = (3000L - elapsed) / 1000 + 1;
                    Toast.makeText(
                        ctx,
                        ctx.getString(R.string.home_install_wait_toast, secs),
                        Toast.LENGTH_SHORT
                    ).show();
                } else {
                    vm.navigate("install");
                }
                return kotlin.Unit.INSTANCE;
            }
            case 12: {
                InstallViewModel vm = (InstallViewModel)this.arg0;
                MutableState state = (MutableState)this.arg1;
                // Both steps run on the caller's thread with no coroutine involved: the flag goes
                // to false first, then the view model's log list is emptied.
                state.setValue(false);
                vm.logs.clear();
                return kotlin.Unit.INSTANCE;
            }
            case 13: {
                InstallViewModel vm = (InstallViewModel)this.arg0;
                Context ctx = (Context)this.arg1;
                // The InstallContextJob runs on the IO dispatcher inside the view model's scope,
                // so it is cancelled when that view model is cleared.
                CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(vm);
                kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new InstallContextJob(vm, ctx, null));
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                Function1 cb = (Function1)this.arg0;
                InstallMethod method = (InstallMethod)this.arg1;
                // The callback's return value is dropped, and this kind always returns Unit.
                cb.invoke(method);
                return kotlin.Unit.INSTANCE;
            }
            case 15: {
                // Kinds 15 to 26 cast both values to the named Compose types before calling
                // libraryInternal, so a wrong pairing fails with ClassCastException here rather
                // than inside the call.
                AnimationSpec arg0 = (AnimationSpec)this.arg0;
                State state = (State)this.arg1;
                return app.compose.ComposeCallsKt.libraryInternal(arg0, state);
            }
            case 16: {
                ClickableAppBarItem arg0 = (ClickableAppBarItem)this.arg0;
                AppBarMenuState arg1 = (AppBarMenuState)this.arg1;
                return app.compose.ComposeCallsKt.libraryInternal(arg0, arg1);
            }
            case 17: {
                ClickableButtonGroupItem arg0 = (ClickableButtonGroupItem)this.arg0;
                ButtonGroupMenuState arg1 = (ButtonGroupMenuState)this.arg1;
                return app.compose.ComposeCallsKt.libraryInternal(arg0, arg1);
            }
            case 18: {
                Object arg0 = this.arg0;
                ModalWideNavigationRailOverrideScope arg1 = (ModalWideNavigationRailOverrideScope)this.arg1;
                return app.compose.ComposeCallsKt.libraryInternal(arg0, arg1);
            }
            case 19: {
                CoroutineScope arg0 = (CoroutineScope)this.arg0;
                ModalWideNavigationRailOverrideScope arg1 = (ModalWideNavigationRailOverrideScope)this.arg1;
                return app.compose.ComposeCallsKt.libraryInternal(arg0, arg1);
            }
            case 20: {
                CoroutineScope arg0 = (CoroutineScope)this.arg0;
                Animatable arg1 = (Animatable)this.arg1;
                return app.compose.ComposeCallsKt.libraryInternal(arg0, arg1);
            }
            case 21: {
                DrawerValue arg0 = (DrawerValue)this.arg0;
                Function1 arg1 = (Function1)this.arg1;
                return app.compose.ComposeCallsKt.libraryInternal(arg0, arg1);
            }
            case 22: {
                DrawerState arg0 = (DrawerState)this.arg0;
                MutableFloatState arg1 = (MutableFloatState)this.arg1;
                return app.compose.ComposeCallsKt.libraryInternal(arg0, arg1);
            }
            case 23: {
                SwipeToDismissBoxValue arg0 = (SwipeToDismissBoxValue)this.arg0;
                Function1 arg1 = (Function1)this.arg1;
                return app.compose.ComposeCallsKt.libraryInternal(arg0, arg1);
            }
            case 24: {
                ToggleableAppBarItem arg0 = (ToggleableAppBarItem)this.arg0;
                AppBarMenuState arg1 = (AppBarMenuState)this.arg1;
                return app.compose.ComposeCallsKt.libraryInternal(arg0, arg1);
            }
            case 25: {
                ToggleableButtonGroupItem arg0 = (ToggleableButtonGroupItem)this.arg0;
                ButtonGroupMenuState arg1 = (ButtonGroupMenuState)this.arg1;
                return app.compose.ComposeCallsKt.libraryInternal(arg0, arg1);
            }
            case 26: {
                WideNavigationRailValue arg0 = (WideNavigationRailValue)this.arg0;
                FiniteAnimationSpec arg1 = (FiniteAnimationSpec)this.arg1;
                return app.compose.ComposeCallsKt.libraryInternal(arg0, arg1);
            }
            case 27: {
                Function1 arg0 = (Function1)this.arg0;
                MutableState arg1 = (MutableState)this.arg1;
                // Flips the boolean held in arg1 and then passes the new value to arg0. E.g. a
                // state of false becomes true, and arg0 receives true. A null state value fails
                // when it is unboxed.
                arg1.setValue(!(Boolean) arg1.getValue());
                Object result = arg1.getValue();
                Boolean b = (Boolean)result;
                b.booleanValue();
                arg0.invoke(result);
                return kotlin.Unit.INSTANCE;
            }
            case 28: {
                Object arg0 = this.arg0;
                Object arg1 = this.arg1;
                return app.compose.ComposeCallsKt.libraryInternal(arg0, arg1);
            }
            // Every kind outside 0 to 28 lands here, and arg1 must then be a RoundedCornerShape.
            default: {
                Object arg0 = this.arg0;
                RoundedCornerShape arg1 = (RoundedCornerShape)this.arg1;
                return app.compose.ComposeCallsKt.libraryInternal(arg0, arg1);
            }
        }
    }
}
