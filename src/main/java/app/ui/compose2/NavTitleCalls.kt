/*
 * Plain top-level functions that take sizes as Int and colours as Long and convert them back
 * before calling the foundation and material3 APIs. The JvmName makes them static methods of a
 * class named NavTitleCalls. A Long colour is the bit pattern of a Color's ULong value: primary
 * and onSurface produce it, and Color(color.toULong()) rebuilds the same Color. The three
 * composable wrappers run their material3 call inside composeIn with the given composer.
 */
@file:JvmName("NavTitleCalls")

package app.ui.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.LoadingIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.composeIn

// Java-callable forms of the calls NavTitleContent and NavTitleRow make under compiled names that
// Java cannot name.
// Colours are passed as the ARGB bits of a Color, as the row holds them.

fun spacedBy(space: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

/**
 * Appends a fixed size after the existing modifiers, so size(m, 24) is m.size(24.dp) and earlier
 * modifiers still come first.
 */
fun size(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)

/**
 * The cast is unchecked, so a block of another shape fails only when applied; Updater.set applies
 * it on insertion or when the modifier differs from the remembered one.
 */
@Suppress("UNCHECKED_CAST")
fun setModifier(composer: Composer, modifier: Modifier, block: Function2<*, *, *>) =
    Updater<ComposeUiNode>(composer).set(modifier, block as ComposeUiNode.(Modifier) -> Unit)

/**
 * toLong reinterprets the ULong bits without changing them, so negative results are normal and
 * toULong restores the exact colour.
 */
fun primary(colorScheme: ColorScheme): Long = colorScheme.primary.value.toLong()

/**
 * Same bit encoding as primary, so this value can go straight into the tint or color parameters
 * below.
 */
fun onSurface(colorScheme: ColorScheme): Long = colorScheme.onSurface.value.toLong()

fun loadingIndicator(modifier: Modifier, color: Long, composer: Composer, changed: Int) =
    composeIn(composer) { LoadingIndicator(modifier, Color(color.toULong())) }

/**
 * The content description is null, so accessibility services treat the icon as decorative.
 */
fun icon(icon: ImageVector, modifier: Modifier, tint: Long, composer: Composer, changed: Int) =
    composeIn(composer) { Icon(icon, null, modifier, Color(tint.toULong())) }

fun text(text: String, color: Long, fontWeight: FontWeight, style: TextStyle, composer: Composer, changed: Int) =
    composeIn(composer) { Text(text, color = Color(color.toULong()), fontWeight = fontWeight, style = style) }
