package app.ui.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.components.RowContentLambda
import app.ui.home.ComposeLambda
import app.ui.module.LazyModuleItemContent
import app.ui.module.ModuleListLoader
import com.topjohnwu.magisk.core.repository.OnlineModuleInfo

/**
 * The online modules list inside OnlineModulesContentLambda's pull-to-refresh box: the search
 * header with the category chips (home ComposeLambda kind 8), the count of what shows (RowContentLambda
 * kind 6) and a card per module (LazyModuleItemContent mode 0), as ModuleListLoader variant 0
 * filters them by [query] and [category]. A card selects its module and sets [detailsShown].
 */
class ScreenLambda(
    private val modules: MutableState<*>,
    private val query: MutableState<*>,
    private val category: MutableState<*>,
    private val detailsShown: MutableState<*>,
    private val selected: MutableState<*>
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: BoxScope) {
        val all = modules.value as List<OnlineModuleInfo>
        val shown = remember { mutableStateOf<Any?>(emptyList<OnlineModuleInfo>()) }
        val letter = remember { mutableStateOf(false) }
        val jump = remember { mutableStateOf(false) }
        val filtered = remember(all, query.value, category.value) {
            ModuleListLoader(modules as MutableState<Any?>, query as MutableState<Any?>, category as MutableState<Any?>, null, 0)
                .invokeSuspend(Unit) as List<OnlineModuleInfo>
        }
        shown.value = filtered
        val categories = remember(all) {
            all.flatMap { listOfNotNull(it.category) + it.categories.orEmpty() }.filter { it.isNotBlank() }.distinct().sorted()
        }
        LazyColumn(
            Modifier.fillMaxSize().testTag("online_modules"),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The search header (home ComposeLambda kind 8): the query's field, the letter-jump
            // button and the category chips.
            item(key = "search") { ComposeLambda(categories, query, letter, jump, category, 8).invoke(currentComposer, 0) }
            item(key = "count", content = RowContentLambda(shown, 6) as @Composable LazyItemScope.() -> Unit)
            items(
                filtered.size,
                { filtered[it].id },
                itemContent = LazyModuleItemContent(filtered, selected, detailsShown) as @Composable LazyItemScope.(Int) -> Unit
            )
        }
    }
}
