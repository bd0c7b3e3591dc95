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
     * The selector passed to ComposableSingletons or ComposeLambda picks which body runs.
     */
    public static final ComposableLambda homeCardLambda = ComposableLambdaKt.composableLambdaInstance(160165521, false, new ComposableSingletons(15));

    public static final ComposableLambda homeStatusLambda = ComposableLambdaKt.composableLambdaInstance(-1287841326, false, new ComposableSingletons(16));

    public static final ComposableLambda homeUpdateLambda = ComposableLambdaKt.composableLambdaInstance(-1744763319, false, new ComposableSingletons(17));

    public static final ComposableLambda homeInstallLambda = ComposableLambdaKt.composableLambdaInstance(-418791949, false, new ComposableSingletons(18));

    public static final ComposableLambda homeActionsLambda = ComposableLambdaKt.composableLambdaInstance(-1470859199, false, new ComposableSingletons(19));

    /**
     * These three use ComposeLambda, whose selectors are counted separately from the
     * ComposableSingletons ones above.
     */
    public static final ComposableLambda homeEnvFixLambda = ComposableLambdaKt.composableLambdaInstance(-1950219731, false, new ComposeLambda(3));

    public static final ComposableLambda homeSettingsLambda = ComposableLambdaKt.composableLambdaInstance(-663737426, false, new ComposeLambda(4));

    public static final ComposableLambda homeRebootLambda = ComposableLambdaKt.composableLambdaInstance(622744879, false, new ComposeLambda(5));
}
