package ui.flash

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import app.compose.singletons.ComposableSingletons
import io.github.x0eg0.magisk.R
import navigation.HomeViewModel

// Names the flash code uses for classes that stand here under another name.
typealias ScrollEffect = VolumeKeyFilter
typealias VolumeKeyFilter2 = VolumeKeyFilter
typealias FlashState2 = FlashState
internal typealias ConsoleContent = FlashLogContent
typealias SecondaryButtonContent = RebootButtonContent

/**
 * Top bar of the flash screen: its title, and the close button of [TopBarContent] (hidden while
 * flashing) as the navigation icon.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun FlashTopBar(
    action: String,
    viewModel: HomeViewModel,
    state: MutableState<FlashState>,
    variant: Int
): @Composable () -> Unit = {
    val close = remember(viewModel) { TopBarContent(viewModel, state, variant) }
    TopAppBar(
        title = {
            Text(stringResource(when (action) {
                "patch" -> R.string.flash_title_patch
                "action" -> R.string.module_action
                else -> R.string.flash_screen_title
            }))
        },
        navigationIcon = { close.invoke(currentComposer, 0) }
    )
}

/** Top app bar with a title and a navigation icon, callable from Java. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FlashTopAppBar(title: @Composable () -> Unit, navigationIcon: @Composable () -> Unit) {
    TopAppBar(title = title, navigationIcon = navigationIcon)
}

/** Icons and labels of the flash screens' buttons. */
object ButtonIcon {
    @JvmField
    val CLOSE: @Composable () -> Unit = { Icon(Icons.Filled.Close, stringResource(R.string.close)) }

    @JvmField
    val BACK: @Composable () -> Unit = { Text(stringResource(R.string.flash_screen_title)) }

    /** The bulk flash screen's close button (ComposableSingletons.bulkFlashCloseButtonContent). */
    @JvmField
    val actionContent: @Composable RowScope.() -> Unit = ComposableSingletons.bulkFlashCloseButtonContent
}

/** The flash screen's close button (ComposableSingletons.flashCloseButtonContent). */
object FlashScreenSingletons {
    val actionButtonContent: @Composable RowScope.() -> Unit = ComposableSingletons.flashCloseButtonContent
}

/** The reboot button's label (RebootButtonContent variants 0 and 2) in the button's row. */
@Composable
operator fun RebootButtonContent.invoke(scope: RowScope) {
    invoke(scope, currentComposer, 0)
}

/** Colors and text of a log line, callable from Java. */
object FlashLogBridge {
    @JvmStatic
    @Composable
    fun primaryColor(): Long = MaterialTheme.colorScheme.primary.value.toLong()

    @JvmStatic
    @Composable
    fun errorColor(): Long = MaterialTheme.colorScheme.error.value.toLong()

    @JvmStatic
    @Composable
    fun onSurfaceVariantColor(): Long = MaterialTheme.colorScheme.onSurfaceVariant.value.toLong()

    @JvmStatic
    @Composable
    fun logText(line: String, color: Long) {
        Text(
            line,
            color = Color(color.toULong()),
            fontFamily = FontFamily.Monospace,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
