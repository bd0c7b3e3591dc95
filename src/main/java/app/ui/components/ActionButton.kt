/*
 * Wraps Material3 Button, TextButton and OutlinedButton in the app's button API. FullWidth and
 * ColoredActionButton route through the filled invoke, while Plain and OutlinedActionButton call
 * their Material button directly. plain, filled and primary turn a flat argument list into those
 * calls inside composeIn with the passed composer; that list has a nullable modifier, shape and
 * padding, colours resolved through CompiledCalls.color, and a defaults mask.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import app.compose.CompiledCalls.color
import app.compose.composeIn

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * The app's themed buttons. Colors left unspecified take the theme's button colors. Callers give
 * the label either as `content` (or a trailing lambda) or as `text`.
 */
object ActionButton {

    /**
     * Every filled entry point ends in this button: FullWidth, ColoredActionButton, filled and
     * primary all call it.
     */
    @Composable
    operator fun invoke(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        containerColor: Color = Color.Unspecified,
        contentColor: Color = Color.Unspecified,
        shape: Shape = ButtonDefaults.shape,
        contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
        text: (@Composable RowScope.() -> Unit)? = null,
        content: @Composable RowScope.() -> Unit = {},
    ) {
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = shape,
            colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = contentColor),
            contentPadding = contentPadding,
        ) {
            // When both are given, text is drawn first and content after it in the same row; a
            // null text draws only the content.
            text?.invoke(this)
            content()
        }
    }

    /** A filled button across the whole width. */
    @Composable
    fun FullWidth(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        containerColor: Color = Color.Unspecified,
        contentColor: Color = Color.Unspecified,
        text: @Composable RowScope.() -> Unit,
    ) = invoke(onClick, modifier.fillMaxWidth(), enabled, containerColor, contentColor, content = text)

    /** A text button in one color. */
    @Composable
    fun Plain(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        textColor: Color = Color.Unspecified,
        label: @Composable RowScope.() -> Unit,
    ) {
        // Only the content colour is set; the container keeps the default from textButtonColors.
        TextButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            colors = ButtonDefaults.textButtonColors(contentColor = textColor),
            content = label,
        )
    }

    // The compiled forms that app/ui/home/ComposeLambda2.kt calls: (onClick, modifier, enabled,
    // colour, second colour, shape, padding, content, composer, changed, defaults mask).
    fun plain(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, textColor: Any?, unused: Any?, shape: Shape?,
        padding: PaddingValues?, content: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int
    ) = composeIn(composer) {
        // Bit 2 (value 4) of defaults means enabled took its default, so the button is enabled
        // whatever enabled holds. For example, defaults 4 with enabled false still gives an
        // enabled button. A null modifier becomes the empty Modifier.
        Plain(onClick::invoke, modifier ?: Modifier, defaults and 4 != 0 || enabled, color(textColor), app.compose.compiled.unchecked<@Composable RowScope.() -> Unit>(content))
    }

    /**
     * Passes shape and padding on, using ButtonDefaults.shape and ButtonDefaults.ContentPadding
     * when they are null. The enabled rule from plain applies here too.
     */
    fun filled(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, containerColor: Any?, contentColor: Any?, shape: Shape?,
        padding: PaddingValues?, content: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int
    ) = composeIn(composer) {
        // content arrives as an untyped Function3 and is cast to a composable RowScope lambda
        // before it is handed to invoke as content.
        invoke(onClick::invoke, modifier ?: Modifier, defaults and 4 != 0 || enabled, color(containerColor), color(contentColor),
            shape ?: ButtonDefaults.shape, padding ?: ButtonDefaults.ContentPadding,
            content = app.compose.compiled.unchecked<@Composable RowScope.() -> Unit>(content))
    }

    /**
     * The same filled button under another name; every argument goes to filled unchanged.
     */
    fun primary(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, containerColor: Any?, contentColor: Any?, shape: Shape?,
        padding: PaddingValues?, content: Function3<*, *, *, *>, composer: Composer, changed: Int, defaults: Int
    ) = filled(onClick, modifier, enabled, containerColor, contentColor, shape, padding, content, composer, changed, defaults)
}

/** An outlined button. */
@Composable
fun OutlinedActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentColor: Color = Color.Unspecified,
    shape: Shape = ButtonDefaults.outlinedShape,
    content: @Composable RowScope.() -> Unit,
) {
    // The outlined shape is the default here, and only the content colour is set; the border stays
    // Material's default outline.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.outlinedButtonColors(contentColor = contentColor),
        content = content,
    )
}

/** A filled button in the given colors. */
@Composable
fun ColoredActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    shape: Shape = ButtonDefaults.shape,
    content: @Composable RowScope.() -> Unit,
) = ActionButton(onClick, modifier, enabled, containerColor, contentColor, shape, content = content)
