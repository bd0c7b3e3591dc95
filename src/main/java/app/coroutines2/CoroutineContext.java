/*
 * Contract for an immutable keyed set of elements: fold over them, look one up, remove or merge.
 */
package app.coroutines2;

import functions.ComposableFunction2;

public interface CoroutineContext {
    Object fold(Object obj, ComposableFunction2 composableFunction2);

    Element get(FrameClockKey frameClockKey);

    CoroutineContext minusKey(FrameClockKey frameClockKey);

    CoroutineContext plus(CoroutineContext coroutineContext);
}
