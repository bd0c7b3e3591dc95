package app.ui.compose4

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import ui.superuser.AppInfoEntry
import ui.superuser.ProcessItemContent

/**
 * One row of the deny list (LogListLambda kind 1): the card of [packageName] among the apps that
 * [apps] holds, drawn by the list's item content ProcessItemContent. [loading] is the list's
 * loading flag, which the rows share.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun HideListItem(packageName: String, context: Context, scope: CoroutineScope, apps: MutableState<*>, loading: MutableState<Boolean>) {
    val list = apps.value as List<*>
    val expanded = remember { mutableStateOf<String?>(null) }
    val index = list.indexOfFirst { (it as AppInfoEntry).appInfo.packageName == packageName }
    ProcessItemContent(list, context, scope, expanded, apps).invoke(null, index, currentComposer, 0)
}
