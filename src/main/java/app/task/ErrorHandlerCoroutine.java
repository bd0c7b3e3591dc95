/*
 * Three-argument suspend lambda that takes a FlowCollector and a Throwable. Its only effect is to
 * set a shared BooleanRef to true, so the code holding the ref can see afterwards that the handler
 * ran. The collector and the throwable are not used.
 */
package app.task;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.flow.FlowCollector;

public final class ErrorHandlerCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final Ref.BooleanRef owner;
    
    public ErrorHandlerCoroutine(Ref.BooleanRef installer, Continuation continuation) {
        super(3, continuation);
        this.owner = installer;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object obj3) {
        FlowCollector flowCollector = (FlowCollector) arg1;
        Throwable th = (Throwable) arg2;
        Continuation continuation = (Continuation) obj3;
        
        // A fresh instance bound to the caller's continuation runs at once; it writes the same
        // BooleanRef, so the creator sees the change.
        ErrorHandlerCoroutine errorHandlerCoroutine = new ErrorHandlerCoroutine(this.owner, continuation);
        Unit unit = Unit.INSTANCE;
        errorHandlerCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.owner.element = true;
        return Unit.INSTANCE;
    }
}
