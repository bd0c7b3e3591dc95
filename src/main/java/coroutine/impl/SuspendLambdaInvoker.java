/*
 * Same two-step resume as the context variant but built from the completion alone. Label 0 moves
 * to 1 and returns block.invoke(receiver, this), label 1 moves to 2 and returns the value, and any
 * later resume throws.
 */
package coroutine.impl;

import g9.i0_2;

import r8.k_2;

// Calls the wrapped two-argument suspend function once with the stored receiver
public final class SuspendLambdaInvoker extends x8.e_2 {
    public final f9.e_2 block;
    public final v8.c_2 receiver;
    public int label;

    public SuspendLambdaInvoker(f9.e_2 block, v8.c_2 completion, v8.c_2 receiver) {
        super(completion);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.label;
        if (i == 0) {
            // Set before the block runs, so a resume during or after the call takes the second
            // step.
            this.label = 1;
            k_2.A(obj);
            f9.e_2 block = this.block;
            i0_2.c(2, block);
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
