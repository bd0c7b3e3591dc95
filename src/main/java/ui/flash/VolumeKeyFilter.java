package ui.flash;

import android.view.KeyEvent;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.key.Key;
import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.KeyEvent_androidKt;

import kotlin.jvm.functions.Function1;

// Consumes volume key presses while flashing is in progress.
public final class VolumeKeyFilter implements Function1 {

    public final MutableState state;

    public VolumeKeyFilter(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyEvent it = ((androidx.compose.ui.input.key.KeyEvent) obj).unbox_impl();

        // Consumes the event (returns true) only while the state is FLASHING and the event is a
        // volume-up or volume-down key-down. Key-up events and all other keys pass through.
        return state.getValue() == FlashState.FLASHING && (Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(it), Key.Companion.getVolumeUp_EK5gGoQ()) || Key.equals_impl0(KeyEvent_androidKt.getKey_ZmokQxo(it), Key.Companion.getVolumeDown_EK5gGoQ())) && KeyEventType.equals_impl0(KeyEvent_androidKt.getType_ZmokQxo(it), KeyEventType.Companion.getKeyDown_CS__XNY());
    }
}
