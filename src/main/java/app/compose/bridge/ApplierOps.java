/*
 * Static helpers that run node operations against an Applier's current node, and each Delegate
 * method forwards its arguments to its counterpart unchanged. applyChange hands the current node
 * and a value to a two-argument block. applyInit and applyFinish have empty bodies, so they and
 * their delegates do nothing.
 */
package app.compose.bridge;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposeNodeLifecycleCallback;

import kotlin.jvm.functions.Function2;

public abstract class ApplierOps {
    public static void applyChange(Applier applier, Function2 block, Object value) {
        // The block gets whatever node getCurrent returns at the moment of the call as its first
        // argument, and value as its second.
        block.invoke(applier.getCurrent(), value);
    }

    public static void applyInit(Applier applier) {}

    public static void applyFinish(Applier applier) {}

    /** Notifies the current node of its reuse if it listens for lifecycle callbacks. */
    public static void reuseNode(Applier applier) {
        Object c = applier.getCurrent();
        ComposeNodeLifecycleCallback cb = c instanceof ComposeNodeLifecycleCallback ? (ComposeNodeLifecycleCallback) c : null;
        if (cb != null) {
            cb.onReuse();
        }
    }

    public static void applyChangeDelegate(Applier applier, Function2 block, Object value) {
        applyChange(applier, block, value);
    }

    public static void applyInitDelegate(Applier applier) {
        applyInit(applier);
    }

    public static void applyFinishDelegate(Applier applier) {
        applyFinish(applier);
    }

    public static void reuseNodeDelegate(Applier applier) {
        reuseNode(applier);
    }
}
