package app.ui.lists

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState

/**
 * Stand-in for the section chips that app/ui/home/ComposeLambda.kt kind 8 names and no file
 * defines: one chip a section; a tap marks the selection.
 */
fun LazyListScope.sectionItems(sections: List<*>, selected: MutableState<Boolean>) {
    items(sections.size) { i ->
        FilterChip(selected = false, onClick = { selected.value = true }, label = { Text(sections[i].toString()) })
    }
}
