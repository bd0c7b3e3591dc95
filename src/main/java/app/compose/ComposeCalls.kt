package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs composable content from code written in the compiled form, which holds the composer itself
 * (the Function2 bodies of the merged lambda classes).
 */
@Suppress("UNCHECKED_CAST")
fun composeIn(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

/**
 * Stands for a call in an R8-merged library-internal branch that no published library exposes
 * (a member renamed by R8). The app never takes such a branch; the arguments stay as they were.
 */
@JvmName("libraryInternalStatement")
fun libraryInternal(vararg args: Any?): Nothing = throw UnsupportedOperationException("library-internal")

/** The same for Java callers, typed as whatever the branch expected. */
@JvmName("libraryInternal")
fun <T> libraryInternalValue(vararg args: Any?): T = throw UnsupportedOperationException("library-internal")
