/*
 * Maps an integer index, fixed when the object is built, to one of many three-argument bodies, so
 * one class can serve as many different UI callbacks. Each call to invoke casts its three untyped
 * arguments to the types its branch expects. It then either builds a composable row or label and
 * runs it with the given composer and change flags, or passes the arguments to libraryInternal and
 * returns that result. Most branches take a scope, a Composer and an Int; two take a MeasureScope,
 * a Measurable and Constraints, the shape of a layout measure call. The index is the only state
 * the object holds.
 */
package ui.install

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.RestartAlt
import androidx.compose.material.icons.outlined.Download
import app.compose.libraryInternal
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

import io.github.x0eg0.magisk.R

import app.ui.module.labelItem
import app.ui.compose.ComposeUtils

// Composable bodies are compiled to functions taking the composer and change flags,
// so each one is run with the composer and flags passed to invoke.
class IndexedComposeLambda(val index: Int) : (Any?, Any?, Any?) -> Any? {
    /**
     * Each cast throws ClassCastException when the caller passes types other than those the branch
     * for this index expects, so the index and the call site must agree. For example, index 1
     * needs a MeasureScope, a Measurable and Constraints, while index 21 needs a RowScope, a
     * Composer and an Int. Content-building branches end at the final return Unit, and forwarding
     * branches return libraryInternal's result directly.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Indexes 0 through 28 each have their own branch; any other value, including a negative
        // one, falls to the else branch and must be called with an AnimatedVisibilityScope.
        when (index) {
            // Reboot action row: an 18 dp icon with no content description, a ComposeUtils spacer
            // of 8, then the reboot label.
            0 -> {

                ( p1 as RowScope)
                ( p2 as Composer)
                ( p3 as Int)
                // The lambda is only declared here and runs when it is cast to ComposableLambda
                // and invoked with p1 as receiver, p2 as composer and p3 as change flags, so the
                // row is emitted into the caller's composition.
                val content: @Composable RowScope.() -> Unit = {
                    Icon(
                        imageVector = Icons.Default.RestartAlt,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                    )
                    ComposeUtils.spacer(8, Modifier)
                    Text(text = stringResource(R.string.action_reboot))
                }
                (content as ComposableLambda)(p1, p2, p3)
            }
            // The standalone casts fail early on wrong argument types and also smart-cast p1 to p3
            // for the call below.
            1 -> {

                ( p1 as MeasureScope)
                ( p2 as Measurable)
                ( p3 as Constraints)
                // The value from libraryInternal is returned as is, whereas the content branches
                // return Unit.
                return  (libraryInternal(p1, p2, p3))
            }
            // Branches 2 through 15 share the same row-scope signature and forwarding body and
            // differ only by index.
            2 -> {

                ( p1 as RowScope)
                ( p2 as Composer)
                ( p3 as Int)
                return  (libraryInternal(p1, p2, p3))
            }
            3 -> {

                ( p1 as RowScope)
                ( p2 as Composer)
                ( p3 as Int)
                return  (libraryInternal(p1, p2, p3))
            }
            4 -> {

                ( p1 as RowScope)
                ( p2 as Composer)
                ( p3 as Int)
                return  (libraryInternal(p1, p2, p3))
            }
            5 -> {

                ( p1 as RowScope)
                ( p2 as Composer)
                ( p3 as Int)
                return  (libraryInternal(p1, p2, p3))
            }
            6 -> {

                ( p1 as RowScope)
                ( p2 as Composer)
                ( p3 as Int)
                return  (libraryInternal(p1, p2, p3))
            }
            7 -> {

                ( p1 as RowScope)
                ( p2 as Composer)
                ( p3 as Int)
                return  (libraryInternal(p1, p2, p3))
            }
            8 -> {

                ( p1 as RowScope)
                ( p2 as Composer)
                ( p3 as Int)
                return  (libraryInternal(p1, p2, p3))
            }
            9 -> {

                ( p1 as RowScope)
                ( p2 as Composer)
                ( p3 as Int)
                return  (libraryInternal(p1, p2, p3))
            }
            10 -> {

                ( p1 as RowScope)
                ( p2 as Composer)
                ( p3 as Int)
                return  (libraryInternal(p1, p2, p3))
            }
            11 -> {

                ( p1 as RowScope)
                ( p2 as Composer)
                ( p3 as Int)
                return  (libraryInternal(p1, p2, p3))
            }
            12 -> {

                ( p1 as RowScope)
                ( p2 as Composer)
                ( p3 as Int)
                return  (libraryInternal(p1, p2, p3))
            }
            13 -> {

                ( p1 as RowScope)
                ( p2 as Composer)
                ( p3 as Int)
                return  (libraryInternal(p1, p2, p3))
            }
            14 -> {

                ( p1 as RowScope)
                ( p2 as Composer)
                ( p3 as Int)
                return  (libraryInternal(p1, p2, p3))
            }
            15 -> {

                ( p1 as RowScope)
                ( p2 as Composer)
                ( p3 as Int)
                return  (libraryInternal(p1, p2, p3))
            }
            // Unlike its neighbours, this branch takes a SnackbarHostState as its first argument,
            // so this index fits only call sites that pass the host state there.
            16 -> {

                ( p1 as SnackbarHostState)
                ( p2 as Composer)
                ( p3 as Int)
                return  (libraryInternal(p1, p2, p3))
            }
            // Takes SnackbarData as the first argument instead of a scope.
            17 -> {

                ( p1 as SnackbarData)
                ( p2 as Composer)
                ( p3 as Int)
                return  (libraryInternal(p1, p2, p3))
            }
            // Indexes 18 and 19 return to the row-scope forwarding shape used by 2 through 15.
            18 -> {

                ( p1 as RowScope)
                ( p2 as Composer)
                ( p3 as Int)
                return  (libraryInternal(p1, p2, p3))
            }
            19 -> {

                ( p1 as RowScope)
                ( p2 as Composer)
                ( p3 as Int)
                return  (libraryInternal(p1, p2, p3))
            }
            // Second measure-shaped branch, identical to index 1 apart from its index.
            20 -> {

                ( p1 as MeasureScope)
                ( p2 as Measurable)
                ( p3 as Constraints)
                return  (libraryInternal(p1, p2, p3))
            }
            // Install button content: a 20 dp outlined download icon and a semibold titleSmall
            // label. Both are tinted onPrimaryContainer so they match each other on the same
            // surface.
            21 -> {

                ( p1 as RowScope)
                ( p2 as Composer)
                ( p3 as Int)
                val content: @Composable RowScope.() -> Unit = {
                    Icon(
                        imageVector = Icons.Outlined.Download,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = MaterialTheme.colorScheme.onPrimaryContainer,
                    )
                    ComposeUtils.spacer(8, Modifier)
                    Text(
                        text = stringResource(R.string.action_install),
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleSmall,
                    )
                }
                (content as ComposableLambda)(p1, p2, p3)
            }
            // Cancel label in onSurfaceVariant with titleSmall; index 26 builds exactly the same
            // content, so either index gives the same output.
            22 -> {

                ( p1 as RowScope)
                ( p2 as Composer)
                ( p3 as Int)
                val content: @Composable RowScope.() -> Unit = {
                    Text(
                        text = stringResource(R.string.action_cancel),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.titleSmall,
                    )
                }
                (content as ComposableLambda)(p1, p2, p3)
            }
            // Continue label with the default text style; index 24's cancel label also keeps the
            // default style, unlike the styled cancel labels at 22 and 26.
            23 -> {

                ( p1 as RowScope)
                ( p2 as Composer)
                ( p3 as Int)
                val content: @Composable RowScope.() -> Unit = {
                    Text(text = stringResource(R.string.action_continue))
                }
                (content as ComposableLambda)(p1, p2, p3)
            }
            24 -> {

                ( p1 as RowScope)
                ( p2 as Composer)
                ( p3 as Int)
                val content: @Composable RowScope.() -> Unit = {
                    Text(text = stringResource(R.string.action_cancel))
                }
                (content as ComposableLambda)(p1, p2, p3)
            }
            // Same icon, spacer and semibold titleSmall layout as index 21, but with no tint or
            // colour given, so the icon and text use their default colours.
            25 -> {

                ( p1 as RowScope)
                ( p2 as Composer)
                ( p3 as Int)
                val content: @Composable RowScope.() -> Unit = {
                    Icon(
                        imageVector = Icons.Outlined.Download,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                    )
                    ComposeUtils.spacer(8, Modifier)
                    Text(
                        text = stringResource(R.string.module_install_button),
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleSmall,
                    )
                }
                (content as ComposableLambda)(p1, p2, p3)
            }
            26 -> {

                ( p1 as RowScope)
                ( p2 as Composer)
                ( p3 as Int)
                val content: @Composable RowScope.() -> Unit = {
                    Text(
                        text = stringResource(R.string.action_cancel),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.titleSmall,
                    )
                }
                (content as ComposableLambda)(p1, p2, p3)
            }
            // Close action with the same 18 dp icon size and layout as index 0, but using the
            // filled close icon.
            27 -> {

                ( p1 as RowScope)
                ( p2 as Composer)
                ( p3 as Int)
                val content: @Composable RowScope.() -> Unit = {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                    )
                    ComposeUtils.spacer(8, Modifier)
                    Text(text = stringResource(R.string.action_close))
                }
                (content as ComposableLambda)(p1, p2, p3)
            }
            // The icon here has no size modifier, so it takes Icon's default size rather than the
            // 18 or 20 dp used elsewhere.
            28 -> {

                ( p1 as RowScope)
                ( p2 as Composer)
                ( p3 as Int)
                val content: @Composable RowScope.() -> Unit = {
                    Icon(
                        imageVector = Icons.Filled.Download,
                        contentDescription = null,
                    )
                    ComposeUtils.spacer(8, Modifier)
                    Text(text = stringResource(R.string.install))
                }
                (content as ComposableLambda)(p1, p2, p3)
            }
            else -> {

                ( p1 as AnimatedVisibilityScope)
                ( p2 as Composer)
                ( p3 as Int)
                // labelItem gets, by position, the update string, two colours (the first made 20%
                // opaque through copy), null and a download icon. Because the arguments are
                // positional, reordering labelItem's parameters would change this call without any
                // error.
                val content: @Composable AnimatedVisibilityScope.() -> Unit = {
                    labelItem(
                        stringResource(R.string.module_action_update),
                        Color(0xFF4CAF50).copy(alpha = 0.2f),
                        Color(0xFF2E7D32),
                        null,
                        Icons.Default.Download,
                    )
                }
                (content as ComposableLambda)(p1, p2, p3)
            }
        }
        // Only the content-building branches (0, 21 to 28 and else) reach this line, since every
        // forwarding branch has already returned; composable bodies produce no value, so Unit is
        // returned.
        return Unit
    }
}
