/*
 * Sets stepState to 1 and then to 2 on a timer. Kind 0 reaches step 2 after 1300 ms, and any other
 * kind reaches it after 150 ms.
 */
package app.ui.components

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class StepTimerCoroutine(
    val stepState: MutableIntState,
    val kind: Int,
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each kind steps the state through its own timed sequence
        when (kind) {
            0 -> {
                delay(100L)
                stepState.intValue = 1
                delay(1200L)
                stepState.intValue = 2
            }
            else -> {
                // Step 1 is written before the first suspension, so it is visible as soon as the
                // coroutine starts.
                stepState.intValue = 1
                delay(150L)
                stepState.intValue = 2
            }
        }
    }
}
