/*
 * Packs two composable bodies into one Function4 whose scope, target state, Composer and change
 * flags all arrive typed as Any?. With kind 0, the target state is a tab index that chooses
 * between the two LogTabs tabs. Any other kind treats the target state as a Boolean superuser flag
 * and draws a padded header row with a circular translucent badge, a bold title and a dimmer
 * subtitle. The flag decides the wording and colours of that row. The target state must match the
 * type each branch casts it to.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.home.ComposableLambdas
import app.compose.composeIn

class ScreenHeaderLambda(val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(
        scope: Any?,
        targetState: Any?,
        composerArg: Any?,
        changed: Any?
    ): Any {
        val unit = Unit
        // Two unrelated lambda bodies share this class; kind selects which one runs.
        when (this.kind) {
            0 -> {
                // Index 0 draws the primary tab and index 1 the secondary; any other index draws
                // nothing and still returns Unit.
                val tab = targetState as Int
                val composer = composerArg as Composer
                if (tab != 0) {
                    if (tab == 1) {
                        LogTabs.SecondaryTab(composer, 0)
                    }
                } else {
                    LogTabs.PrimaryTab(composer, 0)
                }
                return unit
            }

            else -> {
                // A non-Boolean target state makes this cast throw, so only kinds other than 0 may
                // receive a Boolean here.
                val isSuperuser = targetState as Boolean
                composeIn(composerArg as Composer) { Row(
                    modifier = Modifier.padding(24.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The badge content is a ComposableLambdas built from the flag and kind 8,
                    // invoked with the current composer and a change mask of 0.
                    val lambdaKind = 8
                    Surface(
                        modifier = Modifier.size(56.dp),
                        shape = CircleShape,
                        color = Color.White.copy(alpha = 0.2f),
                        content = { ComposableLambdas(isSuperuser, lambdaKind)(currentComposer, 0) }
                    )
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // When the flag is true, the title reads as a root grant in onPrimary;
                        // when false, it reads as hide-list setup in onTertiary.
                        val title = if (isSuperuser) "Grant Root Access" else "Configure Hide List"
                        Text(
                            text = title,
                            color = if (isSuperuser) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onTertiary,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleLarge
                        )
                        val subtitle = if (isSuperuser) {
                            "Add an app to give it superuser permissions"
                        } else {
                            "Select apps to isolate and hide root from"
                        }
                        Text(
                            text = subtitle,
                            color = (if (isSuperuser) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onTertiary).copy(
                                alpha = 0.8f
                            ),
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                } }
                return unit
            }
        }
    }
}
