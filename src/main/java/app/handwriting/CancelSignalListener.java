/*
 * Sends a CancellationSignal's cancel event to one target chosen by type. Type 0 casts the target
 * to a coroutine Job, 1 to a TextFieldSelectionManager, and any other value to a
 * TransformedTextFieldState. Each is passed to ComposeCallsKt.libraryInternal.
 */
package app.handwriting;

import android.os.CancellationSignal;

import androidx.compose.foundation.text.input.internal.HandwritingGestureApi34;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback_androidKt;


// Shared cancel listener; "type" selects which target is notified.
public final class CancelSignalListener implements CancellationSignal.OnCancelListener {

    public final int type;

    /**
     * Cast only when onCancel runs, so a target of the wrong type fails with ClassCastException at
     * cancel time.
     */
    public final Object target;

    public CancelSignalListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onCancel() {
        switch (this.type) {
            case 0:
                app.compose.ComposeCallsKt.libraryInternal((kotlinx.coroutines.Job) this.target);
                break;
            case 1:
                app.compose.ComposeCallsKt.libraryInternal((TextFieldSelectionManager) this.target);
                break;
            default:
                app.compose.ComposeCallsKt.libraryInternal((TransformedTextFieldState) this.target);
                break;
        }
    }
}
