/*
 * Ten static ComposableLambda singletons, each created once at class initialisation from a fixed
 * key, tracking set to false, and an IndexedComposeLambda, ComposableLambdaSwitch or
 * ComposableLambdaHolder body built with an integer. Callers reading a field share the same
 * instance.
 */
package app.ui.module;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.compose3.ComposableLambdaSwitch;
import ui.install.IndexedComposeLambda;

public abstract class ModuleSectionLambdas {
   public static final ComposableLambda indexedLambda23 = ComposableLambdaKt.composableLambdaInstance(2105004119, false, new IndexedComposeLambda(23));
   public static final ComposableLambda indexedLambda24 = ComposableLambdaKt.composableLambdaInstance(625674472, false, new IndexedComposeLambda(24));
   /**
    * switchLambda28 and switchLambda29 continue the ComposableLambdaSwitch numbering after
    * switchLambda26 and switchLambda27 in ModuleLambdas.
    */
   public static final ComposableLambda switchLambda28 = ComposableLambdaKt.composableLambdaInstance(487214121, false, new ComposableLambdaSwitch(28));
   public static final ComposableLambda switchLambda29 = ComposableLambdaKt.composableLambdaInstance(-1237793820, false, new ComposableLambdaSwitch(29));
   public static final ComposableLambda holderLambda0 = ComposableLambdaKt.composableLambdaInstance(-1068650045, false, new ComposableLambdaHolder(0));
   public static final ComposableLambda holderLambda1 = ComposableLambdaKt.composableLambdaInstance(-899506270, false, new ComposableLambdaHolder(1));
   public static final ComposableLambda holderLambda2 = ComposableLambdaKt.composableLambdaInstance(-231422476, false, new ComposableLambdaHolder(2));
   /**
    * indexedLambda25 to indexedLambda27 follow indexedLambda23 and indexedLambda24 above; numbers
    * 28 and 29 are held in ModuleListLambdas.
    */
   public static final ComposableLambda indexedLambda25 = ComposableLambdaKt.composableLambdaInstance(-2005698059, false, new IndexedComposeLambda(25));
   public static final ComposableLambda indexedLambda26 = ComposableLambdaKt.composableLambdaInstance(726360002, false, new IndexedComposeLambda(26));
   public static final ComposableLambda indexedLambda27 = ComposableLambdaKt.composableLambdaInstance(-1928388542, false, new IndexedComposeLambda(27));
}
