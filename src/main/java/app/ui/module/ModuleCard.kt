/*
 * Renders one installed module as a card: an optional banner image under a tinted gradient, with a
 * padded column on top holding the name, version, author, an on/off switch, a row of badges and an
 * animated body. All changing state comes in through MutableState fields, and invoke reads them,
 * so writes from the caller or from the switch recompose the card. The card is built once as an
 * object and drawn by calling it from composable code. Badges and body are further objects built
 * here and invoked with the FlowRow and AnimatedVisibility scopes.
 */
package app.ui.module

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.image.request.ImageRequestBuilder
import app.ui.anim.AsyncImage
import com.topjohnwu.magisk.core.model.module.LocalModule
import com.topjohnwu.magisk.core.utils.RootUtils

/**
 * Holds the module plus callbacks and shared states: expanded picks the banner tint, checked
 * drives the switch and visible shows or hides the body.
 */
class ModuleCard(
    val module: LocalModule,
    val expanded: MutableState<Boolean>,
    val onCheckedChange: (Boolean) -> Unit,
    val checked: MutableState<Boolean>,
    val canDisable: Boolean,
    val canRemove: Boolean,
    val hasWebUi: Boolean,
    val hasAction: Boolean,
    val visible: MutableState<Boolean>,
    val onOpenWebUi: () -> Unit,
    val onFlash: () -> Unit,
    val onToggle: (Boolean) -> Unit,
    val onDismiss: () -> Unit) {
    /**
     * The operator lets a built card be drawn as card() inside a composition, which it needs
     * because it reads LocalContext and MaterialTheme.
     */
    @Composable
    operator fun invoke() {
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            // An empty banner skips the whole background layer, leaving only the column of text
            // and controls.
            if (module.banner.length > 0) {
                // matchParentSize takes the size the parent gets from the Column below, so the
                // banner fills the card without making it taller.
                Box(Modifier.matchParentSize(), contentAlignment = Alignment.Center) {
                    val context = LocalContext.current
                    // Any banner beginning with http, in any letter case, is passed to AsyncImage
                    // as is.
                    if (module.banner.startsWith("https", true) || module.banner.startsWith(
                            "http",
                            true
                        )
                    ) {
                        AsyncImage(
                            model = module.banner,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    } else {
                        // Absolute banner paths go through the root file system, others are relative to the module
                        val bytes = remember(module.banner) {
                            // The read runs during composition but is cached by remember keyed on
                            // the banner string, so each distinct banner is read once rather than
                            // on every recomposition.
                            try {
                                val file = if (module.banner.startsWith(
                                        "/",
                                        false
                                    )
                                ) RootUtils.fs.getFile(module.banner) else module.base.getChildFile(module.banner)
                                // use closes the stream even if readBytes throws, and the whole
                                // file is loaded into memory.
                                file.newInputStream().use { it.readBytes() }
                            } catch (_: Exception) {
                                // Any failure, such as a missing file, yields null, so no image is
                                // drawn but the gradient overlay still is.
                                null
                            }
                        }
                        if (bytes != null) {
                            // The bytes are wrapped in a request so the image is decoded from
                            // memory rather than from a path.
                            AsyncImage(
                                model = ImageRequestBuilder(context).apply {
                                    data = bytes
                                }.build(),
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop
                            )
                        }
                    }
                    // When expanded is true, the tint is errorContainer at alpha 0.4; when it is
                    // false, it is surfaceVariant at alpha 0.7.
                    val surfaceColor = if (expanded.value) {
                        MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.4f)
                    } else {
                        MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.7f)
                    }
                    // copy(alpha) replaces the alpha rather than scaling it, so the gradient runs
                    // from alpha 0.3 at the top to 0.4 or 0.7 at the bottom, and the infinite endY
                    // stretches it over the full height.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                brush = Brush.verticalGradient(
                                    colors = listOf(
                                        surfaceColor.copy(alpha = 0.3f),
                                        surfaceColor
                                    ),
                                    startY = 0f,
                                    endY = Float.POSITIVE_INFINITY
                                )
                            )
                    )
                }
            }
            // Declared after the banner Box in the same parent, so the text and controls are drawn
            // over the image and overlay.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // weight(1f) gives the text only the width left after the switch, so a long
                    // name wraps to two lines and then ellipsizes instead of pushing the switch
                    // out.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = module.name,
                            fontWeight = FontWeight.SemiBold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = MaterialTheme.typography.titleMedium
                        )
                        Spacer(Modifier.height(4.dp))
                        Text(
                            text = "Version: ${module.version}",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                        Text(
                            text = "Author: ${module.author}",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    val checkedVal = checked.value
                    // The handler stores the new value in checked before calling onCheckedChange,
                    // so the switch moves at once and the callback runs with the state already
                    // updated. The lambda is remembered per onCheckedChange, so it is rebuilt only
                    // when that callback changes.
                    Switch(
                        checked = checkedVal,
                        onCheckedChange = remember(onCheckedChange) {
                            { isOn: Boolean -> checked.value = isOn; onCheckedChange(isOn) }
                        },
                        modifier = Modifier.padding(start = 12.dp),
                        thumbContent = if (checked.value) AppSingletons.checkedThumb else null,
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = MaterialTheme.colorScheme.primary,
                            checkedTrackColor = MaterialTheme.colorScheme.primaryContainer.copy(
                                alpha = 0.7f
                            ),
                            checkedBorderColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.5f),
                            uncheckedThumbColor = MaterialTheme.colorScheme.onSurfaceVariant.copy(
                                alpha = 0.6f
                            ),
                            uncheckedTrackColor = MaterialTheme.colorScheme.surfaceVariant.copy(
                                alpha = 0.3f
                            ),
                            uncheckedBorderColor = MaterialTheme.colorScheme.outline.copy(alpha = 0.3f)
                        )
                    )
                }
                Spacer(Modifier.height(8.dp))
                // Up to four badges fit per row, packed toward the end edge with 6 dp gaps; a
                // fifth starts a new row.
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.End),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    maxItemsInEachRow = 4
                ) {
                    // The built badge object is invoked with the FlowRow scope as its argument and
                    // shares the card's expanded and checked states.
                    ModuleCardBadges(
                        module = module,
                        hasWebUi = canDisable,
                        hasAction = canRemove,
                        isVisible = hasWebUi,
                        showReboot = hasAction,
                        removedState = expanded,
                        enabledState = checked
                    )(this)
                }
                // The body fades in over 300 ms while expanding on a spring, and fades out faster
                // over 200 ms while shrinking; both springs use stiffness 400.
                AnimatedVisibility(
                    visible = visible.value,
                    enter = fadeIn(
                        animationSpec = tween(300),
                        initialAlpha = 0f
                    ) + expandVertically(animationSpec = spring(stiffness = 400f)),
                    exit = fadeOut(
                        animationSpec = tween(200),
                        targetAlpha = 0f
                    ) + shrinkVertically(
                        animationSpec = spring(
                            stiffness = 400f
                        )
                    )
                ) {
                    // Invoked with the AnimatedVisibility scope, it shares the checked and
                    // expanded states and receives four of the card's callbacks.
                    ModuleCardBody(
                        module = module,
                        showEnable = canRemove,
                        onEnable = onOpenWebUi,
                        showRemove = canDisable,
                        onRemove = onFlash,
                        showContent = hasWebUi,
                        onToggle = onToggle,
                        enabled = hasAction,
                        expandedState = checked,
                        processingState = expanded,
                        onDetails = onDismiss
                    )(this)
                }
            }
        }
    }
}
