/*
 * Holds two composable lambdas that are created once at class load and reused across compositions.
 * Each fixed key marks one lambda's group, so the keys must stay distinct.
 */
package ui.flash;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.ComposeLambdaHolder;
import app.compose.singletons.ComposableSingletons;

public abstract class PreviewComposables {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-313557472, false, new ComposeLambdaHolder(29));
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-56301686, false, new ComposableSingletons(12));
}
