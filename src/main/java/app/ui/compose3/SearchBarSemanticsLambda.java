/*
 * Captures a query string, a label string and an enabled flag, and when invoked with a
 * SemanticsPropertyReceiver hands all four to ComposeCallsKt.libraryInternal; both kind branches
 * make the same call.
 */
package app.ui.compose3;

import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class SearchBarSemanticsLambda implements Function1 {
    public final int kind;
    public final String query;
    public final boolean enabled;
    public final String label;

    /**
     * Parameter order is kind, query, label, enabled, while invoke passes query, enabled, label,
     * receiver, so swapping the two strings at a call site compiles but mixes them up.
     */
    public SearchBarSemanticsLambda(int kind, String query, String label, boolean enabled) {
        this.kind = kind;
        this.query = query;
        this.enabled = enabled;
        this.label = label;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object $this$semantics) {
        switch (this.kind) {
            case 0:
                String placeholder = this.label;
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) $this$semantics;
                return app.compose.ComposeCallsKt.libraryInternal(this.query, this.enabled, placeholder, semantics);
            default:
                String contentDescription = this.label;
                SemanticsPropertyReceiver semantics2 = (SemanticsPropertyReceiver) $this$semantics;
                return app.compose.ComposeCallsKt.libraryInternal(this.query, this.enabled, contentDescription, semantics2);
        }
    }
}
