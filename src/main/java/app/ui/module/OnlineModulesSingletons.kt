package app.ui.module

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.SortByAlpha
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** Stand-in for the two icons app/ui/home/ComposeLambda.kt kind 8 names and no file defines. */
object OnlineModulesSingletons {
    val searchLeadingIcon: @Composable () -> Unit = { Icon(Icons.Filled.Search, null) }

    val jumpButtonIcon: @Composable () -> Unit = { Icon(Icons.Filled.SortByAlpha, null) }
}
