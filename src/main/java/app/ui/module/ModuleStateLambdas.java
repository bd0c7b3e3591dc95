/*
 * Twenty static ComposableLambda singletons, each created once when the class initialises from a
 * fixed key, tracking set to false, and a ComposableLambdaHolder or ComposableLambdas body built
 * with an integer. Every caller reading a field gets the same instance, and the only value each
 * body is given is that constructor integer.
 */
package app.ui.module;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ModuleStateLambdas {
   /**
    * Changing a key makes the composer treat the lambda's existing content as a new group,
    * dropping any state remembered inside it.
    */
   public static final ComposableLambda holderLambda5 = ComposableLambdaKt.composableLambdaInstance(1398119230, false, new ComposableLambdaHolder(5));
   public static final ComposableLambda holderLambda7 = ComposableLambdaKt.composableLambdaInstance(-773762492, false, new ComposableLambdaHolder(7));
   public static final ComposableLambda holderLambda8 = ComposableLambdaKt.composableLambdaInstance(-1388277756, false, new ComposableLambdaHolder(8));
   public static final ComposableLambda holderLambda9 = ComposableLambdaKt.composableLambdaInstance(-2054919545, false, new ComposableLambdaHolder(9));
   public static final ComposableLambda holderLambda10 = ComposableLambdaKt.composableLambdaInstance(-1563359063, false, new ComposableLambdaHolder(10));
   public static final ComposableLambda holderLambda11 = ComposableLambdaKt.composableLambdaInstance(1732742440, false, new ComposableLambdaHolder(11));
   /**
    * sharedLambda9 onward continue the ComposableLambdas numbering after sharedLambda0 to
    * sharedLambda8 in ModuleListLambdas.
    */
   public static final ComposableLambda sharedLambda9 = ComposableLambdaKt.composableLambdaInstance(1626893710, false, new ComposableLambdas(9));
   public static final ComposableLambda sharedLambda10 = ComposableLambdaKt.composableLambdaInstance(1633820298, false, new ComposableLambdas(10));
   /**
    * holderLambda12 to holderLambda18 continue the ComposableLambdaHolder numbering, interleaved
    * with the shared lambdas in declaration order.
    */
   public static final ComposableLambda holderLambda12 = ComposableLambdaKt.composableLambdaInstance(63333841, false, new ComposableLambdaHolder(12));
   public static final ComposableLambda holderLambda13 = ComposableLambdaKt.composableLambdaInstance(-1504330826, false, new ComposableLambdaHolder(13));
   public static final ComposableLambda holderLambda14 = ComposableLambdaKt.composableLambdaInstance(2037056762, false, new ComposableLambdaHolder(14));
   public static final ComposableLambda sharedLambda11 = ComposableLambdaKt.composableLambdaInstance(1536075784, false, new ComposableLambdas(11));
   public static final ComposableLambda sharedLambda12 = ComposableLambdaKt.composableLambdaInstance(2060534986, false, new ComposableLambdas(12));
   public static final ComposableLambda holderLambda15 = ComposableLambdaKt.composableLambdaInstance(-588816682, false, new ComposableLambdaHolder(15));
   public static final ComposableLambda holderLambda16 = ComposableLambdaKt.composableLambdaInstance(1870257674, false, new ComposableLambdaHolder(16));
   public static final ComposableLambda sharedLambda13 = ComposableLambdaKt.composableLambdaInstance(-724074595, false, new ComposableLambdas(13));
   public static final ComposableLambda sharedLambda14 = ComposableLambdaKt.composableLambdaInstance(2042890151, false, new ComposableLambdas(14));
   public static final ComposableLambda holderLambda17 = ComposableLambdaKt.composableLambdaInstance(792304322, false, new ComposableLambdaHolder(17));
   public static final ComposableLambda holderLambda18 = ComposableLambdaKt.composableLambdaInstance(576459655, false, new ComposableLambdaHolder(18));
   /**
    * holderLambda6 sits out of numeric order at the end; static fields initialise in textual
    * order, so it is the last field created here.
    */
   public static final ComposableLambda holderLambda6 = ComposableLambdaKt.composableLambdaInstance(8487432, false, new ComposableLambdaHolder(6));
}
