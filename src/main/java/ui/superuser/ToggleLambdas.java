/*
 * Two composable lambda instances created once at class load from ComposableLambda2 with arguments
 * 8 and 9, each under its own fixed key.
 */
package ui.superuser;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose4.ComposableLambda2;

public abstract class ToggleLambdas {
    public static final ComposableLambda lambdaA = ComposableLambdaKt.composableLambdaInstance(444579537, false, new ComposableLambda2(8));
    public static final ComposableLambda lambdaB = ComposableLambdaKt.composableLambdaInstance(-693131373, false, new ComposableLambda2(9));
}
