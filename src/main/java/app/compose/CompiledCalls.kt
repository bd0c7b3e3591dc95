/*
 * Turns loosely typed Compose calls into ordinary typed library calls. Each such call carries
 * boxed arguments, a trailing defaults bit mask and changed flags. Boxed values go through color,
 * unit and dp, which take the library value type or its raw Long or Float and fall back to
 * Unspecified or 0 dp for anything else. A raw value from the getters near the end
 * (getOnSurface_0d7_KjU, getLineHeight_XSAIIZE, Color$default) therefore converts back to the same
 * value. Members that run through composeIn never read their changed flags, while the spacer and
 * row-policy members pass them on to CompiledStatics.
 */
package app.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.LoadingIndicator
import androidx.compose.material3.LoadingIndicatorDefaults
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.painter.Painter
import androidx.graphics.shapes.RoundedPolygon
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.semantics.Role
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified
import app.ui.components.DelayedLoadingIndicator

/**
 * The library members with compiled names (value-class parameters, defaults mask) that Kotlin
 * written in the compiled form calls: `Text-Nvy7gAk`, `Icon-ww6aTOc`, `Surface-T9BRK9s`, ...
 * Those files import this object under the facade's or object's name (TextKt, IconKt, SurfaceKt,
 * Updater, ButtonDefaults, SwitchDefaults), so their call lines stay. Each member composes the
 * plain call; a parameter whose bit is set in the defaults mask takes the library's default, and a
 * value-class argument comes as its Kotlin type or, from Java, as its raw value.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
object CompiledCalls {
    /**
     * A static JVM field, so callers that read the stability field of an imported facade find it
     * here; nothing in this object reads it.
     */
    @JvmField
    val `$stable` = 0

    /**
     * Tests one bit of a defaults mask; throughout this object bit i stands for the i-th parameter
     * counted from zero, not counting a leading receiver Modifier. Infix and binds tighter than
     * !=, so for mask 5 and bit 2 this is (5 and 4) != 0, true, while bit 1 gives (5 and 2) = 0,
     * false.
     */
    private fun Int.has(bit: Int) = this and (1 shl bit) != 0

    /** A colour handed over boxed: a Color, its raw bits as a Long, or anything else as Unspecified. */
    internal fun color(value: Any?): Color = when (value) {
        is Color -> value
        is Long -> Color(value.toULong())
        else -> Color.Unspecified
    }

    /**
     * Takes a TextUnit as is or rebuilds one from its packed Long, such as the Long
     * getLineHeight_XSAIIZE returns; null or any other type becomes TextUnit.Unspecified.
     */
    private fun unit(value: Any?): TextUnit = when (value) {
        is TextUnit -> value
        is Long -> TextUnit(value)
        else -> TextUnit.Unspecified
    }

    /**
     * Only a Dp or a Float is read as a size; null or any other type gives 0 dp.
     */
    private fun dp(value: Any?): Dp = when (value) {
        is Dp -> value
        is Float -> Dp(value)
        else -> Dp(0f)
    }

    /**
     * Casts a boxed composable body, as the Surface and AlertDialog members receive it, back to a
     * composable lambda for the library call.
     */
    private fun content(block: Any): @Composable () -> Unit = block as @Composable () -> Unit

    /**
     * Only bits 1, 2, 4, 8, 11, 12, 13, 14, 15 and 17 are read; autoSize, fontStyle, fontWeight,
     * fontFamily, textDecoration, textAlign and onTextLayout always pass as given, where null is
     * the library default. Example: defaults = 6 sets bits 1 and 2, so modifier becomes Modifier
     * and color becomes Unspecified whatever the caller passed. Bits 13 to 15 restore softWrap
     * true, maxLines Int.MAX_VALUE and minLines 1.
     */
    fun `Text-Nvy7gAk`(
        text: String, modifier: Modifier?, color: Any?, autoSize: TextAutoSize?, fontSize: Any?, fontStyle: Any?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Any?, textDecoration: TextDecoration?,
        textAlign: Any?, lineHeight: Any?, overflow: Any?, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) = composeIn(composer) {
        // A TextAlign passes through, and null leaves alignment to the style. A raw Int is matched
        // against each TextAlign by hashCode, which for this value class is its underlying Int, so
        // the value getCenter_e0LSkKk returns finds Center again. An Int that matches none makes
        // first throw NoSuchElementException.
        Text(
            text,
            if (defaults.has(1)) Modifier else modifier ?: Modifier,
            if (defaults.has(2)) Color.Unspecified else color(color),
            autoSize,
            if (defaults.has(4)) TextUnit.Unspecified else unit(fontSize),
            fontStyle as FontStyle?,
            fontWeight,
            fontFamily,
            if (defaults.has(8)) TextUnit.Unspecified else unit(letterSpacing),
            textDecoration,
            when (textAlign) { is TextAlign -> textAlign; is Int -> TextAlign.values().first { it.hashCode() == textAlign }; else -> null },
            if (defaults.has(11)) TextUnit.Unspecified else unit(lineHeight),
            when {
                // Bit 12 gives Clip; otherwise a TextOverflow is used as is and anything else is
                // read as the raw Int of a TextOverflow.
                defaults.has(12) -> TextOverflow.Clip
                overflow is TextOverflow -> overflow
                else -> TextOverflow(overflow as Int)
            },
            if (defaults.has(13)) true else softWrap,
            if (defaults.has(14)) Int.MAX_VALUE else maxLines,
            if (defaults.has(15)) 1 else minLines,
            onTextLayout as ((TextLayoutResult) -> Unit)?,
            if (defaults.has(17)) LocalTextStyle.current else style ?: LocalTextStyle.current
        )
    }

    /**
     * Java cannot name a member containing a hyphen, so this static twin forwards every argument
     * unchanged to Text-Nvy7gAk.
     */
    @JvmStatic
    fun Text_Nvy7gAk(
        text: String, modifier: Modifier?, color: Any?, autoSize: TextAutoSize?, fontSize: Any?, fontStyle: Any?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Any?, textDecoration: TextDecoration?,
        textAlign: Any?, lineHeight: Any?, overflow: Any?, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) = `Text-Nvy7gAk`(
        text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults
    )

    /**
     * The same forwarding under the plain name Text, for callers that import this object in place
     * of the TextKt facade.
     */
    fun Text(
        text: String, modifier: Modifier?, color: Any?, autoSize: TextAutoSize?, fontSize: Any?, fontStyle: Any?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Any?, textDecoration: TextDecoration?,
        textAlign: Any?, lineHeight: Any?, overflow: Any?, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) = `Text-Nvy7gAk`(
        text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults
    )

    /**
     * Bit 2 gives the default Modifier and bit 3 makes the tint the current LocalContentColor;
     * with bit 3 clear, a raw Long tint is read through color() and null becomes Unspecified.
     */
    fun `Icon-ww6aTOc`(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Any?,
        composer: Composer, changed: Int, defaults: Int
    ) = composeIn(composer) {
        Icon(
            imageVector, contentDescription,
            if (defaults.has(2)) Modifier else modifier ?: Modifier,
            if (defaults.has(3)) LocalContentColor.current else color(tint)
        )
    }

    /**
     * Static twin for Java, forwarding every argument unchanged.
     */
    @JvmStatic
    fun Icon_ww6aTOc(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Any?,
        composer: Composer, changed: Int, defaults: Int
    ) = `Icon-ww6aTOc`(imageVector, contentDescription, modifier, tint, composer, changed, defaults)

    /**
     * Plain-named forwarder for callers that import this object as IconKt.
     */
    fun Icon(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Any?,
        composer: Composer, changed: Int, defaults: Int
    ) = `Icon-ww6aTOc`(imageVector, contentDescription, modifier, tint, composer, changed, defaults)

    /**
     * Bits 0 to 5 cover modifier, shape, color, contentColor, tonalElevation and shadowElevation,
     * while border and content always pass as given. Example: defaults = 12 sets bits 2 and 3, so
     * the surface takes colorScheme.surface and its content colour is contentColorFor that surface
     * colour.
     */
    fun `Surface-T9BRK9s`(
        modifier: Modifier?, shape: Shape?, color: Any?, contentColor: Any?, tonalElevation: Any?,
        shadowElevation: Any?, border: BorderStroke?, content: Any, composer: Composer,
        changed: Int, defaults: Int
    ) = composeIn(composer) {
        // The surface colour is settled first because the bit 3 default for contentColor is
        // derived from it rather than from the raw color argument.
        val surfaceColor = if (defaults.has(2)) MaterialTheme.colorScheme.surface else color(color)
        Surface(
            if (defaults.has(0)) Modifier else modifier ?: Modifier,
            if (defaults.has(1)) RectangleShape else shape ?: RectangleShape,
            surfaceColor,
            if (defaults.has(3)) contentColorFor(surfaceColor) else color(contentColor),
            if (defaults.has(4)) Dp(0f) else dp(tonalElevation),
            if (defaults.has(5)) Dp(0f) else dp(shadowElevation),
            border,
            content(content)
        )
    }

    /**
     * Static twin for Java, forwarding unchanged.
     */
    @JvmStatic
    fun Surface_T9BRK9s(
        modifier: Modifier?, shape: Shape?, color: Any?, contentColor: Any?, tonalElevation: Any?,
        shadowElevation: Any?, border: BorderStroke?, content: Any, composer: Composer,
        changed: Int, defaults: Int
    ) = `Surface-T9BRK9s`(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed, defaults)

    /**
     * Plain-named forwarder for callers that import this object as SurfaceKt.
     */
    fun Surface(
        modifier: Modifier?, shape: Shape?, color: Any?, contentColor: Any?, tonalElevation: Any?,
        shadowElevation: Any?, border: BorderStroke?, content: Any, composer: Composer,
        changed: Int, defaults: Int
    ) = `Surface-T9BRK9s`(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed, defaults)

    /** The clickable Surface (`Surface-o_FOJdg`). */
    fun Surface(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, color: Any?, contentColor: Any?,
        tonalElevation: Any?, shadowElevation: Any?, border: BorderStroke?, interactionSource: MutableInteractionSource?,
        content: Any, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) = composeIn(composer) {
        // Same derivation as the plain Surface, shifted by the leading onClick and enabled: colour
        // at bit 4 and content colour at bit 5, so contentColorFor sees the colour actually drawn.
        val surfaceColor = if (defaults.has(4)) MaterialTheme.colorScheme.surface else color(color)
        // Bit 2 restores enabled = true; border and interactionSource pass through, null included,
        // and onClick is cast to a plain lambda.
        Surface(
            onClick as () -> Unit,
            if (defaults.has(1)) Modifier else modifier ?: Modifier,
            if (defaults.has(2)) true else enabled,
            if (defaults.has(3)) RectangleShape else shape ?: RectangleShape,
            surfaceColor,
            if (defaults.has(5)) contentColorFor(surfaceColor) else color(contentColor),
            if (defaults.has(6)) Dp(0f) else dp(tonalElevation),
            if (defaults.has(7)) Dp(0f) else dp(shadowElevation),
            border,
            interactionSource,
            content(content)
        )
    }

    /**
     * Static so Java can call it on the class; the padding is read through dp().
     */
    @JvmStatic
    fun padding_3ABfNKs(modifier: Modifier, all: Any?): Modifier = modifier.padding(dp(all))

    @JvmStatic
    fun padding_VpY3zN4(modifier: Modifier, horizontal: Any?, vertical: Any?): Modifier =
        modifier.padding(dp(horizontal), dp(vertical))

    /**
     * Bits 0 and 1 zero the horizontal and vertical padding respectively; marker is never read.
     */
    fun `padding_VpY3zN4$default`(modifier: Modifier, horizontal: Any?, vertical: Any?, defaults: Int, marker: Any?): Modifier =
        modifier.padding(if (defaults.has(0)) Dp(0f) else dp(horizontal), if (defaults.has(1)) Dp(0f) else dp(vertical))

    /**
     * Size in both directions, read through dp().
     */
    @JvmStatic
    fun size_3ABfNKs(modifier: Modifier, size: Any?): Modifier = modifier.size(dp(size))

    /**
     * Bit 0 restores the full-width fraction 1f; a clear bit uses fraction as given, so 0.5f fills
     * half the width.
     */
    fun `fillMaxWidth$default`(modifier: Modifier, fraction: Float, defaults: Int, marker: Any?): Modifier =
        modifier.fillMaxWidth(if (defaults.has(0)) 1f else fraction)

    /**
     * The corner radius is read through dp(), so an argument that is neither Dp nor Float gives
     * square corners.
     */
    fun RoundedCornerShape_0680j_4(size: Any?) = RoundedCornerShape(dp(size))

    /**
     * Bit 0 is not checked: the colour always goes through color(), so null or a non-colour
     * argument paints Unspecified. Bit 1 or a null shape gives RectangleShape.
     */
    fun `background_bw27NRU$default`(modifier: Modifier, color: Any?, shape: Shape?, defaults: Int, marker: Any?): Modifier =
        modifier.background(color(color), if (defaults.has(1)) RectangleShape else shape ?: RectangleShape)

    /**
     * Only enabled has a mask bit here (bit 0, default true); onClickLabel and role pass as given,
     * and onClick is cast to a plain lambda.
     */
    fun `clickable_XHw0xAI$default`(
        modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: Function0<*>, defaults: Int, marker: Any?
    ): Modifier = modifier.clickable(enabled = if (defaults.has(0)) true else enabled, onClickLabel = onClickLabel, role = role, onClick = onClick as () -> Unit)

    /**
     * Animates toward color(targetValue). Bit 1 or a null spec gives a default spring, bit 2 or a
     * null label gives ColorAnimation, and finishedListener always passes as given.
     */
    fun animateColorAsState_euL9pac(
        targetValue: Any?, animationSpec: AnimationSpec<Color>?, label: String?, finishedListener: Function1<*, *>?,
        composer: Composer, changed: Int, defaults: Int
    ): State<Color> {
        var state: State<Color>? = null
        composeIn(composer) {
            state = animateColorAsState(
                color(targetValue),
                if (defaults.has(1)) spring() else animationSpec ?: spring(),
                if (defaults.has(2)) "ColorAnimation" else label ?: "ColorAnimation",
                finishedListener as ((Color) -> Unit)?
            )
        }
        // The State is assigned inside composeIn and read here, so this relies on the block having
        // run before composeIn returns; otherwise the !! throws.
        return state!!
    }

    /** The row policy with `spacedBy(space.dp)` (layout.RowPolicies, app.arrangement.RowPolicies, layouts.ComposeUtils). */
    @JvmStatic
    fun spacedRowPolicy(space: Number, arrangement: Arrangement, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        CompiledStatics.rowMeasurePolicy(arrangement.spacedBy(Dp(space.toFloat())), alignment, composer, changed)

    /** A `space`-dp spacer in a column (app.spacing.Spacers, spacing.SpacerHelper.heightSpacer). */
    @JvmStatic
    fun space(space: Number, modifier: Modifier, composer: Composer, changed: Int) =
        CompiledStatics.Spacer(modifier.height(Dp(space.toFloat())), composer, changed)

    /** A spacer of `height` dp (spacing.SpacerHelper.heightSpacer). */
    fun heightSpacer(height: Float, modifier: Modifier, composer: Composer, changed: Int) =
        CompiledStatics.Spacer(modifier.height(Dp(height)), composer, changed)

    /** CommonComponentsKt.LoadingIndicator(modifier, delay): the delayed spinner (../shared/names.md). */
    fun LoadingIndicator(modifier: Modifier?, delayMillis: Long, composer: Composer, changed: Int) =
        composeIn(composer) { DelayedLoadingIndicator(modifier ?: Modifier, delayMillis) }

    /** layouts.ComposeUtils.endColumnsAndIsTracing: closes the two open column nodes, then tells whether a trace runs. */
    fun endColumnsAndIsTracing(composer: Composer): Boolean {
        // Each endNode closes one open node, innermost first.
        composer.endNode()
        composer.endNode()
        // The trace flag is read only after both nodes are closed.
        return CompiledStatics.isTraceInProgress()
    }

    /**
     * Height read through dp(), static for Java.
     */
    @JvmStatic
    fun height_3ABfNKs(modifier: Modifier, height: Any?): Modifier = modifier.height(dp(height))

    // Value-class getters as Java calls them, returning the raw value.
    @JvmStatic
    fun getOnSurface_0d7_KjU(colors: ColorScheme): Long = colors.onSurface.value.toLong()

    /**
     * The colour's ULong bits come back as a Long, which color() turns back into the same Color.
     */
    @JvmStatic
    fun getOnSurfaceVariant_0d7_KjU(colors: ColorScheme): Long = colors.onSurfaceVariant.value.toLong()

    /**
     * Raw bits as a Long, read back by color().
     */
    @JvmStatic
    fun getOnPrimaryContainer_0d7_KjU(colors: ColorScheme): Long = colors.onPrimaryContainer.value.toLong()

    /**
     * The companion is not read; the raw bits of White are returned.
     */
    @JvmStatic
    fun getWhite_0d7_KjU(companion: Color.Companion): Long = Color.White.value.toLong()

    /**
     * The packed Long of the style's line height, which unit() reads back into the same TextUnit.
     */
    @JvmStatic
    fun getLineHeight_XSAIIZE(style: TextStyle): Long = style.lineHeight.packedValue

    /**
     * Throws IllegalArgumentException with this message when the packed value is Unspecified, and
     * does nothing otherwise.
     */
    @JvmStatic
    fun checkArithmetic__R2X_6o(value: Long) = require(!TextUnit(value).isUnspecified) { "Cannot perform operation for Unspecified type." }

    /**
     * Unpacks the unit type from a packed TextUnit, such as the Long from getLineHeight_XSAIIZE.
     */
    @JvmStatic
    fun getRawType_impl(value: Long): Long = TextUnit(value).rawType

    /**
     * Unpacks the numeric part of the same packed TextUnit.
     */
    @JvmStatic
    fun getValue_impl(value: Long): Float = TextUnit(value).value

    /** `AlertDialog-Oix01E0` (confirm button, modifier, dismiss button, icon, title, text, ...). */
    fun `AlertDialog-Oix01E0`(
        onDismissRequest: Function0<*>, confirmButton: Any, modifier: Modifier?, dismissButton: Any?, icon: Any?,
        title: Any?, text: Any?, shape: Shape?, containerColor: Any?, iconContentColor: Any?, titleContentColor: Any?,
        textContentColor: Any?, tonalElevation: Any?, properties: DialogProperties?, composer: Composer,
        changed: Int, changed1: Int, defaults: Int
    ) = composeIn(composer) {
        // Bits 3 to 6, or a null argument, drop the dismiss button, icon, title and text slots,
        // while the confirm button has no bit and is always shown. Example: defaults = 120 sets
        // bits 3 to 6, so only the confirm button remains even if the other slots were passed.
        // Colours, shape, elevation and properties fall back to AlertDialogDefaults or
        // DialogProperties().
        AlertDialog(
            onDismissRequest as () -> Unit,
            content(confirmButton),
            if (defaults.has(2)) Modifier else modifier ?: Modifier,
            if (defaults.has(3)) null else dismissButton?.let { content(it) },
            if (defaults.has(4)) null else icon?.let { content(it) },
            if (defaults.has(5)) null else title?.let { content(it) },
            if (defaults.has(6)) null else text?.let { content(it) },
            if (defaults.has(7)) AlertDialogDefaults.shape else shape ?: AlertDialogDefaults.shape,
            if (defaults.has(8)) AlertDialogDefaults.containerColor else color(containerColor),
            if (defaults.has(9)) AlertDialogDefaults.iconContentColor else color(iconContentColor),
            if (defaults.has(10)) AlertDialogDefaults.titleContentColor else color(titleContentColor),
            if (defaults.has(11)) AlertDialogDefaults.textContentColor else color(textContentColor),
            if (defaults.has(12)) AlertDialogDefaults.TonalElevation else dp(tonalElevation),
            if (defaults.has(13)) DialogProperties() else properties ?: DialogProperties()
        )
    }

    /** The clickable Surface under its compiled name. */
    fun Surface_o_FOJdg(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, color: Any?, contentColor: Any?,
        tonalElevation: Any?, shadowElevation: Any?, border: BorderStroke?, interactionSource: MutableInteractionSource?,
        content: Any, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) = Surface(onClick, modifier, enabled, shape, color, contentColor, tonalElevation, shadowElevation, border, interactionSource, content, composer, changed, changed1, defaults)

    /** text.StringUtils.isBlank (../shared/names.md: kotlin.text's isBlank). */
    fun isBlank(text: CharSequence) = text.isBlank()

    /** Icons.Outlined.Schedule as its compiled getter. */
    fun getSchedule(icons: Icons.Outlined) = icons.Schedule

    /** Updater's constructor: the updater is its composer. */
    fun `constructor-impl`(composer: Composer): Composer = composer

    /**
     * Java-callable twin; the updater is the composer itself, so the argument comes back
     * unchanged.
     */
    @JvmStatic
    fun constructor_impl(composer: Composer): Composer = composer

    /**
     * Wraps the composer as an Updater and hands value and block to its set, which applies block
     * to the current node; block is cast to the node-extension type set expects.
     */
    fun <V> `set-impl`(composer: Composer, value: V, block: Function2<*, *, *>) =
        Updater<ComposeUiNode>(composer).set(value, block as ComposeUiNode.(V) -> Unit)

    /**
     * Static twin of set-impl for Java.
     */
    @JvmStatic
    fun <V> set_impl_2(composer: Composer, value: V, block: Function2<*, *, *>) = `set-impl`(composer, value, block)

    /** ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor). */
    fun buttonColors(
        containerColor: Any?, contentColor: Any?, disabledContainerColor: Any?, disabledContentColor: Any?,
        composer: Composer, changed: Int, defaults: Int
    ): ButtonColors {
        // A masked colour, null or a non-colour argument all become Color.Unspecified in the call
        // below.
        var colors: ButtonColors? = null
        composeIn(composer) {
            colors = ButtonDefaults.buttonColors(
                if (defaults.has(0)) Color.Unspecified else color(containerColor),
                if (defaults.has(1)) Color.Unspecified else color(contentColor),
                if (defaults.has(2)) Color.Unspecified else color(disabledContainerColor),
                if (defaults.has(3)) Color.Unspecified else color(disabledContentColor)
            )
        }
        // Read after composeIn, relying on the block having run; otherwise the !! throws.
        return colors!!
    }

    /** SwitchDefaults.colors with its sixteen colours; an unspecified one keeps the default. */
    fun `colors-V1nXRL4`(
        c0: Any?, c1: Any?, c2: Any?, c3: Any?, c4: Any?, c5: Any?, c6: Any?, c7: Any?,
        c8: Any?, c9: Any?, c10: Any?, c11: Any?, c12: Any?, c13: Any?, c14: Any?, c15: Any?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int
    ): SwitchColors {
        // Entry i is c_i, replaced by Unspecified when bit i is set; null and non-colour arguments
        // also end up Unspecified through color(). Example: defaults = 1 masks c0 only.
        val given = listOf(c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15)
            .mapIndexed { i, c -> if (defaults.has(i)) Color.Unspecified else color(c) }
        var colors: SwitchColors? = null
        composeIn(composer) {
            // The sixteen entries go positionally into SwitchColors.copy, so c0 to c15 must follow
            // copy's parameter order.
            colors = SwitchDefaults.colors().copy(
                given[0], given[1], given[2], given[3], given[4], given[5], given[6], given[7],
                given[8], given[9], given[10], given[11], given[12], given[13], given[14], given[15]
            )
        }
        // Read after composeIn, relying on the block having run.
        return colors!!
    }

    // Members the reboot menu and the home card call.
    @JvmStatic
    fun width_3ABfNKs(modifier: Modifier, width: Any?): Modifier = modifier.width(dp(width))

    /**
     * Returns the library's CircleShape value for callers that read it through a getter.
     */
    fun getCircleShape() = CircleShape

    /**
     * Bit 1 or a null shape gives RectangleShape and bit 2 sets alpha to 1f; the brush is always
     * used.
     */
    fun `background$default`(modifier: Modifier, brush: Brush, shape: Shape?, alpha: Float, defaults: Int, marker: Any?): Modifier =
        modifier.background(brush, if (defaults.has(1)) RectangleShape else shape ?: RectangleShape, if (defaults.has(2)) 1f else alpha)

    /** `Color(red, green, blue, alpha, colorSpace)` as its raw value. */
    fun `Color$default`(red: Float, green: Float, blue: Float, alpha: Float, colorSpace: Any?, defaults: Int, marker: Any?): Long =
        Color(
            red, green, blue, if (defaults.has(3)) 1f else alpha,
            if (defaults.has(4)) ColorSpaces.Srgb else (colorSpace as? ColorSpace) ?: ColorSpaces.Srgb
        ).value.toLong()

    /** The Painter form of `Icon-ww6aTOc`. */
    fun Icon_ww6aTOc_3(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Any?, composer: Composer, changed: Int, defaults: Int) =
        composeIn(composer) {
            // Same masks as the vector Icon: bit 2 for the modifier, bit 3 for LocalContentColor
            // as the tint.
            Icon(painter, contentDescription, if (defaults.has(2)) Modifier else modifier ?: Modifier, if (defaults.has(3)) LocalContentColor.current else color(tint))
        }

    /**
     * Bit 0 gives the default Modifier and bit 1 the default indicator colour.
     */
    @OptIn(ExperimentalMaterial3ExpressiveApi::class)
    fun LoadingIndicator_3IgeMak(modifier: Modifier?, color: Any?, polygons: List<RoundedPolygon>?, composer: Composer, changed: Int, defaults: Int) =
        composeIn(composer) {
            // Bit 2 gives the library's indeterminate polygons; with bit 2 clear, polygons must
            // not be null, because the !! throws on null.
            LoadingIndicator(
                if (defaults.has(0)) Modifier else modifier ?: Modifier,
                if (defaults.has(1)) LoadingIndicatorDefaults.indicatorColor else color(color),
                if (defaults.has(2)) LoadingIndicatorDefaults.IndeterminateIndicatorPolygons else polygons!!,
            )
        }

    /**
     * A second plain name forwarding to set-impl.
     */
    fun <V> set_impl(composer: Composer, value: V, block: Function2<*, *, *>) = `set-impl`(composer, value, block)

    // Members the env-fix and reflash-required dialogs call from Java.
    @JvmStatic
    fun getError_0d7_KjU(colors: ColorScheme): Long = colors.error.value.toLong()

    /**
     * Raw colour bits as a Long, for color() to read back.
     */
    @JvmStatic
    fun getOnError_0d7_KjU(colors: ColorScheme): Long = colors.onError.value.toLong()

    /**
     * A TextAlign's hashCode equals its underlying Int, which the Int branch in Text-Nvy7gAk
     * matches to find Center.
     */
    @JvmStatic
    fun getCenter_e0LSkKk(companion: TextAlign.Companion): Int = TextAlign.Center.hashCode()
}

/** `composer.materializeModifier(modifier)` as the compiled form calls it. */
fun Composer.materializeModifier(modifier: Modifier): Modifier = CompiledStatics.materializeModifier(this, modifier)
