/*
 * Advances stepState through numbered steps on a fixed schedule and fires one haptic pulse on the
 * view partway through. Kind 0 runs a reject sequence ending at step 6, and any other kind runs a
 * confirm sequence ending at step 4. Because each delay suspends, cancelling the coroutine leaves
 * the state at the last step reached.
 */
package app.ui.components

import android.view.View
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class HapticFeedbackCoroutine(
    val view: View,
    val stepState: MutableIntState,
    val kind: Int,
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each kind steps the state through its own timed sequence
        when (kind) {
            // The reject pulse fires 250 ms in, and step 6 lands at 250 + 3 × 120 + 500 = 1110 ms.
            0 -> {
                stepState.intValue = 1
                delay(250L)
                view.performHapticFeedback(android.view.HapticFeedbackConstants.REJECT)
                stepState.intValue = 2
                delay(120L)
                stepState.intValue = 3
                delay(120L)
                stepState.intValue = 4
                delay(120L)
                stepState.intValue = 5
                delay(500L)
                stepState.intValue = 6
            }
            else -> {
                // The confirm pulse fires 450 ms in, and step 4 lands at 450 + 500 + 350 = 1300
                // ms.
                stepState.intValue = 1
                delay(450L)
                view.performHapticFeedback(android.view.HapticFeedbackConstants.CONFIRM)
                stepState.intValue = 2
                delay(500L)
                stepState.intValue = 3
                delay(350L)
                stepState.intValue = 4
            }
        }
    }
}
