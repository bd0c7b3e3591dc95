package app.ui.compose2

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Title and icon of the top bar for one route or result text. NavTitleContent builds one per
 * composition and animates between them, so equal values must compare equal.
 */
data class TitleState(@JvmField val title: String, @JvmField val icon: ImageVector?)
