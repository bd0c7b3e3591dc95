package app.compose.compiled

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.LoadingIndicator
import androidx.compose.material3.LoadingIndicatorDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.IntState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.painter.Painter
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
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.graphics.shapes.RoundedPolygon
import app.compose.composeIn

/**
 * Library calls that compiled-form bodies make under JVM names Kotlin and Java source cannot name
 * (value-class and default-argument forms such as `Text-Nvy7gAk` or `fillMaxWidth$default`). The
 * Kotlin bodies import this object under the facade's name (TextKt, IconKt, SizeKt, PaddingKt,
 * SurfaceKt, LoadingIndicatorKt, RoundedCornerShapeKt, BackgroundKt, ColorKt, Updater); Java calls
 * it by its own name. Colours arrive as the bits of a Color, dp as floats, and a set bit i of the
 * trailing default mask means "parameter i takes its default", as in the compiled calls.
 */
@Suppress("UNUSED_PARAMETER", "FunctionName")
object CompiledCalls {
    private fun Int.isDefault(bit: Int) = this and (1 shl bit) != 0

    private fun color(bits: Long) = Color(bits.toULong())

    private val overflows = listOf(TextOverflow.Clip, TextOverflow.Ellipsis, TextOverflow.Visible, TextOverflow.StartEllipsis, TextOverflow.MiddleEllipsis)

    /** Stands in for a TextUnit argument; the compiled callers pass only defaults here. */
    private fun unit(mask: Int, bit: Int): TextUnit {
        require(mask.isDefault(bit)) { "only the default is passed" }
        return TextUnit.Unspecified
    }

