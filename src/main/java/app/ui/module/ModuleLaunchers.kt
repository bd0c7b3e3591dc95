package app.ui.module

/** The modules screen's launchers, for the buttons that run outside the screen's own composable. */
object ModuleLaunchers {
    var install: Function0<*>? = null
    var webUi: ((String, String) -> Unit)? = null
}
