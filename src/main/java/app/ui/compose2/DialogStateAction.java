/*
 * Zero-argument callback whose int kind picks one of three updates over three Compose MutableState
 * holders: a reset, a save that also persists the text as the custom channel URL through Config,
 * or a save that shows the dialog.
 */
package app.ui.compose2;

import androidx.compose.runtime.MutableState;

import com.topjohnwu.magisk.core.Config;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogStateAction implements Function0<Unit> {
    public final int kind;
    public final MutableState savedUrlState;
    public final MutableState showDialogState;
    public final MutableState textState;

    /**
     * Arguments are stored out of order: the first becomes textState, the second savedUrlState and
     * the third showDialogState.
     */
    public DialogStateAction(MutableState state1, MutableState state2, MutableState state3, int kind) {
        this.kind = kind;
        this.textState = state1;
        this.savedUrlState = state2;
        this.showDialogState = state3;
    }

    @Override
    public final Unit invoke() {
        // Kinds 0 and 1 run the same reset: false into the first holder, null into the second and
        // an empty string into the third.
        if (this.kind != 0) {
            if (this.kind != 1) {
                if (this.kind != 2) {
                    this.savedUrlState.setValue((String) this.textState.getValue());
                    this.showDialogState.setValue(Boolean.TRUE);
                } else {
                    this.savedUrlState.setValue((String) this.textState.getValue());
                    Config.INSTANCE.setCustomChannelUrl((String) this.textState.getValue());
                    this.showDialogState.setValue(Boolean.FALSE);
                }
            } else {
                this.textState.setValue(Boolean.FALSE);
                this.savedUrlState.setValue(null);
                this.showDialogState.setValue("");
            }
        } else {
            this.textState.setValue(Boolean.FALSE);
            this.savedUrlState.setValue(null);
            this.showDialogState.setValue("");
        }
        return Unit.INSTANCE;
    }
}
