/*
 * Four composable lambda instances built once at class load, each from ComposableLambda2 with
 * arguments 4 to 7, a fixed key and tracking off; ComposableSingletons and ToggleLambdas use other
 * arguments of the same class.
 */
package ui.superuser;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose4.ComposableLambda2;

public abstract class ProgressLambdas {
    public static final ComposableLambda lambdaA = ComposableLambdaKt.composableLambdaInstance(994311256, false, new ComposableLambda2(4));
    public static final ComposableLambda lambdaB = ComposableLambdaKt.composableLambdaInstance(1874998358, false, new ComposableLambda2(5));
    public static final ComposableLambda lambdaC = ComposableLambdaKt.composableLambdaInstance(1516566525, false, new ComposableLambda2(6));
    public static final ComposableLambda lambdaD = ComposableLambdaKt.composableLambdaInstance(650389919, false, new ComposableLambda2(7));
}
