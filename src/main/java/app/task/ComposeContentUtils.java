/*
 * Sets a composable as an activity's content. It reuses a ComposeView already at the top of the
 * content frame; otherwise it creates one and gives the decor view lifecycle, ViewModel store and
 * saved-state owners before attaching it.
 */
package app.task;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.platform.ComposeView;

import app.savedstate.Strings;

import app.viewtree.ViewTreeOwners;

public abstract class ComposeContentUtils {

    /**
     * WRAP_CONTENT in both dimensions, which is what -2 means in ViewGroup.LayoutParams.
     */
    public static final ViewGroup.LayoutParams wrapLayoutParams = new ViewGroup.LayoutParams(-2, -2);

    public static void setComposeContent(ComponentActivity activityContext, ComposableLambda composableLambda) {
        // Only the first child of android.R.id.content is checked; a ComposeView nested deeper is
        // not found, and a new one is created.
        View childAt = ((ViewGroup) activityContext.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView composeView = null;
        if (childAt instanceof ComposeView) {
            composeView = (ComposeView) childAt;
        }
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(composableLambda);
            return;
        }
        ComposeView composeView2 = new ComposeView(activityContext, null, 0, 6, null);
        composeView2.setParentCompositionContext(null);
        composeView2.setContent(composableLambda);
        View decorView = activityContext.getWindow().getDecorView();

        // Each owner is set only when absent, so owners already installed on the decor view are
        // kept; all three are set before setContentView attaches the new view.
        if (ViewTreeOwners.getLifecycleOwner(decorView) == null) {
            ViewTreeOwners.setLifecycleOwner(decorView, activityContext);
        }

        if (ViewTreeOwners.getViewModelStoreOwner(decorView) == null) {
            ViewTreeOwners.setViewModelStoreOwner(decorView, activityContext);
        }

        if (Strings.getSavedStateOwner(decorView) == null) {
            Strings.setSavedStateOwner(decorView, activityContext);
        }

        activityContext.setContentView(composeView2, wrapLayoutParams);
    }
}
