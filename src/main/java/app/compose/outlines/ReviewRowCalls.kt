package app.compose.outlines

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.compose.composeIn
import androidx.compose.material3.IconButton as PlainIconButton

/**
 * `IconButtonKt.IconButton` in its compiled form, as the module review row (ContentLambda2 kind 6)
 * calls it under that name: a parameter whose bit is set in the defaults mask takes the library's
 * default.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
object IconButtonCalls {
    fun IconButton(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
        interactionSource: MutableInteractionSource?, shape: Shape?, content: Any, composer: Composer,
        changed: Int, defaults: Int
    ) = composeIn(composer) {
        PlainIconButton(
            onClick,
            modifier ?: Modifier,
            defaults and 4 != 0 || enabled,
            colors ?: IconButtonDefaults.iconButtonColors(),
            interactionSource,
            shape ?: IconButtonDefaults.standardShape,
            content as @Composable () -> Unit
        )
    }
}
