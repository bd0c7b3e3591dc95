/*
 * Resumes by letting throwOnFailure rethrow a failed result; otherwise returns the resumed value
 * unchanged, keeping no state.
 */
package coroutine.impl;


public final class SuspendLambda extends kotlin.coroutines.jvm.internal.RestrictedContinuationImpl {
    public SuspendLambda(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        return obj;
    }
}
