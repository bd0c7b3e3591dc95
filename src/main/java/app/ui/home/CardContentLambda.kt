/*
 * Draws one of two button rows for a home-screen card, picked by the captured integer, and runs as
 * a plain function taking a Composer and change flags. `invoke` passes both straight to the stored
 * composable lambda, so the captured view model and the two mutable states are read during
 * composition. Reading `$isLoading` and `$isExpanded` there makes the row recompose when either
 * changes: loading disables buttons and dims labels, and expansion reshapes the row. Click
 * handlers are wrapped in `remember`, so the same callback objects survive recomposition and those
 * keyed on the view model are rebuilt only when it changes.
 */
package app.ui.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddModerator
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.compose2.FlagSetterAction
import app.ui.compose2.FlashNavAction
import app.compose.singletons.ComposableSingletons
import navigation.ActionCallback
import navigation.HomeViewModel

/**
 * Has no state of its own beyond the four values captured at construction.
 */
class CardContentLambda(
    private val `$viewModel`: HomeViewModel,
    private val `$isExpanded`: MutableState<Boolean>,
    private val `$isLoading`: MutableState<Boolean>,
    private val `$theme`: Int,
) : (Composer, Int) -> Unit {

  // 0: the status card's two action buttons; otherwise the superuser grant / hide row.
  private val content: @Composable () -> Unit = {
      when (`$theme`) {
        0 ->
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
          val onSurfaceVariant = MaterialTheme.colorScheme.onSurfaceVariant
          // The `remember` has no key, so the handler keeps the `$isExpanded` state seen on first
          // composition; both buttons stay disabled while `$isLoading` is true.
          TextButton(onClick = remember { FlagSetterAction(`$isExpanded`, 8) as () -> Unit }, enabled = `$isLoading`.value.not(), colors = ButtonDefaults.textButtonColors(contentColor = onSurfaceVariant), content = ComposableSingletons.uninstallCancelText)
          // The disabled colours are error and onError at 0.5 alpha, so while loading the button
          // stays a faded red rather than the theme's default disabled look.
          Button(onClick = remember(`$viewModel`) { FlashNavAction(`$viewModel`, `$isExpanded`, 2) as () -> Unit }, enabled = `$isLoading`.value.not(), colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error, contentColor = MaterialTheme.colorScheme.onError, disabledContainerColor = MaterialTheme.colorScheme.error.copy(alpha = 0.5f), disabledContentColor = MaterialTheme.colorScheme.onError.copy(alpha = 0.5f)), content = ComposableSingletons.completeUninstallText)
        }
        else ->
          Row(modifier = Modifier.height(IntrinsicSize.Min), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically,) {
            // Expanded, the Hide segment is not drawn, so the Grant segment gets all four corners
            // rounded; collapsed, only its left corners round, and the Hide segment supplies the
            // right ones.
            val shape = if (`$isExpanded`.value) {RoundedCornerShape(28.dp)} else {RoundedCornerShape(topStart = 28.dp, bottomStart = 28.dp)}
            // Clipping before `clickable` keeps the ripple inside the rounded shape; with the Hide
            // segment present, both weights of 1 split the width evenly. Unlike Hide, this segment
            // is not gated on `$isLoading`.
            Box(modifier = Modifier.weight(1f).clip(shape).clickable(onClick = remember(`$viewModel`) { ActionCallback(`$viewModel`, 17) }).padding(vertical = 16.dp), contentAlignment = Alignment.Center) {
              Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically,) {
                // The icon has no content description because the text next to it already labels
                // the segment.
                Icon(imageVector = Icons.Filled.AddModerator, contentDescription = null, modifier = Modifier.size(20.dp), tint = MaterialTheme.colorScheme.onPrimaryContainer,)
                Text(text = "Grant", color = MaterialTheme.colorScheme.onPrimaryContainer, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium,)
              }
            }
            if (!`$isExpanded`.value) {
              // The parent row's `IntrinsicSize.Min` height lets `fillMaxHeight` size this 1.5 dp
              // divider to the segments, minus the 10 dp vertical inset.
              Box(modifier = Modifier.width(1.5.dp).fillMaxHeight().padding(vertical = 10.dp,).background(color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.2f),),)
              Box(modifier = Modifier.weight(1f).clip(RoundedCornerShape(topEnd = 28.dp, bottomEnd = 28.dp)).clickable(enabled = `$isLoading`.value.not(), onClick = remember(`$viewModel`) { ActionCallback(`$viewModel`, 18) }).padding(vertical = 16.dp), contentAlignment = Alignment.Center) {
                // The 0.38 alpha dims icon and text together while the segment's click is
                // disabled.
                val color = if (`$isLoading`.value) {MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.38f)} else {MaterialTheme.colorScheme.onPrimaryContainer}
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically,) {
                  // Tinted with the same `color` as the text, so both dim together.
                  Icon(imageVector = Icons.Default.VisibilityOff, contentDescription = null, modifier = Modifier.size(20.dp), tint = color,)
                  Text(text = "Hide", color = color, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium,)
                }
              }
            }
          }
      }
  }

  // A composable lambda is compiled to a (Composer, Int) -> Unit.
  @Suppress("UNCHECKED_CAST")
  override fun invoke(composer: Composer, changed: Int) {
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
  }
}
