package views

import android.content.Context
import android.view.View
import android.widget.TextView

/**
 * Makes the view an update's changelog is rendered into (app.compose.bridge.ComposeLambda kind 5
 * passes kind 1): a TextView in [textColor].
 */
class NoteViewFactory(private val textColor: Int, private val kind: Int) : (Context) -> View {
    override fun invoke(context: Context): View = TextView(context).apply { setTextColor(textColor) }
}
