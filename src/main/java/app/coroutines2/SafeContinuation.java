/*
 * Wraps a continuation so that a result is delivered to it at most once, using one volatile result
 * slot that is changed only by compare-and-set. The constructor starts the slot at the suspended
 * marker, so the first resumeWith moves it to resumed and forwards the value. Any later call finds
 * resumed and throws.
 */
package app.coroutines2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import coroutine.impl.CoroutineSingletons;

import continuations.StackFrame;

public final class SafeContinuation implements Continuation, StackFrame {
    /**
     * Lets compare-and-set act on the volatile result field of each instance.
     */
    public static final AtomicReferenceFieldUpdater resultUpdater = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");
    public final Continuation continuation;
    private volatile Object result;

    public SafeContinuation(Continuation continuation) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        this.continuation = continuation;
        this.result = coroutineSingletons;
    }

    @Override // continuations.StackFrame
    public final StackFrame getCallerFrame() {
        Continuation continuation = this.continuation;
        if (continuation instanceof StackFrame) {
            return (StackFrame) continuation;
        }
        return null;
    }

    @Override // app.coroutines2.Continuation
    public final CoroutineContext getContext() {
        return this.continuation.getContext();
    }

    @Override // app.coroutines2.Continuation
    public final void resumeWith(Object obj) {
        // Stores the result while undecided; once suspended, hands it on to the wrapped continuation
        while (true) {
            Object current = this.result;
            CoroutineSingletons undecided = CoroutineSingletons.UNDECIDED;
            if (current != undecided) {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (current == suspended) {
                    AtomicReferenceFieldUpdater updater = resultUpdater;
                    CoroutineSingletons resumed = CoroutineSingletons.RESUMED;
                    // If the swap from suspended to resumed fails, this loop retries only while
                    // the slot still reads suspended; otherwise the outer loop rereads the slot
                    // and takes the matching branch.
                    do {
                        if (updater.compareAndSet(this, suspended, resumed)) {
                            this.continuation.resumeWith(obj);
                            return;
                        }
                    } while (updater.get(this) == suspended);
                } else {
                    throw new IllegalStateException("Already resumed");
                }
            } else {
                // In the undecided state the value itself is stored in the slot, and nothing
                // reaches the wrapped continuation.
                AtomicReferenceFieldUpdater updater = resultUpdater;
                do {
                    if (updater.compareAndSet(this, undecided, obj)) {
                        return;
                    }
                } while (updater.get(this) == undecided);
            }
        }
    }

    public final String toString() {
        return "SafeContinuation for " + this.continuation;
    }
}
