package app.compose.bridge

import android.view.View
import android.widget.TextView
import com.topjohnwu.magisk.core.di.ServiceLocator
import com.topjohnwu.magisk.core.model.UpdateInfo

/**
 * The name ComposeLambda kind 5 gives LambdaDispatcher kind 27, which stays out of the build (its
 * kinds 9 and 17-19 call WebUIActivity, DownloadEngine and DownloadProcessor members that exist
 * nowhere): renders [info]'s note as Markdown into the changelog's TextView.
 */
class UnaryLambda(private val info: UpdateInfo, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) = ServiceLocator.markwon.setMarkdown(view as TextView, info.note)
}
