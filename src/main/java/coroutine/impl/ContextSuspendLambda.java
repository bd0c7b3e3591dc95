/*
 * Resumes by passing the incoming result to k_2.A, then returns that same object; it keeps no
 * state of its own.
 */
package coroutine.impl;

import r8.k_2;

import app.coroutines2.h_2;

public final class ContextSuspendLambda extends x8.c_2 {
    public ContextSuspendLambda(h_2 coroutineContext, v8.c_2 continuation) {
        super(coroutineContext, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        k_2.A(obj);
        return obj;
    }
}
