package app.ui.home

import androidx.compose.runtime.mutableIntStateOf
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Process-wide results the modules screen reads: the environment check result (0 and 3 let the
 * module list show) and whether the check applies to this session.
 */
object AppState {
    val envCheckResult = mutableIntStateOf(0)
    val sessionFlag = AtomicBoolean(false)
}
