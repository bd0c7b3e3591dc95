package ui.flash;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.singletons.ComposableSingletons;
import kotlin.jvm.functions.Function3;

/**
 * These are created once at class load and reused on every composition. Each fixed key names one
 * lambda's group, so the keys must stay distinct.
 * The Kotlin singletons that lambda2 and lambda3 hold are themselves composable lambda instances,
 * which the wrapper would take for two-argument functions; each is reached through a
 * three-argument function.
 */
public abstract class DialogComposables {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1552149596, false, new ComposeLambda(0));
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1917127016, false, (Function3) (scope, composer, changed) -> ((Function3) ComposableSingletons.moduleReviewEmptyContent).invoke(scope, composer, changed));
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-1229393542, false, (Function3) (scope, composer, changed) -> ((Function3) ComposableSingletons.moduleReviewAddButtonContent).invoke(scope, composer, changed));
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(587154527, false, new ComposeLambda(1));
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-893572448, false, new ComposeLambda(2));
}
