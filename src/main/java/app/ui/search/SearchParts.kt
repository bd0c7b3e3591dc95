package app.ui.search

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import io.github.x0eg0.magisk.R

// Stand-ins for the search field parts that app/ui/home/ComposeLambda.kt kind 8 names and no file
// defines, drawn as the settings' search fields draw theirs (compose4.ComposableLambda2 4 and 5).

@Composable
fun SearchPlaceholder(expanded: MutableState<Boolean>) = Text(stringResource(R.string.search_query_hint))

/** Clears the query; shown only while there is one. */
@Composable
fun SearchTrailingIcon(query: MutableState<String>) {
    if (query.value.isNotEmpty()) {
        IconButton(onClick = { query.value = "" }) { Icon(Icons.Filled.Clear, stringResource(R.string.content_desc_clear)) }
    }
}
