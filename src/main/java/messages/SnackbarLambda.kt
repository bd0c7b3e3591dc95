/*
 * Coroutine body that shows the failure string on the given snackbar host.
 */
package messages

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import io.github.x0eg0.magisk.R
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The snackbar DecorationsDrawLambda variant 5 launches when a step reports failure. */
class SnackbarLambda(
    private val host: SnackbarHostState,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * showSnackbar suspends until the snackbar is dismissed or acted on, so the coroutine stays
     * alive that long.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        host.showSnackbar(context.getString(R.string.failure))
    }
}
