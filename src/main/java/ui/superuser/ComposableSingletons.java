/*
 * Composable lambda instances created once when the class loads and shared from then on. Each one
 * pairs a fixed integer key with a block object, and the key identifies that lambda to the
 * composition runtime. Every instance is created with tracking off.
 */
package ui.superuser;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.ScreenHeaderLambda;
import app.ui.compose4.ComposableLambda2;
import app.ui.module.ComposableLambdas;

public abstract class ComposableSingletons {
    /**
     * ComposableLambda2 appears here with arguments 10 to 16, while ProgressLambdas uses 4 to 7
     * and ToggleLambdas uses 8 and 9, so no argument repeats across the three classes.
     */
    public static final ComposableLambda lambdaA = ComposableLambdaKt.composableLambdaInstance(-1983150573, false, new ComposableLambda2(13));
    /**
     * LogListLambda is used twice: with 1 here and with 0 in lambdaL.
     */
    public static final ComposableLambda lambdaB = ComposableLambdaKt.composableLambdaInstance(1961447038, false, new LogListLambda(1));
    /**
     * ComposableLambdas takes 24 through 28 in lambdaC to lambdaG, and 29 in lambdaK.
     */
    public static final ComposableLambda lambdaC = ComposableLambdaKt.composableLambdaInstance(106518790, false, new ComposableLambdas(24));
    public static final ComposableLambda lambdaD = ComposableLambdaKt.composableLambdaInstance(1595863819, false, new ComposableLambdas(25));
    public static final ComposableLambda lambdaE = ComposableLambdaKt.composableLambdaInstance(-837882238, false, new ComposableLambdas(26));
    public static final ComposableLambda lambdaF = ComposableLambdaKt.composableLambdaInstance(-41479059, false, new ComposableLambdas(27));
    public static final ComposableLambda lambdaG = ComposableLambdaKt.composableLambdaInstance(1374425468, false, new ComposableLambdas(28));
    public static final ComposableLambda lambdaH = ComposableLambdaKt.composableLambdaInstance(592396763, false, new ComposableLambda2(10));
    public static final ComposableLambda lambdaI = ComposableLambdaKt.composableLambdaInstance(-1026979840, false, new ComposableLambda2(11));
    public static final ComposableLambda lambdaJ = ComposableLambdaKt.composableLambdaInstance(-763282815, false, new ComposableLambda2(12));
    public static final ComposableLambda lambdaK = ComposableLambdaKt.composableLambdaInstance(-2061755882, false, new ComposableLambdas(29));
    public static final ComposableLambda lambdaL = ComposableLambdaKt.composableLambdaInstance(1412829029, false, new LogListLambda(0));
    public static final ComposableLambda lambdaM = ComposableLambdaKt.composableLambdaInstance(1502520324, false, new ComposableLambda2(14));
    public static final ComposableLambda lambdaN = ComposableLambdaKt.composableLambdaInstance(59765993, false, new ComposableLambda2(15));
    /**
     * This is the only instance built from ScreenHeaderLambda.
     */
    public static final ComposableLambda lambdaO = ComposableLambdaKt.composableLambdaInstance(1723899988, false, new ScreenHeaderLambda(1));
    public static final ComposableLambda lambdaP = ComposableLambdaKt.composableLambdaInstance(-1320916703, false, new ComposableLambda2(16));
}
