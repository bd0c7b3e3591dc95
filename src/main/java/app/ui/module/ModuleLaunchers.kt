package app.ui.module

/** The modules screen's launcher, for the button that run outside the screen's own composable. */
object ModuleLaunchers {
    var install: Function0<*>? = null
}
