package app.ui.compose

import androidx.compose.ui.graphics.Color

/** Fixed status colours that do not follow the colour scheme (the home status dot). */
object AppColors {
    val activeStatus = Color(0xFF4CAF50)
    val inactiveStatus = Color(0xFF9E9E9E)
}
