package app.ui.module

import androidx.compose.material.icons.Icons
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.SortByAlpha
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.github.x0eg0.magisk.R

/**
 * The online modules screen's composable singletons that the compiled bodies name and no file
 * defines: the two icons of app/ui/home/ComposeLambda.kt kind 8 and the repositories sheet's action.
 */
object OnlineModulesSingletons {
    val searchLeadingIcon: @Composable () -> Unit = { Icon(Icons.Filled.Search, null) }

    val jumpButtonIcon: @Composable () -> Unit = { Icon(Icons.Filled.SortByAlpha, null) }

    /** The repositories sheet header's action (ScreenLambda branch 3, named there ModuleStateLambdas.actionButtonContent): close. */
    @JvmField
    val actionButtonContent: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, stringResource(R.string.action_close), Modifier.padding(10.dp), tint = Color.White)
    }
}
