package app.ui.compose2

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.compose.composeIn
import ui.flash.DialogComposables

/**
 * Composable content holding one captured value, chosen by [kind]: 13 is the back button of the
 * module review screen's top bar (the captured value is its NavHostController), drawing the back
 * icon of DialogComposables.lambda1.
 */
class CapturedLambda(private val captured: Any?, private val kind: Int) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            13 -> composeIn(composer) {
                val navController = captured as NavHostController
                IconButton(onClick = { navController.popBackStack() }, content = DialogComposables.lambda1 as @Composable () -> Unit)
            }
        }
    }
}
