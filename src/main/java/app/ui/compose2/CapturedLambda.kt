package app.ui.compose2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.compose.composeIn
import io.github.x0eg0.magisk.R

/**
 * Composable content holding one captured value, chosen by [kind]: 13 is the back button of the
 * module review screen's top bar (the captured value is its NavHostController).
 */
class CapturedLambda(private val captured: Any?, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            13 -> composeIn(composer) {
                val navController = captured as NavHostController
                IconButton(onClick = { navController.popBackStack() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.action_back))
                }
            }
        }
    }
}
