/*
 * Shows a loading indicator only after a short wait, so loads that finish quickly never flash a
 * spinner.
 */
@file:JvmName("CommonComponentsKt")

package app.ui.components

import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.LoadingIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun DelayedLoadingIndicator(
    modifier: Modifier = Modifier,
    delayMillis: Long = 180L
) {
    // `remember` keeps the flag across recompositions, so once it becomes true it stays true for
    // as long as the indicator stays composed.
    var shouldShow by remember { mutableStateOf(false) }

    // The key is Unit, so a later change to delayMillis does not restart the wait. If the
    // indicator leaves composition before the delay ends, the coroutine is cancelled and nothing
    // is shown.
    LaunchedEffect(Unit) {
        delay(delayMillis)
        shouldShow = true
    }

    if (shouldShow) {
        LoadingIndicator(modifier = modifier)
    }
}
