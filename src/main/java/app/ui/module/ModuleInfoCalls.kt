@file:JvmName("ModuleInfoCalls")

package app.ui.module

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.compose.composeIn

// Java-callable forms of the calls ModuleInfoContent makes under compiled names that Java cannot
// name (the others it shares with NavTitleRow, in NavTitleCalls). Colours are the bits of a Color.

fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

fun white(): Long = Color.White.value.toLong()

fun onPrimaryContainer(colorScheme: ColorScheme): Long = colorScheme.onPrimaryContainer.value.toLong()

/** The description: [style] with 1.3 times its line height. */
fun descriptionText(text: String, modifier: Modifier, color: Long, style: TextStyle, composer: Composer, changed: Int) =
    composeIn(composer) { Text(text, modifier, Color(color.toULong()), lineHeight = style.lineHeight * 1.3f, style = style) }
