/*
 * Runs one suspending call, chosen by kind, as a coroutine body: kind 3 runs StubInstallTask on
 * the target activity, and kind 8 deletes the policy entry for the target's uid through the policy
 * database. invoke builds a fresh copy through create and then drives invokeSuspend, where label
 * tells the first entry from a resumption. target is cast according to kind, so kind 3 needs a
 * MainActivityCompose and kind 8 needs a SuperuserApp.
 */
package app.ui.anim;

import com.topjohnwu.magisk.core.di.ServiceLocator;
import com.topjohnwu.magisk.ui.MainActivityCompose;

import app.task.StubInstallTask;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import ui.superuser.SuperuserApp;

/**
 * Suspend blocks launched from the app shell, merged by kind. Kind 3 restores the stub from the
 * stub dialog of the main activity.
 */
public final class ModuleRefreshEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object target;
    private int label;

    public ModuleRefreshEffect(Object target, Continuation completion, int kind) {
        // Arity 2 matches Function2: the body receives the scope and its completion.
        super(2, completion);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each launch gets a fresh instance with the same target and kind, so label starts at 0
        // for every run.
        return new ModuleRefreshEffect(target, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ModuleRefreshEffect) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 3:
                // Label 0 is the first entry. Label 1 means the awaited call suspended and is now
                // resuming; in that case throwOnFailure rethrows the call's failure.
                if (label == 0) {
                    ResultKt.throwOnFailure(result);
                    label = 1;
                    Object state = new StubInstallTask((MainActivityCompose) target).invoke(this);
                    if (state == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return state;
                    }
                } else {
                    ResultKt.throwOnFailure(result);
                }
                return Unit.INSTANCE;
            case 8:
                // Removes the app's root policy (superuser list "Remove").
                if (label == 0) {
                    ResultKt.throwOnFailure(result);
                    label = 1;
                    Object state = ServiceLocator.INSTANCE.getPolicyDB().delete(((SuperuserApp) target).uid, this);
                    if (state == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return state;
                    }
                } else {
                    ResultKt.throwOnFailure(result);
                }
                return Unit.INSTANCE;
            // Any kind other than 3 or 8 ends here with an IllegalStateException.
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
