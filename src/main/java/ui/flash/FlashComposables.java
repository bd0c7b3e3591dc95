/*
 * Holds three composable lambdas that are created once when the class loads and shared by every
 * composition that uses them. Each fixed key identifies one lambda's group, so the keys must stay
 * distinct.
 */
package ui.flash;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose.ComposeLambdaHolder;
import app.compose.singletons.ComposableSingletons;

public abstract class FlashComposables {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-351468718, false, new ComposeLambdaHolder(27));
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(828311245, false, new ComposeLambdaHolder(28));
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(430843299, false, new ComposableSingletons(11));
}
