@file:JvmName("ErrorButtonCalls")

package app.ui.compose3

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

// Java-callable forms of the calls the error-coloured buttons (SuperuserButtonLambda kind 2,
// EnvFixComposables' default kind) make under compiled names that Java cannot name. Colours are
// passed as the bits of a Color, as the compiled calls hold them.

@JvmName("getError_0d7_KjU")
fun error(colorScheme: ColorScheme): Long = colorScheme.error.value.toLong()

@JvmName("getOnError_0d7_KjU")
fun onError(colorScheme: ColorScheme): Long = colorScheme.onError.value.toLong()

/** ButtonDefaults.buttonColors(container, content); the disabled colours keep their defaults. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@JvmName("buttonColors_ro_MJ88")
fun buttonColors(
    defaults: ButtonDefaults, container: Long, content: Long, disabledContainer: Long, disabledContent: Long,
    composer: Composer, changed: Int, default: Int,
): ButtonColors {
    val colors: @Composable () -> ButtonColors = { defaults.buttonColors(Color(container.toULong()), Color(content.toULong())) }
    return (colors as (Composer, Int) -> ButtonColors)(composer, 0)
}
