package app.ui.compose3;

import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import f9.c_2;

public final class SearchBarSemanticsLambda implements c_2 {
    public final int kind;
    public final String query;
    public final boolean enabled;
    public final String label;

    /**
     * query and label are both String and arrive in this order, unlike the field order. Swapping
     * them compiles and passes each where the other is expected.
     */
    public SearchBarSemanticsLambda(int kind, String query, String label, boolean enabled) {
        this.kind = kind;
        this.query = query;
        this.enabled = enabled;
        this.label = label;
    }

    @Override // f9.c_2
    public final Object invoke(Object $this$semantics) {
        switch (this.kind) {
            case 0:
                String placeholder = this.label;
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) $this$semantics;
                return SearchBarDefaults.d(this.query, this.enabled, placeholder, semantics);
            // label is passed as the placeholder for kind 0 and as the content description for
            // every other kind.
            default:
                String contentDescription = this.label;
                SemanticsPropertyReceiver semantics2 = (SemanticsPropertyReceiver) $this$semantics;
                return SearchBarDefaults.t(this.query, this.enabled, contentDescription, semantics2);
        }
    }
}
