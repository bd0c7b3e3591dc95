/*
 * Thirteen static ComposableLambda singletons shared by every caller, each built once when the
 * class initialises from a fixed key, tracking set to false, and an IndexedComposeLambda,
 * ComposableLambdas or ComposableLambdaHolder body constructed with an integer. The class is
 * abstract and holds only statics, so nothing here needs an instance.
 */
package app.ui.module;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import ui.install.IndexedComposeLambda;

public abstract class ModuleListLambdas {
   /**
    * Each key identifies its lambda's group to the composer; changing one makes existing content
    * count as new, which drops any state remembered inside it.
    */
   public static final ComposableLambda indexedLambda28 = ComposableLambdaKt.composableLambdaInstance(-1920080686, false, new IndexedComposeLambda(28));
   public static final ComposableLambda sharedLambda3 = ComposableLambdaKt.composableLambdaInstance(1286086249, false, new ComposableLambdas(3));
   public static final ComposableLambda sharedLambda4 = ComposableLambdaKt.composableLambdaInstance(2072985477, false, new ComposableLambdas(4));
   public static final ComposableLambda sharedLambda5 = ComposableLambdaKt.composableLambdaInstance(1867024960, false, new ComposableLambdas(5));
   public static final ComposableLambda sharedLambda6 = ComposableLambdaKt.composableLambdaInstance(-1750894676, false, new ComposableLambdas(6));
   public static final ComposableLambda sharedLambda7 = ComposableLambdaKt.composableLambdaInstance(-289713058, false, new ComposableLambdas(7));
   public static final ComposableLambda sharedLambda8 = ComposableLambdaKt.composableLambdaInstance(1001156996, false, new ComposableLambdas(8));
   /**
    * holderLambda3 and holderLambda4 continue after holderLambda0 to holderLambda2, which are
    * declared in ModuleSectionLambdas.
    */
   public static final ComposableLambda holderLambda3 = ComposableLambdaKt.composableLambdaInstance(300472887, false, new ComposableLambdaHolder(3));
   public static final ComposableLambda holderLambda4 = ComposableLambdaKt.composableLambdaInstance(452545105, false, new ComposableLambdaHolder(4));
   public static final ComposableLambda indexedLambda29 = ComposableLambdaKt.composableLambdaInstance(456518807, false, new IndexedComposeLambda(29));
   /**
    * sharedLambda0 to sharedLambda2 are declared after the others, and static fields initialise in
    * textual order, so these three are created last.
    */
   public static final ComposableLambda sharedLambda0 = ComposableLambdaKt.composableLambdaInstance(-1961237746, false, new ComposableLambdas(0));
   public static final ComposableLambda sharedLambda1 = ComposableLambdaKt.composableLambdaInstance(-120739593, false, new ComposableLambdas(1));
   public static final ComposableLambda sharedLambda2 = ComposableLambdaKt.composableLambdaInstance(-720292559, false, new ComposableLambdas(2));
}
