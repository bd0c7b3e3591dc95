package app.compose.outlines.labelitem;

/** The node companion under the name LabelItemLambda reads it by (Java sees the library's internal type). */
public final class ComposeUiNode {
    public static final androidx.compose.ui.node.ComposeUiNode.Companion Companion_2 = androidx.compose.ui.node.ComposeUiNode.Companion;

    private ComposeUiNode() {
    }
}
