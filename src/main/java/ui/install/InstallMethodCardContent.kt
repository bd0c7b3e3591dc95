/*
 * Renders an install-method card: a header row, and once the step is active, one option per
 * method, a file picker and an error box. All state comes in through the constructor and the only
 * output is the onSelect callback, so the caller owns the selection and must supply a new instance
 * for a change to show. The status integer decides the header icon, its tint and whether the
 * option list is drawn at all.
 */
package ui.install

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import io.github.x0eg0.magisk.R
import ui.flash.ComposeLambda

class InstallMethodCardContent(
    private val status: Int,
    private val methods: ArrayList<InstallMethod>,
    private val selectedMethod: InstallMethod,
    private val isValid: Boolean,
    private val onSelect: (InstallMethod) -> Unit,
    private val enabled: Boolean
) {
    /**
     * As a member extension on ColumnScope, this can only be called where both an instance of this
     * class and a ColumnScope receiver are in scope. It reads only constructor values, so
     * recomposition alone never changes what it shows.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            modifier = Modifier.Companion.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Companion.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment =
                    Alignment.Companion.CenterVertically
            ) {

                // Status picks the header look: 0 gives a plain circle tinted outline, 1 a plain
                // circle tinted primary, and 2 or more a check mark tinted primary. Negative
                // values fall into the outline branch like 0.
                val icon = if (status > 1) Icons.Filled.CheckCircle else Icons.Filled.Circle
                val tint =
                    if (status > 1) MaterialTheme.colorScheme.primary
                    else if (status == 1) MaterialTheme.colorScheme.primary
                    else MaterialTheme.colorScheme.outline

                Icon(
                    icon,
                    contentDescription = null,
                    modifier = Modifier.Companion.size(24.dp),
                    tint = tint
                )

                Text(
                    text = stringResource(R.string.install_method_title),
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Companion.Bold
                )
            }

            // With status 0 or below only the header row is drawn, so the options, picker and
            // error box all stay hidden.
            if (status >= 1) {
                Divider()
                // Each list entry gets one option, marked selected by equality with
                // selectedMethod, and the enabled flag applies to every option alike.
                methods.forEach { method ->
                    InstallMethodOption(
                        method = method,
                        selected = selectedMethod == method,
                        onClick = { onSelect(method) },
                        enabled = enabled
                    )
                }
                // The picker slides and fades in or out as the chosen method moves to or away from
                // SELECT_FILE.
                AnimatedVisibility(
                    visible = selectedMethod == InstallMethod.SELECT_FILE,
                    enter = expandVertically() + fadeIn(),
                    exit = shrinkVertically() + fadeOut(),
                    content = {
                        LocalFilePicker()
                    }
                )

                // The error box depends on isValid alone, not on which method is chosen.
                if (!isValid) {
                    Surface(
                        modifier = Modifier.Companion.fillMaxWidth(),
                        shape = RoundedCornerShape(8.dp),
                        color = MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.3f),
                        content = ComposeLambda(16) as @Composable () -> Unit)
                }
            }
        }
    }
}
