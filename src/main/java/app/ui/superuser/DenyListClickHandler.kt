package app.ui.superuser

import ui.superuser.ProcessInfo

/**
 * Click of a deny-list row; kind 2 is a process row's (app/ui/compose/ComposeScreenLambda.kt, the
 * deny-list kind): it flips the process through the same callback as its switch.
 */
class DenyListClickHandler(
    private val kind: Int,
    private val callback: Function2<*, *, *>,
    private val process: ProcessInfo
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (callback as (String, Boolean) -> Any?).invoke(process.name, !process.isEnabled)
    }
}