    @JvmStatic
    fun Text_Nvy7gAk(
        text: String, modifier: Modifier?, color: Long, autoSize: TextAutoSize?, fontSize: Long,
        fontStyle: FontStyle?, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<TextLayoutResult, Unit>?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = composeIn(composer) {
        Text(
            text,
            if (default.isDefault(1)) Modifier else modifier!!,
            if (default.isDefault(2)) Color.Unspecified else color(color),
            autoSize,
            unit(default, 4),
            fontStyle,
            fontWeight,
            fontFamily,
            unit(default, 8),
            textDecoration,
            textAlign,
            unit(default, 11),
            if (default.isDefault(12)) TextOverflow.Clip else overflows.first { it.hashCode() == overflow },
            if (default.isDefault(13)) true else softWrap,
            if (default.isDefault(14)) Int.MAX_VALUE else maxLines,
            if (default.isDefault(15)) 1 else minLines,
            onTextLayout,
            if (default.isDefault(17)) LocalTextStyle.current else style!!,
        )
    }

    @JvmStatic
    fun Icon_ww6aTOc(icon: ImageVector, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        composeIn(composer) {
            Icon(icon, description, if (default.isDefault(2)) Modifier else modifier!!, if (default.isDefault(3)) LocalContentColor.current else color(tint))
        }

    /** The Painter overload. */
    @JvmStatic
    fun Icon_ww6aTOc_3(painter: Painter, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        composeIn(composer) {
            Icon(painter, description, if (default.isDefault(2)) Modifier else modifier!!, if (default.isDefault(3)) LocalContentColor.current else color(tint))
        }

    @OptIn(ExperimentalMaterial3ExpressiveApi::class)
    @JvmStatic
    fun LoadingIndicator_3IgeMak(modifier: Modifier?, color: Long, polygons: List<RoundedPolygon>?, composer: Composer, changed: Int, default: Int) =
        composeIn(composer) {
            LoadingIndicator(
                if (default.isDefault(0)) Modifier else modifier!!,
                if (default.isDefault(1)) LoadingIndicatorDefaults.indicatorColor else color(color),
                if (default.isDefault(2)) LoadingIndicatorDefaults.IndeterminateIndicatorPolygons else polygons!!,
            )
        }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun Surface_T9BRK9s(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float,
        shadowElevation: Float, border: androidx.compose.foundation.BorderStroke?, content: Any,
        composer: Composer, changed: Int, default: Int,
    ) = composeIn(composer) {
        val surface = if (default.isDefault(2)) MaterialTheme.colorScheme.surface else color(color)
        Surface(
            if (default.isDefault(0)) Modifier else modifier!!,
            if (default.isDefault(1)) RectangleShape else shape!!,
            surface,
            if (default.isDefault(3)) contentColorFor(surface) else color(contentColor),
            if (default.isDefault(4)) 0.dp else tonalElevation.dp,
            if (default.isDefault(5)) 0.dp else shadowElevation.dp,
            border,
        ) { (content as Function2<Composer, Int, Any?>)(currentComposer, 0) }
    }

    @JvmStatic
    fun RoundedCornerShape_0680j_4(size: Float) = RoundedCornerShape(size.dp)

    @JvmStatic
    fun getCircleShape() = CircleShape

    @JvmStatic
    fun size_3ABfNKs(modifier: Modifier, size: Float) = modifier.size(size.dp)

    @JvmStatic
    fun width_3ABfNKs(modifier: Modifier, width: Float) = modifier.width(width.dp)

    @JvmStatic
    fun height_3ABfNKs(modifier: Modifier, height: Float) = modifier.height(height.dp)

    @JvmStatic
    fun padding_3ABfNKs(modifier: Modifier, all: Float) = modifier.padding(all.dp)

    @JvmStatic
    fun `padding_VpY3zN4$default`(modifier: Modifier, horizontal: Float, vertical: Float, default: Int, unused: Any?) =
        modifier.padding(if (default.isDefault(0)) 0.dp else horizontal.dp, if (default.isDefault(1)) 0.dp else vertical.dp)

    @JvmStatic
    fun `PaddingValues_YgX7TsA$default`(horizontal: Float, vertical: Float, default: Int, unused: Any?) =
        PaddingValues(if (default.isDefault(0)) 0.dp else horizontal.dp, if (default.isDefault(1)) 0.dp else vertical.dp)

    @JvmStatic
    fun `fillMaxWidth$default`(modifier: Modifier, fraction: Float, default: Int, unused: Any?) =
        modifier.fillMaxWidth(if (default.isDefault(0)) 1f else fraction)

    @JvmStatic
    fun `background$default`(modifier: Modifier, brush: Brush, shape: Shape?, alpha: Float, default: Int, unused: Any?) =
        modifier.background(brush, if (default.isDefault(1)) RectangleShape else shape!!, if (default.isDefault(2)) 1f else alpha)

    @JvmStatic
    fun `background_bw27NRU$default`(modifier: Modifier, color: Long, shape: Shape?, default: Int, unused: Any?) =
        modifier.background(color(color), if (default.isDefault(1)) RectangleShape else shape!!)

    @JvmStatic
    fun `Color$default`(red: Float, green: Float, blue: Float, alpha: Float, colorSpace: ColorSpace?, default: Int, unused: Any?) =
        Color(red, green, blue, if (default.isDefault(3)) 1f else alpha).value.toLong()

    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape) = modifier.clip(shape)

    /** RowScope.weight with its default mask (bit 1: fill takes true). */
    @JvmStatic
    fun weight(scope: RowScope, modifier: Modifier, weight: Float, fill: Boolean, default: Int, unused: Any?) =
        with(scope) { modifier.weight(weight, if (default.isDefault(1)) true else fill) }

    /** Updater is a value class over the composer. */
    @JvmStatic
    fun constructor_impl(composer: Composer) = composer

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun set_impl(composer: Composer, value: Any?, block: Function2<*, *, *>) =
        Updater<ComposeUiNode>(composer).set(value, block as ComposeUiNode.(Any?) -> Unit)

    @JvmStatic
    fun set_impl_2(composer: Composer, value: Any?, block: Function2<*, *, *>) = set_impl(composer, value, block)
}

// Getter calls of the compiled form (getX() for Kotlin properties) and members of value classes
// under their JVM names, as the compiled-form Kotlin bodies write them.

fun Composer.getInserting() = inserting

fun Composer.getApplier(): Applier<*>? = applier

fun Composer.getCurrentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap

fun Composer.Companion.getEmpty(): Any = Empty

internal fun ComposeUiNode.Companion.getConstructor() = Constructor

internal fun ComposeUiNode.Companion.getSetModifier() = SetModifier

fun <T> State<T>.getValue(): T = value

fun IntState.getIntValue() = intValue

fun ScrollState.getValue() = value

val MaterialTheme.INSTANCE get() = MaterialTheme

@Suppress("ObjectPropertyName")
val MaterialTheme.`$stable`: Int get() = 0

fun MaterialTheme.getColorScheme(composer: Composer, changed: Int): ColorScheme {
    var scheme: ColorScheme? = null
    composeIn(composer) { scheme = colorScheme }
    return scheme!!
}

fun MaterialTheme.getTypography(composer: Composer, changed: Int): Typography {
    var typography: Typography? = null
    composeIn(composer) { typography = this.typography }
    return typography!!
}

fun Typography.getHeadlineMedium() = headlineMedium
fun Typography.getHeadlineSmall() = headlineSmall
fun Typography.getTitleLarge() = titleLarge
fun Typography.getTitleMedium() = titleMedium
fun Typography.getBodyMedium() = bodyMedium

fun ColorScheme.getPrimary_0d7_KjU() = primary.value.toLong()
fun ColorScheme.getSecondary_0d7_KjU() = secondary.value.toLong()
fun ColorScheme.getPrimaryContainer_0d7_KjU() = primaryContainer.value.toLong()
fun ColorScheme.getOnPrimaryContainer_0d7_KjU() = onPrimaryContainer.value.toLong()
fun ColorScheme.getError_0d7_KjU() = error.value.toLong()
fun ColorScheme.getOnSurface_0d7_KjU() = onSurface.value.toLong()
fun ColorScheme.getOnSurfaceVariant_0d7_KjU() = onSurfaceVariant.value.toLong()
fun ColorScheme.getSurfaceVariant_0d7_KjU() = surfaceVariant.value.toLong()

fun Color.Companion.getWhite_0d7_KjU() = White.value.toLong()
fun Color.Companion.getUnspecified_0d7_KjU() = Unspecified.value.toLong()
fun Color.Companion.box_impl(bits: Long) = Color(bits.toULong())
fun Color.Companion.getRed_impl(bits: Long) = Color(bits.toULong()).red
fun Color.Companion.getGreen_impl(bits: Long) = Color(bits.toULong()).green
fun Color.Companion.getBlue_impl(bits: Long) = Color(bits.toULong()).blue
fun Color.unbox_impl() = value.toLong()

fun Color.Companion.`copy_wmQWz5c$default`(bits: Long, alpha: Float, red: Float, green: Float, blue: Float, default: Int, unused: Any?): Long {
    val c = Color(bits.toULong())
    return c.copy(
        if (default and 1 != 0) c.alpha else alpha,
        if (default and 2 != 0) c.red else red,
        if (default and 4 != 0) c.green else green,
        if (default and 8 != 0) c.blue else blue,
    ).value.toLong()
}

fun Color.Companion.`copy_wmQWz5c$default`(color: Color, alpha: Float, red: Float, green: Float, blue: Float, default: Int, unused: Any?) =
    `copy_wmQWz5c$default`(color.value.toLong(), alpha, red, green, blue, default, unused)

internal val RowScopeInstance.INSTANCE get() = this

fun Brush.Companion.`horizontalGradient_8A_3gB4$default`(companion: Brush.Companion, colors: List<Color>, startX: Float, endX: Float, tileMode: Int, default: Int, unused: Any?) =
    Brush.horizontalGradient(colors, startX, endX)

fun Dp.Companion.constructor_impl(value: Float) = value

fun TextAlign.Companion.getCenter_e0LSkKk() = Center.hashCode()

fun TextAlign.Companion.box_impl(value: Int) = TextAlign.values().first { it.hashCode() == value }

fun FontWeight.Companion.getBold() = Bold

fun Arrangement.getTop() = Top
fun Arrangement.getCenter() = Center
fun Arrangement.getSpaceBetween() = SpaceBetween
fun Arrangement.spacedBy_0680j_4(space: Float) = spacedBy(space.dp)

val Arrangement.INSTANCE get() = Arrangement

fun Alignment.Companion.getTop() = Top
fun Alignment.Companion.getStart() = Start
fun Alignment.Companion.getEnd() = End
fun Alignment.Companion.getTopStart() = TopStart
fun Alignment.Companion.getCenter() = Center
fun Alignment.Companion.getCenterVertically() = CenterVertically
fun Alignment.Companion.getCenterHorizontally() = CenterHorizontally
