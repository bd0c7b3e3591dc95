package app.ui.actions

/**
 * A click of the root-mode switch row (app/ui/compose2/ModeSwitcherLambda kind 3): kind 15 is the
 * deny-list item's, 14 the SuList item's; both run the callback they wrap.
 */
class CallbackLambda(private val kind: Int, private val callback: () -> Unit) : () -> Unit {
    override fun invoke() = callback()
}
