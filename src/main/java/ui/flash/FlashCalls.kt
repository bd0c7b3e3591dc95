@file:JvmName("FlashCalls")

package ui.flash

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.compose.composeIn

// Java-callable forms of the calls that the flash and module bodies written in the compiled form
// (RebootButtonContent, ModuleItemContent, ModuleDetailsBody) make under compiled names that Java
// cannot name. Colours are passed as the ARGB bits of a Color, as in NavTitleCalls.

fun width(modifier: Modifier, width: Int): Modifier = modifier.width(width.dp)

fun height(modifier: Modifier, height: Int): Modifier = modifier.height(height.dp)

fun padding(modifier: Modifier, all: Int): Modifier = modifier.padding(all.dp)

fun onPrimary(colorScheme: ColorScheme): Long = colorScheme.onPrimary.value.toLong()

fun onSurfaceVariant(colorScheme: ColorScheme): Long = colorScheme.onSurfaceVariant.value.toLong()

fun text(text: String, composer: Composer, changed: Int) = composeIn(composer) { Text(text) }

fun text(text: String, modifier: Modifier, color: Long, style: TextStyle, composer: Composer, changed: Int) =
    composeIn(composer) { Text(text, modifier, Color(color.toULong()), style = style) }

/** An icon in the content colour, without a description. */
fun icon(icon: ImageVector, modifier: Modifier, composer: Composer, changed: Int) =
    composeIn(composer) { Icon(icon, null, modifier) }

fun progress(modifier: Modifier, strokeWidth: Int, composer: Composer, changed: Int) =
    composeIn(composer) { CircularProgressIndicator(modifier, strokeWidth = strokeWidth.dp) }

fun progress(modifier: Modifier, color: Long, strokeWidth: Int, composer: Composer, changed: Int) =
    composeIn(composer) { CircularProgressIndicator(modifier, Color(color.toULong()), strokeWidth.dp) }
