/*
 * Pointer input handler that runs awaitEachGesture with a new AccessChoiceCallback2 on each call:
 * variant 0 for mode 0 and variant 1 for any other mode. AWAIT_GESTURE and AWAIT_GESTURE_ALT are
 * the shared instances for the two modes.
 */
package ui.superuser;

import androidx.compose.foundation.gestures.ForEachGestureKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.coroutines2.Continuation;
import coroutine.impl.CoroutineSingletons;
import stdlib.Unit;

public final class GestureHandler implements PointerInputEventHandler {
    public static final GestureHandler AWAIT_GESTURE = new GestureHandler(0);
    public static final GestureHandler AWAIT_GESTURE_ALT = new GestureHandler(1);
    public final int mode;

    public GestureHandler(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        switch (this.mode) {
            case 0: {
                AccessChoiceCallback2 accessChoiceCallback2 = new AccessChoiceCallback2(0, null);
                Object result = ForEachGestureKt.awaitEachGesture(scope, accessChoiceCallback2, continuation);
                // Passes COROUTINE_SUSPENDED back so the caller knows the call will resume later;
                // any direct completion is reported as Unit.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default: {
                AccessChoiceCallback2 accessChoiceCallback2 = new AccessChoiceCallback2(1, null);
                Object result = ForEachGestureKt.awaitEachGesture(scope, accessChoiceCallback2, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
