/*
 * Draws the update button shown inside the card body's AnimatedVisibility. The class keeps the
 * click callback, and calling it with the visibility scope emits one ActionButton that runs that
 * callback.
 */
package app.ui.module

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.components.ActionButton
import io.github.x0eg0.magisk.R

/**
 * Lambda function для кнопки обновления в карточке модуля (opens the update dialog)
 */
class ModuleCardLambda(// $onDetails
    val onClick: () -> Unit
) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope
    ) {
        // Fixed colour literals are used here instead of theme roles, so this button looks the
        // same under every colour scheme. The container colour is drawn at 20% alpha.
        ActionButton(
            onClick = { onClick() },
            containerColor = Color(0xFF4CAF50).copy(alpha = 0.2f),
            contentColor = Color(0xFF2E7D32),
            contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp)
        ) {
            // The button content comes from another shared lambda.
            ModuleListLambdas.sharedLambda2(this, currentComposer, 0)
        }
    }
}
