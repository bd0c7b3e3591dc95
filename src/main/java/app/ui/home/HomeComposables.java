package app.ui.home;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.singletons.ComposableSingletons;
import ui.flash.ComposeLambda;

/**
 * Shared composable lambdas for the home screen, each built once as a static. The integer is its
 * group key and must stay unique. Changing it discards any state remembered inside the lambda.
 */
public abstract class HomeComposables {
    /**
     * The first five are the environment-fix button bodies of ComposableSingletons (the number
     * the compiled code passed was the field's position there), which are composable lambdas
     * already; ComposeLambda's selector picks which body runs.
     */
    public static final ComposableLambda homeCardLambda = (ComposableLambda) (Object) ComposableSingletons.envFixRetryButtonContent;

    public static final ComposableLambda homeStatusLambda = (ComposableLambda) (Object) ComposableSingletons.envFixOkButtonContent;

    public static final ComposableLambda homeUpdateLambda = (ComposableLambda) (Object) ComposableSingletons.envFixCancelText;

    public static final ComposableLambda homeInstallLambda = (ComposableLambda) (Object) ComposableSingletons.envFixInstallButtonContent;

    public static final ComposableLambda homeActionsLambda = (ComposableLambda) (Object) ComposableSingletons.envFixDismissText;

    /**
     * These three use ComposeLambda, whose selectors are counted separately from the
     * ComposableSingletons ones above.
     */
    public static final ComposableLambda homeEnvFixLambda = ComposableLambdaKt.composableLambdaInstance(-1950219731, false, new ComposeLambda(3));

    public static final ComposableLambda homeSettingsLambda = ComposableLambdaKt.composableLambdaInstance(-663737426, false, new ComposeLambda(4));

    public static final ComposableLambda homeRebootLambda = ComposableLambdaKt.composableLambdaInstance(622744879, false, new ComposeLambda(5));
}
