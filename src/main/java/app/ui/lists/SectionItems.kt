package app.ui.lists

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.ui.compose3.DispatchLambda

/**
 * The section chips that app/ui/home/ComposeLambda.kt kind 8 names: DispatchLambda mode 3 (an
 * "all" chip, then one chip a section; [selected] holds the chosen one, null for all).
 */
fun LazyListScope.sectionItems(sections: List<*>, selected: MutableState<*>) {
    DispatchLambda(3, sections, selected).invoke(this)
}
