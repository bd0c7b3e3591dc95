package app.ui.home

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import app.compose.composeIn

/** The compiled-form call of InfoItem (a label over its value) that the status card makes. */
object LabeledText {
    /** Bit 2 of [default] set: the column keeps InfoItem's start alignment. */
    @JvmStatic
    fun show(title: String, value: String, alignment: Alignment.Horizontal?, composer: Composer, changed: Int, default: Int) =
        composeIn(composer) { InfoItem(title, value, if (default and 4 != 0) Alignment.Start else alignment!!) }
}
