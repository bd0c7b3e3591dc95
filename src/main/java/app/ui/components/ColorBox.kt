package app.ui.components

import androidx.compose.ui.graphics.Color

/**
 * Java code in the compiled form holds a Color as its packed Long and boxed it with Color's
 * box-impl, which Java cannot name; this boxes it the same way (a nullable Color is boxed).
 */
fun boxColor(value: Long): Color? = Color(value.toULong())
