/*
 * Renders a full-size LazyColumn with 20 dp padding on every side, driven by the stored
 * LazyListState. Its item content is a UriSelectCallback built from the query, level, pinned, wrap
 * and scroll-to-end states plus the CoroutineScope. That callback is cached in the composer's
 * remember slot so that recompositions reuse it. Because invoke receives the Composer as an
 * untyped first argument, callers must pass a Composer there or the cast fails.
 */
package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose2.UriSelectCallback
import app.compose.composeIn
import kotlinx.coroutines.CoroutineScope as c0_2

class LogContentLambda(
    val listState: LazyListState,
    val viewModel: c0_2,
    val query: MutableState<String>,
    val level: MutableState<Int>,
    val pinned: MutableState<Boolean>,
    val wrap: MutableState<Boolean>,
    val scrollToEnd: MutableState<Boolean>
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changed: Any?): Any {
        val composer = composerArg as Composer
        val modifier = Modifier.fillMaxSize()
        val paddingValues = PaddingValues(20.dp, 20.dp, 20.dp, 20.dp)

        val lazyListState = this.listState
        val coroutineScope = this.viewModel
        // The list content is rebuilt only when the scope instance changes.
        val changedInstance = composer.changedInstance(coroutineScope)
        // On first composition the slot holds Composer.Empty, so the callback is built then even
        // though the scope has not changed.
        var rememberedValue = composer.rememberedValue()
        if (changedInstance || rememberedValue === Composer.Empty) {
            val uriSelectCallback = UriSelectCallback(
                this.query,
                level,
                pinned,
                wrap,
                scrollToEnd,
                coroutineScope
            )
            // The new callback is stored before it is used, so the next pass compares against and
            // reuses this same instance.
            composer.updateRememberedValue(uriSelectCallback)
            rememberedValue = uriSelectCallback
        }
        // The remembered value becomes the list's item-building block; the cast is unchecked, so
        // the cached object must be a function with a LazyListScope receiver.
        @Suppress("UNCHECKED_CAST")
        composeIn(composer) { LazyColumn(
            modifier = modifier,
            state = lazyListState,
            contentPadding = paddingValues,
            content = rememberedValue as LazyListScope.() -> Unit
        ) }
        return Unit
    }
}
