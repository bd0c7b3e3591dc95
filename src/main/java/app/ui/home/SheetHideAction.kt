package app.ui.home

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The suspend block that SheetStateActionLambda kinds 2 and 3 launch (its R8 name is n0_2,
 * ../shared/names.md): hides the sheet, then runs the button's action.
 */
class SheetHideAction(
    private val sheetState: SheetState,
    private val action: () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
        action()
    }
}
