/*
 * Context with no elements that acts as the neutral value: fold returns the seed unchanged,
 * lookups return null, removal returns itself and adding returns the other context as is.
 */
package app.coroutines2;

import java.io.Serializable;

import functions.ComposableFunction2;

public final class EmptyContext implements CoroutineContext, Serializable {
    public static final EmptyContext instance = new EmptyContext();

    @Override // app.coroutines2.CoroutineContext
    public final Object fold(Object obj, ComposableFunction2 composableFunction2) {
        return obj;
    }

    @Override // app.coroutines2.CoroutineContext
    public final Element get(FrameClockKey frameClockKey) {
        return null;
    }

    /**
     * Zero keeps it neutral for hashes built by summing element hashes.
     */
    public final int hashCode() {
        return 0;
    }

    @Override // app.coroutines2.CoroutineContext
    public final CoroutineContext minusKey(FrameClockKey frameClockKey) {
        return this;
    }

    @Override // app.coroutines2.CoroutineContext
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return coroutineContext;
    }

    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
