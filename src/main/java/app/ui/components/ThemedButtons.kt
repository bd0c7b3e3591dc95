/*
 * Adapts call sites that pass a flat argument list with a default mask to Material3 Button,
 * OutlinedButton and TextButton. Each entry point reads the mask bit by bit and takes either the
 * Material default or the argument passed. It rebuilds colours from their Long bits with toULong
 * and draws the caller's content wrapped by body. colored, accent, show and ActionButton only
 * forward to filled, coloredButton or listItem, so a change to one of those three also reaches its
 * aliases.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.compose.composeIn

/**
 * The themed buttons (ThemedButton, ThemedOutlinedButton, ThemedTextButton) in the compiled form
 * their callers use: `ActionButton.filled/colored` (container and content colour),
 * `accent/coloredButton` (outlined: one colour, shape, padding, border) and `listItem/show` and
 * `Buttons.ActionButton` (text: one colour, shape, padding). Each draws its content through
 * ThemedButtonContent (1 filled, 2 outlined, 0 text), which provides the colour as
 * LocalContentColor. Colours are the bits of a Color; a set bit i of the default mask means
 * parameter i takes its default.
 */
@Suppress("UNUSED_PARAMETER")
object ThemedButtons {
    /**
     * This parses as (this and (1 shl bit)) != 0, since infix and binds tighter than !=. For
     * example, a mask of 72 (bits 3 and 6) answers true for bits 3 and 6 and false for every other
     * bit.
     */
    private fun Int.isDefault(bit: Int) = this and (1 shl bit) != 0

    // A plain JVM cast: a Kotlin cast to a function type would check the arity, and a
    // ComposableLambda counts as a two-argument function there.
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.cast(): T = this as T

    /**
     * The colour goes over as its packed bits. Each caller invokes the returned
     * ThemedButtonContent right away with the RowScope and the current composer.
     */
    private fun body(color: Color, content: Any, kind: Int) =
        ThemedButtonContent(color.value.toLong(), content.cast(), kind)

    @JvmStatic
    fun filled(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, containerColor: Long, contentColor: Long,
        shape: Shape?, padding: PaddingValues?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = composeIn(composer) {
        // Bit 3 takes the theme's filled container colour. Bit 4 then derives the text colour from
        // that container with contentColorFor, so with both bits set the pair stays matched to the
        // theme.
        val container = if (default.isDefault(3)) ButtonDefaults.buttonColors().containerColor else Color(containerColor.toULong())
        val text = if (default.isDefault(4)) contentColorFor(container) else Color(contentColor.toULong())
        // For bits 1, 5 and 6, a clear bit means the argument is used with !!, so a null modifier,
        // shape or padding with its bit clear throws. For example, default 56 (bits 3, 4 and 5)
        // still needs a non-null modifier and padding.
        Button(
            onClick = onClick as () -> Unit,
            modifier = if (default.isDefault(1)) Modifier else modifier!!,
            enabled = if (default.isDefault(2)) true else enabled,
            shape = if (default.isDefault(5)) ButtonDefaults.shape else shape!!,
            colors = ButtonDefaults.buttonColors(containerColor = container, contentColor = text),
            contentPadding = if (default.isDefault(6)) ButtonDefaults.ContentPadding else padding!!,
        ) { body(text, content, 1)(this, currentComposer, 0) }
    }

    @JvmStatic
    fun colored(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, containerColor: Long, contentColor: Long,
        shape: Shape?, padding: PaddingValues?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = filled(onClick, modifier, enabled, containerColor, contentColor, shape, padding, content, composer, changed, default)

    @JvmStatic
    fun coloredButton(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, color: Long, shape: Shape?,
        padding: PaddingValues?, border: BorderStroke?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = composeIn(composer) {
        // In the outlined and text buttons, bit 3 is the single colour. Its default is the
        // surrounding LocalContentColor, not a theme button colour.
        val text = if (default.isDefault(3)) LocalContentColor.current else Color(color.toULong())
        // Here bit 4 is the shape, bit 5 the padding and bit 6 the border. A defaulted border is
        // built from the effective enabled value, so bit 2 set gives the enabled outline even when
        // enabled is false. With bit 6 clear, the passed border goes through as is, null included.
        OutlinedButton(
            onClick = onClick as () -> Unit,
            modifier = if (default.isDefault(1)) Modifier else modifier!!,
            enabled = if (default.isDefault(2)) true else enabled,
            shape = if (default.isDefault(4)) ButtonDefaults.outlinedShape else shape!!,
            colors = ButtonDefaults.outlinedButtonColors(contentColor = text),
            border = if (default.isDefault(6)) ButtonDefaults.outlinedButtonBorder(enabled || default.isDefault(2)) else border,
            contentPadding = if (default.isDefault(5)) ButtonDefaults.ContentPadding else padding!!,
        ) { body(text, content, 2)(this, currentComposer, 0) }
    }

    @JvmStatic
    fun accent(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, color: Long, shape: Shape?,
        padding: PaddingValues?, border: BorderStroke?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = coloredButton(onClick, modifier, enabled, color, shape, padding, border, content, composer, changed, default)

    @JvmStatic
    fun listItem(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, color: Long, shape: Shape?,
        padding: PaddingValues?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = composeIn(composer) {
        val text = if (default.isDefault(3)) LocalContentColor.current else Color(color.toULong())
        // The bits follow coloredButton without the border: bit 4 is the shape, defaulting to
        // textShape, and bit 5 is the padding, defaulting to TextButtonContentPadding.
        TextButton(
            onClick = onClick as () -> Unit,
            modifier = if (default.isDefault(1)) Modifier else modifier!!,
            enabled = if (default.isDefault(2)) true else enabled,
            shape = if (default.isDefault(4)) ButtonDefaults.textShape else shape!!,
            colors = ButtonDefaults.textButtonColors(contentColor = text),
            contentPadding = if (default.isDefault(5)) ButtonDefaults.TextButtonContentPadding else padding!!,
        ) { body(text, content, 0)(this, currentComposer, 0) }
    }

    @JvmStatic
    fun show(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, color: Long, shape: Shape?,
        padding: PaddingValues?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = listItem(onClick, modifier, enabled, color, shape, padding, content, composer, changed, default)

    /** `Buttons.ActionButton`: the same text button. */
    @JvmStatic
    fun ActionButton(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, color: Long, shape: Shape?,
        padding: PaddingValues?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = listItem(onClick, modifier, enabled, color, shape, padding, content, composer, changed, default)
}
