/*
 * Holds four static ComposableLambda singletons, each created once at class initialisation from a
 * fixed key, tracking set to false, and a ComposableLambdaSwitch or IndexedComposeLambda body
 * built with an integer.
 */
package app.ui.module;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose3.ComposableLambdaSwitch;
import ui.install.IndexedComposeLambda;

public abstract class ModuleLambdas {
   /**
    * The key identifies this lambda's group to the composer; changing it makes existing content
    * count as new.
    */
   public static final ComposableLambda switchLambda26 = ComposableLambdaKt.composableLambdaInstance(-887813739, false, new ComposableLambdaSwitch(26));
   public static final ComposableLambda switchLambda27 = ComposableLambdaKt.composableLambdaInstance(1626872907, false, new ComposableLambdaSwitch(27));
   public static final ComposableLambda indexedLambda21 = ComposableLambdaKt.composableLambdaInstance(-629093755, false, new IndexedComposeLambda(21));
   public static final ComposableLambda indexedLambda22 = ComposableLambdaKt.composableLambdaInstance(-1545681768, false, new IndexedComposeLambda(22));
}
