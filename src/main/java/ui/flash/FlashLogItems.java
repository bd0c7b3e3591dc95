/*
 * Supplies the lazy list content for the flash log in two modes chosen by variant. Variant 0 shows
 * every line, and any other value first drops lines containing "failed" or "Unable to patch",
 * ignoring case. Each mode hands lines copied at call time to both the item accessor and the line
 * renderer, so the count and the rendered lines agree even if the state list changes afterwards.
 */
package ui.flash;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.ArrayList;
import java.util.List;

public final class FlashLogItems implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final SnapshotStateList items;

    public FlashLogItems(SnapshotStateList items, int variant) {
        this.variant = variant;
        this.items = items;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        switch (this.variant) {
            case 0: {
                LazyListScope scope = (LazyListScope) scopeArg;
                List list = this.items;
                // The size and both copies are taken together, so a later change to items only
                // shows when this lambda runs again.
                scope.items(list.size(), null, new ItemAccessor(new ArrayList(list), 0), (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new LogLineContent(new ArrayList(list), 0)));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                LazyListScope scope = (LazyListScope) scopeArg;
                // hide failure lines from the log
                ArrayList visible = new ArrayList();
                for (Object line : this.items) {
                    // The trailing true makes the match case-insensitive, so "FAILED" is hidden as
                    // well. This is the same filter ProgressTrackingList uses for counting.
                    if (!(kotlin.text.StringsKt.contains((String) line, "failed", true) || kotlin.text.StringsKt.contains((String) line, "Unable to patch", true))) {
                        visible.add(line);
                    }
                }

                scope.items(visible.size(), null, new ItemAccessor(visible, 0), (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new LogLineContent(visible, 0)));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
