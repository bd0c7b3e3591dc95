/*
 * Runs one of six small coroutine bodies. Two of them set a Compose state to a starting value, and
 * the other four copy a Boolean state into a global setting. The variant given at construction
 * picks the body. create builds a fresh instance that carries the same state and variant, and
 * invoke goes through create and then invokeSuspend with Unit, so every launch runs on its own
 * copy. None of the bodies suspends, so each one finishes within the single call and returns Unit.
 */
package app.ui.home;

import androidx.compose.runtime.MutableState;

import com.topjohnwu.magisk.core.Config;
import com.topjohnwu.magisk.core.Info;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ConfigSyncEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * This selects the body in create, invoke and invokeSuspend. Any value outside 0 to 4 behaves
     * as 5, because every switch sends it to the default branch.
     */
    public final int variant;
    /**
     * Shared with the caller. Variants 0 and 1 write to it. Variants 2 to 5 read it and need a
     * Boolean there, or the cast throws ClassCastException.
     */
    public final MutableState valueState;

    public ConfigSyncEffect(MutableState valueState, Continuation continuation, int i) {
        // The arity of 2 matches the (CoroutineScope, Continuation) pair that invoke casts its
        // arguments to.
        super(2, continuation);
        this.variant = i;
        this.valueState = valueState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored and only the completion is new, so the copy works on the
        // same state object as the original.
        switch (variant) {
            case 0:
                return new ConfigSyncEffect(valueState, completion, 0);
            case 1:
                return new ConfigSyncEffect(valueState, completion, 1);
            case 2:
                return new ConfigSyncEffect(valueState, completion, 2);
            case 3:
                return new ConfigSyncEffect(valueState, completion, 3);
            case 4:
                return new ConfigSyncEffect(valueState, completion, 4);
            default:
                return new ConfigSyncEffect(valueState, completion, 5);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch does the same thing. obj must be a CoroutineScope and obj2 a Continuation,
        // or the casts throw.
        switch (variant) {
            case 0:
                return ((ConfigSyncEffect) create((CoroutineScope) obj,
                        (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ConfigSyncEffect) create((CoroutineScope) obj,
                        (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ConfigSyncEffect) create((CoroutineScope) obj,
                        (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((ConfigSyncEffect) create((CoroutineScope) obj,
                        (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((ConfigSyncEffect) create((CoroutineScope) obj,
                        (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ConfigSyncEffect) create((CoroutineScope) obj,
                        (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object objIs;

        switch (variant) {
            case 0:
                // throwOnFailure rethrows when the resumed result holds an exception, so a failed
                // resume never reaches the write that follows.
                kotlin.ResultKt.throwOnFailure(result);
                valueState.setValue(true);
                return Unit.INSTANCE;
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                // The value is stored as a boxed Float, so readers of this state must expect a
                // Float.
                objIs = 1.0f;
                valueState.setValue(objIs);
                return Unit.INSTANCE;
            case 2:
                kotlin.ResultKt.throwOnFailure(result);
                // Copies the value the state holds when the effect runs. A later change to the
                // state is copied only if the effect runs again.
                Config.keepVerity = (Boolean) valueState.getValue();
                return Unit.INSTANCE;
            case 3:
                kotlin.ResultKt.throwOnFailure(result);
                Config.keepEnc = (Boolean) valueState.getValue();
                return Unit.INSTANCE;
            case 4:
                kotlin.ResultKt.throwOnFailure(result);
                // Unlike the other variants, this one breaks out of the switch. It reaches the
                // same final return of Unit.
                Info.INSTANCE.setPatchBootVbmeta((Boolean) valueState.getValue());
                break;
            default:
                kotlin.ResultKt.throwOnFailure(result);
                Config.recovery = (Boolean) valueState.getValue();
        }
        return Unit.INSTANCE;
    }
}
