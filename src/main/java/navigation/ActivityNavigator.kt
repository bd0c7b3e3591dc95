/*
 * Finds the host Activity among the contexts that ContextUtils.chain yields when stepping through
 * ContextWrapper base contexts. Popping the back stack finishes that Activity.
 */
package navigation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import contextutil.ContextUtils

@NavigatorName("activity")
public open class ActivityNavigator(
    context: Context
) : NavArgument() {
    /**
     * Returns the host `Activity` that owns this `ActivityNavigator`. If no `Activity`
     * is found, `null` will be returned.
     */
    public val activity: Activity? = ContextUtils.chain(context) { (it as? ContextWrapper)?.baseContext }
        .firstOrNull { it is Activity } as Activity?

    final override fun createDestination(): ModuleItem {
        return ActivityDestination(this)
    }

    /**
     * Always throws, using the id of the destination cast to ActivityDestination.
     */
    final override fun navigate(destination: ModuleItem): ModuleItem {
        throw IllegalStateException(
            "Destination ${(destination as ActivityDestination).details.id} does not have an Intent set."
        )
    }

    /**
     * Returns false when no Activity was found, in which case nothing is finished.
     */
    final override fun popBackStack(): Boolean {
        activity?.finish()
        return activity != null
    }
}
