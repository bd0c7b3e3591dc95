package app.ui.flash

import android.net.Uri
import androidx.compose.runtime.Composer
import app.compose.composeIn
import navigation.HomeViewModel
import ui.flash.FlashScreen

/** The compiled-form entry the flash route's content (ContentLambda2 kind 4) calls. */
fun flashScreen(navigator: HomeViewModel, action: String, uri: Uri?, composer: Composer, changed: Int) =
    composeIn(composer) { FlashScreen(navigator, action, uri ?: Uri.EMPTY) }
