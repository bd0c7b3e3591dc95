/*
 * Lays out the install screen as one vertically scrolling column driven by MutableState holders
 * passed in by the caller. The column holds an optional method card, a method picker, a start
 * button and an animated log panel. Choosing an APK sets selectedCount to 1, which enables the
 * picker and reveals the start button. Once isFlashing turns true the button hides and the log
 * panel expands, while isDone disables the card and picker and greys out the button. Children
 * receive the holders themselves, so a write such as the picker changing installTarget recomposes
 * this content and updates the other parts.
 */
package ui.install

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.task.LauncherResultCallback
import app.ui.compose.ComposeScreenLambda
import app.ui.compose2.ScreenLambda
import app.ui.components.ActionButton

/**
 * selectedCount doubles as the installStatus passed to the child cards. A value of 0 means nothing
 * has been chosen yet, and 1 or more means a target is ready.
 */
internal class InstallScreenContent(
    private val scrollState: ScrollState,
    private val isCompact: Boolean,
    private val context: Context,
    private val installer: InstallViewModel,
    private val installCallback: LauncherResultCallback,
    private val selectedCount: MutableState<Int>,
    private val skipOptionsEnabled: MutableState<Boolean>,
    private val isFlashing: MutableState<Boolean>,
    private val isDone: MutableState<Boolean>,
    private val installTarget: MutableState<InstallMethod>,
    private val errorState: MutableState<Boolean>,
    private val pendingAction: MutableState<Boolean>,
    private val logLines: SnapshotStateList<String>,
) {
    /**
     * Reading installTarget.value here subscribes this composition to it, so a method picked in
     * the picker recomposes the whole column with the new value.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val method = installTarget.value
        
        // Modifier order matters here. The outer paddingValues sit outside the scroll, so the
        // insets stay fixed. The 16 dp padding comes after verticalScroll, so it belongs to the
        // scrolled content and moves with it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(scrollState)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            if (!isCompact) {
                // The method card appears only in the non-compact layout. Its controls freeze
                // while flashing or after completion, which is the same rule the picker below also
                // applies.
                InstallMethodOption(
                    installStatus = selectedCount.value,
                    skipOptionsEnabled = skipOptionsEnabled.value,
                    onSkipOptionsChange = { skipOptionsEnabled.value = it },
                    onChooseApk = {
                        selectedCount.value = 1
                    },
                    enabled = !isFlashing.value && !isDone.value
                )
            }

            // Ô Picker
            InstallMethodPicker(
                installStatus = selectedCount.value,
                isCompact = isCompact,
                method = method,
                onMethodChange = { installTarget.value = it },
                enabled = !isFlashing.value && !isDone.value && selectedCount.value >= 1
            )

            // Nút Bắt đầu
            if (!isFlashing.value && selectedCount.value >= 1) {
                // The button is shown only when not flashing and after a selection. For example,
                // selectedCount 1 with isFlashing false shows it, and when isFlashing becomes true
                // it disappears as the log expands. While shown, isDone being true greys it out.
                ActionButton.FullWidth(
                    onClick = remember(context, installer, installCallback) {
                        // The click handler is rebuilt only when context, installer or
                        // installCallback changes. The state holders are passed as objects rather
                        // than their current values, so value changes alone do not need a new
                        // instance.
                        AppRow(
                            context = context,
                            installer = installer,
                            installCallback = installCallback,
                            installTarget = installTarget,
                            errorState = errorState,
                            isFlashing = isFlashing,
                            isDone = isDone,
                            pendingAction = pendingAction,
                        )
                    },
                    enabled = !isDone.value,
                    modifier = Modifier.fillMaxWidth().height(56.dp),
                    containerColor = MaterialTheme.colorScheme.primaryContainer,
                    contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
                    text = {
                        ComposeScreenLambda(3, installTarget, isDone)(this)
                    }
                )
            }

            // Log
            AnimatedVisibility(
                visible = isFlashing.value,
                enter = expandVertically() + fadeIn(),
                exit = shrinkVertically() + fadeOut()
            ) {
                // The log panel gets the shared logLines list and the isFlashing holder. It sits
                // inside AnimatedVisibility, so it expands in when flashing starts and shrinks
                // away when isFlashing returns to false.
                ScreenLambda(
                    logLines = logLines,
                    installer = installer,
                    context = context,
                    installTarget = installTarget,
                    isFlashing = isFlashing
                ).invoke(this)
            }
            
            // Spacer cuối
            Spacer(Modifier.height(56.dp))
        }
    }
}
