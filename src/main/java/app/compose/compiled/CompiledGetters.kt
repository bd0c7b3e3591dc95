/*
 * Turns colour reads into the packed Long form. Color.value is a ULong, and toLong keeps its 64
 * bits, while box_impl and the channel readers turn such a Long back with toULong, so a colour
 * read here and boxed again is the same Color. TextAlign travels as the Int from hashCode, and its
 * box_impl looks up the matching entry.
 */
package app.compose.compiled

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.IntState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

// More of the compiled forms (see CompiledForm.kt) that the reboot menu and the home card read:
// property getters, colour getters as raw values, and value-class members under their JVM names.

fun <T> State<T>.getValue(): T = value
/**
 * Reads the int without boxing it.
 */
fun IntState.getIntValue() = intValue
/**
 * Gives the current scroll offset in pixels.
 */
fun ScrollState.getValue() = value

fun Typography.getHeadlineMedium() = headlineMedium
fun Typography.getHeadlineSmall() = headlineSmall
fun Typography.getTitleLarge() = titleLarge

/**
 * Each _0d7_KjU getter packs its scheme colour the same way, so it can be passed to box_impl or
 * the channel readers below.
 */
fun ColorScheme.getPrimary_0d7_KjU() = primary.value.toLong()
fun ColorScheme.getSecondary_0d7_KjU() = secondary.value.toLong()
fun ColorScheme.getPrimaryContainer_0d7_KjU() = primaryContainer.value.toLong()
fun ColorScheme.getOnPrimaryContainer_0d7_KjU() = onPrimaryContainer.value.toLong()
fun ColorScheme.getError_0d7_KjU() = error.value.toLong()
fun ColorScheme.getOnSurface_0d7_KjU() = onSurface.value.toLong()
fun ColorScheme.getOnSurfaceVariant_0d7_KjU() = onSurfaceVariant.value.toLong()
fun ColorScheme.getSurfaceVariant_0d7_KjU() = surfaceVariant.value.toLong()

/**
 * Unspecified is packed the same way as the scheme colours.
 */
fun Color.Companion.getUnspecified_0d7_KjU() = Unspecified.value.toLong()
fun Color.Companion.box_impl(value: Long) = Color(value.toULong())
/**
 * The channel is read after unpacking, as a Float in the colour's own colour space.
 */
fun Color.Companion.getRed_impl(value: Long) = Color(value.toULong()).red
fun Color.Companion.getGreen_impl(value: Long) = Color(value.toULong()).green
fun Color.Companion.getBlue_impl(value: Long) = Color(value.toULong()).blue

/** The copy of a Color given as a Color. */
fun Color.Companion.`copy_wmQWz5c$default`(color: Color, alpha: Float, red: Float, green: Float, blue: Float, defaults: Int, marker: Any?) =
    `copy_wmQWz5c$default`(color.value.toLong(), alpha, red, green, blue, defaults, marker)

/**
 * Only colors, startX and endX reach horizontalGradient. tileMode, the defaults mask and the
 * marker are not passed on, so the library's default tile mode applies.
 */
fun Brush.Companion.`horizontalGradient_8A_3gB4$default`(companion: Brush.Companion, colors: List<Color>, startX: Float, endX: Float, tileMode: Int, defaults: Int, marker: Any?) =
    horizontalGradient(colors, startX, endX)

/**
 * TextAlign wraps an Int, and its hashCode is that Int, so this gives Center's raw value.
 */
fun TextAlign.Companion.getCenter_e0LSkKk() = Center.hashCode()
/**
 * first throws NoSuchElementException when no TextAlign entry has that value.
 */
fun TextAlign.Companion.box_impl(value: Int) = values().first { it.hashCode() == value }

/**
 * Center and SpaceBetween serve as horizontal arrangements for rows.
 */
fun Arrangement.getCenter() = Center
fun Arrangement.getSpaceBetween() = SpaceBetween

/**
 * Top and CenterVertically are vertical alignments for rows, Start, End and CenterHorizontally
 * horizontal ones for columns, and TopStart and Center two-dimensional ones for boxes.
 */
fun Alignment.Companion.getTop() = Top
fun Alignment.Companion.getStart() = Start
fun Alignment.Companion.getEnd() = End
fun Alignment.Companion.getTopStart() = TopStart
fun Alignment.Companion.getCenter() = Center
fun Alignment.Companion.getCenterVertically() = CenterVertically
fun Alignment.Companion.getCenterHorizontally() = CenterHorizontally

internal val RowScopeInstance.INSTANCE get() = this
