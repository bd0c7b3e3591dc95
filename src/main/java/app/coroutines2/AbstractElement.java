/*
 * Base for a context that holds exactly one element, itself. It stores the key given at
 * construction and folds by applying the function once to the accumulator and itself. Lookup, key
 * removal and merging go to shared helpers that treat this element as the whole context.
 */
package app.coroutines2;

import functions.ComposableFunction2;

import base.ResultHelper;
import base.Strings;

public abstract class AbstractElement implements Element {
    private final FrameClockKey key;

    public AbstractElement(FrameClockKey frameClockKey) {
        this.key = frameClockKey;
    }

    @Override // app.coroutines2.CoroutineContext
    public Object fold(Object r, ComposableFunction2 composableFunction2) {
        return composableFunction2.invoke(r, this);
    }

    @Override // app.coroutines2.CoroutineContext
    public Element get(FrameClockKey key) {
        return (Element) ResultHelper.getElement(this, key);
    }

    @Override // app.coroutines2.Element
    public FrameClockKey getKey() {
        return this.key;
    }

    @Override // app.coroutines2.CoroutineContext
    public CoroutineContext minusKey(FrameClockKey key) {
        return ResultHelper.minusElementKey(this, key);
    }

    @Override // app.coroutines2.CoroutineContext
    public CoroutineContext plus(CoroutineContext context) {
        return Strings.plusContext(this, context);
    }
}
