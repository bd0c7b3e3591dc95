/*
 * No-argument action with two modes, chosen by which constructor was used. Mode 0 sets busy and
 * always launches a dialog task on the IO dispatcher. Mode 1 is built with a Context and starts a
 * module restore task only when busy is currently false. Both tasks receive the same progress,
 * apps, show-system and busy states, so the launched work shares them with the caller.
 */
package app.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import app.ui.module.ModuleRestoreTask;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class ActionLambda implements Function0 {
    public final MutableState apps;
    /**
     * Holds a MutableState in mode 0 and a Context in mode 1; invoke casts it according to
     * rawSwitch.
     */
    public final Object arg;
    public final int rawSwitch;
    public final CoroutineScope scope;
    public final MutableState showSystem;
    public final MutableState progress;
    public final MutableState busy;

    public ActionLambda(MutableState busyState, MutableState progressState, MutableState appsState, MutableState showSystemState, MutableState argState, CoroutineScope coroutineScope) {
        this.rawSwitch = 0;
        this.scope = coroutineScope;
        this.busy = busyState;
        this.progress = progressState;
        this.apps = appsState;
        this.showSystem = showSystemState;
        this.arg = argState;
    }

    @Override
    public final Object invoke() {
        switch (this.rawSwitch) {
            case 0:
                MutableState argState = (MutableState) this.arg;
                // Busy is set before launching, so the state changes at once rather than after the
                // coroutine starts.
                this.busy.setValue(Boolean.TRUE);
                BuildersKt.launch(this.scope, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DialogBodyLambda(this.progress, this.apps, this.showSystem, argState, this.busy, null));
                return Unit.INSTANCE;
            default:
                Context context = (Context) this.arg;
                MutableState busyState = this.busy;
                // Checking busy first makes a repeat call during a running restore do nothing. The
                // empty context adds nothing, so the scope's own dispatcher is kept.
                if (!((Boolean) busyState.getValue()).booleanValue()) {
                    busyState.setValue(Boolean.TRUE);
                    BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ModuleRestoreTask(context, this.progress, this.apps, this.showSystem, busyState, null, 0));
                }
                return Unit.INSTANCE;
        }
    }

    public ActionLambda(CoroutineScope coroutineScope, MutableState busyState, Context context, MutableState progressState, MutableState appsState, MutableState showSystemState) {
        this.rawSwitch = 1;
        this.scope = coroutineScope;
        this.busy = busyState;
        this.arg = context;
        this.progress = progressState;
        this.apps = appsState;
        this.showSystem = showSystemState;
    }
}
