/*
 * Compose key handler that returns true to mark a key as consumed, judged from the native Android
 * event and the shared flash state.
 */
package ui.flash;

import android.view.KeyEvent;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.key.Key;
import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;

import kotlin.jvm.functions.Function1;

// Consumes volume key presses while flashing is in progress.
public final class VolumeKeyFilter implements Function1<androidx.compose.ui.input.key.KeyEvent, Boolean> {

    public final MutableState state;

    public VolumeKeyFilter(MutableState state) {
        this.state = state;
    }

    @Override
    public final Boolean invoke(androidx.compose.ui.input.key.KeyEvent obj) {
        KeyEvent it = obj.getNativeKeyEvent();

        // True needs all three conditions: state FLASHING, key volume up or down, and ACTION_DOWN.
        // Key-up events return false even while flashing.
        return state.getValue() == FlashState.FLASHING && (it.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP || it.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN) && it.getAction() == KeyEvent.ACTION_DOWN;
    }
}
