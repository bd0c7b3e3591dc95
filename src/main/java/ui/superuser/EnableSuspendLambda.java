/*
 * One coroutine body class serving six kinds, chosen by stateKind. Kinds 0, 2, 3 and 4 call
 * startDenyListUpdate with scope, enabledState, context and state. Kind 1 does the same only while
 * enabledState holds false, and with the two states swapped. Kind 5 calls launchSuperuserLoad with
 * the same argument order as kind 0. invoke builds a fresh copy through create and runs
 * invokeSuspend on it.
 */
package ui.superuser;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class EnableSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fixed per instance; create maps any value outside 0 to 4 to 5.
     */
    public final int stateKind;
    public final MutableState enabledState;
    public final CoroutineScope scope;
    public final MutableState state;
    public final Context context;

    /**
     * Sets kind 1 and takes enabledState before scope, unlike the six-argument constructor.
     */
    public EnableSuspendLambda(MutableState enabledState, CoroutineScope scope, MutableState state, Context context, Continuation continuation) {
        super(2, continuation);
        this.stateKind = 1;
        this.enabledState = enabledState;
        this.scope = scope;
        this.state = state;
        this.context = context;
    }

    /**
     * Takes the kind explicitly; create uses this constructor for kinds 0, 2, 3 and 4.
     */
    public EnableSuspendLambda(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, Context context, Continuation continuation, int i) {
        super(2, continuation);
        this.stateKind = i;
        this.scope = coroutineScope;
        this.enabledState = mutableState;
        this.state = mutableState2;
        this.context = context;
    }

    /**
     * Sets kind 5 and takes context second.
     */
    public EnableSuspendLambda(CoroutineScope coroutineScope, Context context, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.stateKind = 5;
        this.scope = coroutineScope;
        this.context = context;
        this.enabledState = mutableState;
        this.state = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.stateKind) {
            case 0:
                return new EnableSuspendLambda(this.scope, this.enabledState, this.state, this.context, continuation, 0);
            case 1:
                return new EnableSuspendLambda(this.enabledState, this.scope, this.state, this.context, continuation);
            case 2:
                return new EnableSuspendLambda(this.scope, this.enabledState, this.state, this.context, continuation, 2);
            case 3:
                return new EnableSuspendLambda(this.scope, this.enabledState, this.state, this.context, continuation, 3);
            case 4:
                return new EnableSuspendLambda(this.scope, this.enabledState, this.state, this.context, continuation, 4);
            default:
                return new EnableSuspendLambda(this.scope, this.context, this.enabledState, this.state, continuation);
        }
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        switch (this.stateKind) {
            case 0:
                return ((EnableSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((EnableSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((EnableSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((EnableSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((EnableSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((EnableSuspendLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.stateKind) {
            case 0:
                // Rethrows if obj carries a failed Result.
                ResultKt.throwOnFailure(obj);
                MutableState mutableState = this.state;
                DenyListScreenKt.startDenyListUpdate(this.scope, this.enabledState, this.context, mutableState);
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                MutableState mutableState2 = this.enabledState;
                // Unboxing fails when the state holds null. The swap passes state second and
                // enabledState fourth, the reverse of what the other kinds pass.
                if (!(Boolean) mutableState2.getValue()) {
                    MutableState mutableState3 = this.state;
                    DenyListScreenKt.startDenyListUpdate(this.scope, mutableState3, this.context, mutableState2);
                }
                break;
            case 2:
                ResultKt.throwOnFailure(obj);
                MutableState mutableState4 = this.state;
                DenyListScreenKt.startDenyListUpdate(this.scope, this.enabledState, this.context, mutableState4);
                break;
            case 3:
                ResultKt.throwOnFailure(obj);
                MutableState mutableState5 = this.state;
                DenyListScreenKt.startDenyListUpdate(this.scope, this.enabledState, this.context, mutableState5);
                break;
            case 4:
                ResultKt.throwOnFailure(obj);
                MutableState mutableState6 = this.state;
                DenyListScreenKt.startDenyListUpdate(this.scope, this.enabledState, this.context, mutableState6);
                break;
            default:
                ResultKt.throwOnFailure(obj);
                MutableState mutableState7 = this.enabledState;
                MutableState mutableState8 = this.state;
                SuperuserScreenKt.launchSuperuserLoad(this.scope, mutableState7, this.context, mutableState8);
                break;
        }
        return Unit.INSTANCE;
    }
}
