/*
 * Builds a Function1 semantics block in two variants chosen by constructor. One captures labels, a
 * flag, a string, an action and a SoftwareKeyboardController; the other captures the same labels,
 * flag and action with a SheetState and a CoroutineScope. The two shared Object fields hold
 * whichever types the constructor received, and invoke casts them back by kind before forwarding
 * everything, with the receiver, to ComposeCallsKt.libraryInternal.
 */
package app.ui.compose3;

import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class SemanticsSheetAction implements Function1 {
    // 0 for the dropdown menu variant, 1 for the bottom sheet variant
    public final int kind;
    public final String label;
    public final boolean flag;
    public final String secondLabel;
    public final String thirdLabel;
    // A String for the dropdown variant, the SheetState for the sheet variant
    public final Object extra;
    public final Function0 action;
    // The keyboard controller for the dropdown variant, the coroutine scope for the sheet variant
    public final Object target;

    /**
     * The declared parameter types make extra a String and target a SoftwareKeyboardController,
     * which is what the kind 0 casts expect.
     */
    public SemanticsSheetAction(String label, boolean flag, String secondLabel, String thirdLabel, String extra, Function0 action, SoftwareKeyboardController target) {
        this.kind = 0;
        this.label = label;
        this.flag = flag;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.extra = extra;
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object invoke(Object receiverArg) {
        switch (this.kind) {
            case 0:
                {
                    String extra = (String) this.extra;
                    SoftwareKeyboardController controller = (SoftwareKeyboardController) this.target;
                    // The receiver is cast inside each branch, so a wrong argument type throws
                    // ClassCastException only after the stored fields have been cast.
                    SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) receiverArg;
                    return app.compose.ComposeCallsKt.libraryInternal(this.label, this.flag, this.secondLabel, this.thirdLabel, extra, this.action, controller, receiver);
                }
            default:
                {
                    SheetState sheetState = (SheetState) this.extra;
                    CoroutineScope scope = (CoroutineScope) this.target;
                    SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) receiverArg;
                    // The argument order differs from the kind 0 call: the flag and SheetState
                    // come first, then the three labels.
                    return app.compose.ComposeCallsKt.libraryInternal(this.flag, sheetState, this.label, this.secondLabel, this.thirdLabel, this.action, scope, receiver);
                }
        }
    }

    /**
     * Sets kind 1; its parameter types make the default branch's SheetState and CoroutineScope
     * casts hold.
     */
    public SemanticsSheetAction(boolean flag, SheetState extra, String label, String secondLabel, String thirdLabel, Function0 action, CoroutineScope target) {
        this.kind = 1;
        this.flag = flag;
        this.extra = extra;
        this.label = label;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.action = action;
        this.target = target;
    }
}
