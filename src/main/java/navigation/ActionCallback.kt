package navigation

/**
 * Click action on the navigator, chosen by [index]. Shared: each screen's helper appends the
 * indices its screens use.
 * 2: the top bar's back button; 3, 4: close the bulk-flash screen; 5, 6: close the flash screen.
 */
class ActionCallback(private val viewModel: HomeViewModel, private val index: Int) : () -> Unit {
    override fun invoke() {
        when (index) {
            2 -> viewModel.navigateUp()
            3, 4, 5, 6 -> viewModel.popBackStack()
            // modules screen: env-setup gate (11 update, 12 setup), empty state (13 install a zip from storage)
            11 -> viewModel.navigate("install")
            12 -> viewModel.navigate("home")
            13 -> app.ui.module.ModuleLaunchers.install?.invoke()
            // modules screen speed dial: browse online
            14 -> viewModel.navigate("online_modules")
            // settings' customization section (ComposeScreenLambda kind 13): theme, about
            15 -> viewModel.navigate("theme")
            16 -> viewModel.navigate("about")
            // superuser list's action slot (CardContentLambda kind 1): grant root, hide
            17 -> viewModel.navigate("grant_root")
            18 -> viewModel.navigate("denylist")
            else -> error("ActionCallback $index is not joined")
        }
    }
}
