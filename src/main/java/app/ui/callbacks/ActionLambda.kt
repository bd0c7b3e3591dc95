package app.ui.callbacks

/** The empty actions of the app shell, merged by kind (7: shell start and stub dialog dismiss, 8: progress line). */
class ActionLambda(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
