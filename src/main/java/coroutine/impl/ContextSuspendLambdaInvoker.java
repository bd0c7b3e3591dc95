/*
 * Label-driven continuation built with a coroutine context. The first resume sets label to 1 and
 * returns the block's result for the receiver. A second resume sets label to 2 and returns its
 * value, and any later resume throws IllegalStateException.
 */
package coroutine.impl;

import g9.i0_2;

import r8.k_2;

import app.coroutines2.h_2;

// Calls the wrapped two-argument suspend function once with the stored receiver, in the given context
public final class ContextSuspendLambdaInvoker extends x8.c_2 {
    public final f9.e_2 block;
    public final v8.c_2 receiver;
    public int label;

    public ContextSuspendLambdaInvoker(v8.c_2 completion, h_2 coroutineContext, f9.e_2 block, v8.c_2 receiver) {
        super(coroutineContext, completion);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.label;
        if (i == 0) {
            this.label = 1;
            k_2.A(obj);
            f9.e_2 block = this.block;
            i0_2.c(2, block);
            // This object goes in as the second argument, so a block that suspends resumes here
            // with label 1.
            return block.invoke(this.receiver, this);
        } else if (i == 1) {
            this.label = 2;
            k_2.A(obj);
            return obj;
        } else {
            throw new IllegalStateException("This coroutine had already completed");
        }
    }
}
