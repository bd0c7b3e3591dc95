package coroutine.impl;

import r8.k_2;

public final class SuspendLambda extends x8.e_2 {
    public SuspendLambda(v8.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // No state is kept, and every call returns the incoming result unchanged.
        k_2.A(obj);
        return obj;
    }
}
