package app.compose.compiled

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Typography
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import app.compose.CompiledCalls
import app.compose.CompiledStatics
import app.compose.composeIn

// Kotlin written in the compiled (Java) form reads properties through their getters and objects
// through INSTANCE, and calls the JVM names of value-class members. These extensions give it those
// forms, each the plain read or call, so its lines stay as they were.

fun Composer.Companion.getEmpty(): Any = Composer.Empty
fun Composer.getApplier() = applier
fun Composer.getInserting() = inserting
fun Composer.getCurrentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap

internal fun ComposeUiNode.Companion.getConstructor() = Constructor
internal fun ComposeUiNode.Companion.getSetModifier() = SetModifier

val MaterialTheme.INSTANCE get() = this
val MaterialTheme.`$stable` get() = 0
fun MaterialTheme.getColorScheme(composer: Composer, changed: Int): ColorScheme = CompiledStatics.getColorScheme(composer, changed)
fun MaterialTheme.getTypography(composer: Composer, changed: Int): Typography = CompiledStatics.getTypography(composer, changed)

fun ColorScheme.getPrimary() = primary
fun ColorScheme.getPrimaryContainer() = primaryContainer
fun ColorScheme.getOnPrimaryContainer() = onPrimaryContainer
fun ColorScheme.getOnSurface() = onSurface
fun ColorScheme.getOnSurfaceVariant() = onSurfaceVariant

fun Typography.getLabelLarge() = labelLarge
fun Typography.getLabelMedium() = labelMedium
fun Typography.getTitleSmall() = titleSmall
fun Typography.getBodySmall() = bodySmall
fun Typography.getBodyMedium() = bodyMedium
fun Typography.getTitleMedium() = titleMedium

fun FontWeight.Companion.getBold() = Bold
fun FontWeight.Companion.getSemiBold() = SemiBold
fun FontWeight.Companion.getMedium() = Medium
fun TextOverflow.Companion.getEllipsis() = Ellipsis

val Arrangement.INSTANCE get() = this
fun Arrangement.getTop() = Top
fun Arrangement.spacedBy_0680j_4(space: Dp) = spacedBy(space)

fun Dp.Companion.constructor_impl(value: Float) = Dp(value)
fun Color.unbox_impl(): Long = value.toLong()
fun Color.Companion.getWhite_0d7_KjU(): Long = White.value.toLong()

/** `Color.copy(alpha, red, green, blue)` on a raw colour; a component whose bit is set in the mask is kept. */
fun Color.Companion.`copy_wmQWz5c$default`(
    color: Long, alpha: Float, red: Float, green: Float, blue: Float, defaults: Int, marker: Any?
): Long {
    val c = Color(color.toULong())
    return c.copy(
        if (defaults and 1 != 0) c.alpha else alpha,
        if (defaults and 2 != 0) c.red else red,
        if (defaults and 4 != 0) c.green else green,
        if (defaults and 8 != 0) c.blue else blue
    ).value.toLong()
}

val ButtonDefaults.INSTANCE get() = this
fun ButtonDefaults.buttonColors_ro_MJ88(
    containerColor: Any?, contentColor: Any?, disabledContainerColor: Any?, disabledContentColor: Any?,
    composer: Composer, changed: Int, defaults: Int
): ButtonColors = CompiledCalls.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor, composer, changed, defaults)
val ButtonDefaults.`$stable` get() = 0
fun ButtonDefaults.textButtonColors_ro_MJ88(
    containerColor: Any?, contentColor: Any?, disabledContainerColor: Any?, disabledContentColor: Any?,
    composer: Composer, changed: Int, defaults: Int
): ButtonColors {
    var colors: ButtonColors? = null
    val given = listOf(containerColor, contentColor, disabledContainerColor, disabledContentColor)
        .mapIndexed { i, c -> if (defaults and (1 shl i) != 0) Color.Unspecified else CompiledCalls.color(c) }
    composeIn(composer) { colors = textButtonColors(given[0], given[1], given[2], given[3]) }
    return colors!!
}

val SwitchDefaults.INSTANCE get() = this
val SwitchDefaults.`$stable` get() = 0
fun SwitchDefaults.colors_V1nXRL4(
    c0: Any?, c1: Any?, c2: Any?, c3: Any?, c4: Any?, c5: Any?, c6: Any?, c7: Any?,
    c8: Any?, c9: Any?, c10: Any?, c11: Any?, c12: Any?, c13: Any?, c14: Any?, c15: Any?,
    composer: Composer, changed: Int, changed1: Int, defaults: Int
): SwitchColors = CompiledCalls.`colors-V1nXRL4`(
    c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15, composer, changed, changed1, defaults
)

/** LazyListScope.items as the compiled form calls it: key, content type and item content untyped. */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.items(count: Int, key: Function1<*, *>?, contentType: Function1<*, *>, itemContent: ComposableLambda) =
    items(count, key as ((Int) -> Any)?, contentType as (Int) -> Any?, unchecked<@Composable LazyItemScope.(Int) -> Unit>(itemContent))

/** LazyListScope.item with its content as a compiled lambda. */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.item(key: Any? = null, contentType: Any? = null, content: ComposableLambda) =
    item(key, contentType, unchecked<@Composable LazyItemScope.() -> Unit>(content))

/**
 * A composable lambda as the function type its caller needs. It implements every arity, so the
 * arity check of a plain cast (which takes the first, 2) would reject it.
 */
@Suppress("UNCHECKED_CAST")
fun <T> unchecked(value: Any?): T = value as T
