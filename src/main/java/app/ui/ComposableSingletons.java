/*
 * Two composable lambdas created once at class load, each with a fixed key and untracked, so every
 * caller shares the same instances.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose3.ComposableLambdaSwitch;

public abstract class ComposableSingletons {
    public static final ComposableLambda screenHeader = ComposableLambdaKt.composableLambdaInstance(-241281191, false, new ScreenHeaderLambda(0));
    public static final ComposableLambda switchContent = ComposableLambdaKt.composableLambdaInstance(844213810, false, new ComposableLambdaSwitch(21));
}
