package app.ui.home

import androidx.compose.runtime.MutableState

/**
 * Stand-in for the click action EnvFixComposables 2 (the modules screen's setup button, selector 3)
 * and its default kind (the SU settings' disable confirm, selector 5) build over two states; no
 * file defines it and nothing in the running program builds those kinds yet.
 */
class DualStateAction(private val first: MutableState<*>, private val second: MutableState<*>, private val selector: Int) : () -> Unit {
    override fun invoke(): Unit = throw UnsupportedOperationException("DualStateAction $selector: no body in the first commit")
}
