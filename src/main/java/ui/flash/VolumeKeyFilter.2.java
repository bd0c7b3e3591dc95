package ui.flash;

import android.view.KeyEvent;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.key.Key;
import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;

/**
 * Key handler: returning TRUE consumes the event, and FALSE lets it pass on.
 */
public final class VolumeKeyFilter implements f9.c_2 {
    public final MutableState $flashState$delegate;

    public VolumeKeyFilter(MutableState mutableState) {
        this.$flashState$delegate = mutableState;
    }

    // Consumes volume key presses while flashing is in progress
    @Override
    public final Object invoke(Object obj) {
        KeyEvent it = ((androidx.compose.ui.input.key.KeyEvent) obj).unbox_impl();
        if (this.$flashState$delegate.getValue() == FlashState.FLASHING) {
            long key_ZmokQxo = KeyEvent_androidKt.getKey_ZmokQxo(it);
            Key.Companion companion = Key.Companion;
            if (!Key.equals_impl0(key_ZmokQxo, companion.getVolumeUp_EK5gGoQ())) {
                if (!Key.equals_impl0(key_ZmokQxo, companion.getVolumeDown_EK5gGoQ())) {
                    return Boolean.FALSE;
                }
            }
            // Only the key-down of volume up or down is swallowed. Key-up events, other keys and
            // every state other than FLASHING return FALSE.
            if (KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(it),
                    KeyEventType.Companion.getKeyDown_CS__XNY())) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }
}
