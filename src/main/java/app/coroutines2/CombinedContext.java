/*
 * Immutable context built as a left-leaning chain, where each node pairs one element with the
 * context to its left. Lookup and removal walk the chain from the outermost node inward, while
 * folding visits the innermost element first. Equality and hashing treat the chain as an unordered
 * set of elements. Merging is handed to a shared helper.
 */
package app.coroutines2;

import java.io.Serializable;

import app.ui.compose.HashUtil;

import app.ui.compose3.ComposableLambdaSwitch;

import functions.ComposableFunction2;

import checks.ObjectsUtil;

import base.Strings;

public final class CombinedContext implements CoroutineContext, Serializable {
    public final Element element;
    public final CoroutineContext left;

    public CombinedContext(CoroutineContext coroutineContext, Element element) {
        this.left = coroutineContext;
        this.element = element;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof CombinedContext)) {
                return false;
            }
            CombinedContext combinedContext = (CombinedContext) obj;
            // Sizes start at 2 because the outermost node contributes its element and the non-node
            // tail at the end of the chain counts as one more; each further node adds 1.
            int thisSize = 2;
            CombinedContext otherNode = combinedContext;
            int otherSize = 2;
            // Count the elements of both contexts, then look up each of this context's elements in the other
            while (true) {
                CoroutineContext otherLeft = otherNode.left;
                otherNode = otherLeft instanceof CombinedContext ? (CombinedContext) otherLeft : null;
                if (otherNode == null) {
                    CombinedContext thisNode = this;
                    while (true) {
                        CoroutineContext thisLeft = thisNode.left;
                        thisNode = thisLeft instanceof CombinedContext ? (CombinedContext) thisLeft : null;
                        if (thisNode == null) {
                            // Different counts mean different sets. With equal counts, finding
                            // each of this chain's elements in the other under its key shows they
                            // match, so [A, B] equals [B, A].
                            if (otherSize != thisSize) {
                                return false;
                            }
                            CombinedContext checkNode = this;
                            while (true) {
                                Element element = checkNode.element;
                                if (!ObjectsUtil.areEqual(combinedContext.get(element.getKey()), element)) {
                                    return false;
                                }
                                CoroutineContext checkLeft = checkNode.left;
                                if (!(checkLeft instanceof CombinedContext)) {
                                    // The innermost left is not a node, so it is cast to an
                                    // element and checked as the last entry.
                                    Element lastElement = (Element) checkLeft;
                                    return ObjectsUtil.areEqual(combinedContext.get(lastElement.getKey()), lastElement);
                                }
                                checkNode = (CombinedContext) checkLeft;
                            }
                        }
                        thisSize++;
                    }
                }
                otherSize++;
            }
        }
        return true;
    }

    @Override // app.coroutines2.CoroutineContext
    public final Object fold(Object obj, ComposableFunction2 composableFunction2) {
        return composableFunction2.invoke(this.left.fold(obj, composableFunction2), this.element);
    }

    @Override // app.coroutines2.CoroutineContext
    public final Element get(FrameClockKey frameClockKey) {
        // The first element whose get returns non-null wins, so an outer element shadows an inner
        // one with the same key; the non-node tail is asked last.
        CombinedContext combinedContext = this;
        while (true) {
            Element element = combinedContext.element.get(frameClockKey);
            if (element != null) {
                return element;
            }
            CoroutineContext coroutineContext = combinedContext.left;
            if (!(coroutineContext instanceof CombinedContext)) {
                return coroutineContext.get(frameClockKey);
            }
            combinedContext = (CombinedContext) coroutineContext;
        }
    }

    /**
     * Adding the element hash to the left context's hash sums every element's hash along the
     * chain, so reordered chains that equals accepts also hash alike.
     */
    public final int hashCode() {
        return this.element.hashCode() + this.left.hashCode();
    }

    @Override // app.coroutines2.CoroutineContext
    public final CoroutineContext minusKey(FrameClockKey frameClockKey) {
        Element element = this.element;
        Element found = element.get(frameClockKey);
        CoroutineContext coroutineContext = this.left;
        // A match on this node drops just this element and returns the left context unchanged,
        // without searching further in.
        if (found != null) {
            return coroutineContext;
        }
        CoroutineContext minusKey = coroutineContext.minusKey(frameClockKey);
        // Returning this when nothing was removed below avoids allocating. An emptied left
        // collapses the node to its bare element rather than pairing it with the empty context.
        if (minusKey == coroutineContext) {
            return this;
        }
        if (minusKey == EmptyContext.instance) {
            return element;
        }
        return new CombinedContext(minusKey, element);
    }

    @Override // app.coroutines2.CoroutineContext
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return Strings.plusContext(this, coroutineContext);
    }

    public final String toString() {
        return HashUtil.appendAndClose(new StringBuilder("["), (String) fold("", new ComposableLambdaSwitch(22)), ']');
    }
}
