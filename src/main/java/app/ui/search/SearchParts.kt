package app.ui.search

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import ui.superuser.ProgressLambdas

// The search field parts that app/ui/home/ComposeLambda.kt kind 8 names and no file defines: the
// hint and the clear icon are compose4.ComposableLambda2 kinds 4 and 5 as ProgressLambdas holds them.

@Composable
fun SearchPlaceholder(expanded: MutableState<Boolean>) = ProgressLambdas.lambdaA(currentComposer, 0)

/** Clears the query; shown only while there is one. */
@Composable
fun SearchTrailingIcon(query: MutableState<String>) {
    if (query.value.isNotEmpty()) {
        IconButton(onClick = { query.value = "" }) { ProgressLambdas.lambdaB(currentComposer, 0) }
    }
}
