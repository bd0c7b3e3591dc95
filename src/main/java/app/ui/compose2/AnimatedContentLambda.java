/*
 * Renders the content for one navigation back stack entry inside an animated transition. invoke
 * casts its four arguments, picks by caseIndex which content block to remember, and passes that
 * block with the entry to MainActivityComposeKt.transitionAwareContent. There are fourteen
 * branches, 0 to 12 and a default. All but branch 2 build a ContentLambda from the shared
 * controller and a fixed index, while branch 2 builds a ContentLambda2 that also receives the
 * entry. Both fields are fixed in the constructor, so one instance always renders the same choice
 * of content.
 */
package app.ui.compose2;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.compose.bridge.ContentLambda2;

/**
 * Thirteen AnimatedContent bodies share this class, and caseIndex picks one. Every branch hands
 * holder and a remembered content lambda to transitionAwareContent, then returns kotlin.Unit.INSTANCE.
 */
public final class AnimatedContentLambda implements kotlin.jvm.functions.Function4 {
    // Selects which of the merged lambda bodies runs in invoke
    public final int caseIndex;
    /**
     * Passed unchanged into every ContentLambda or ContentLambda2 that invoke builds; being final,
     * each instance keeps the controller it was created with.
     */
    public final androidx.navigation.NavHostController state;

    /**
     * There is no range check: any int is stored, and every value outside 0 to 12 later falls into
     * the default branch of invoke. A null controller is stored as is and only flows on to the
     * content lambdas.
     */
    public AnimatedContentLambda(androidx.navigation.NavHostController state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    /**
     * Receives the transition scope, the back stack entry, the composer and the changed bit flags.
     * A wrong argument type fails in the casts with ClassCastException, and a null changedObj
     * throws NullPointerException when unboxed. Every branch runs the same steps in order:
     * optional trace start, transitionAwareContent, optional trace end, then Unit as the result.
     */
    @Override
    public final Object invoke(Object animatedScope, Object intentHolder, Object composerObj, Object changedObj) {
        int caseIndex = this.caseIndex;
        AnimatedContentScope scope = (AnimatedContentScope) animatedScope;
        // The entry is the only argument forwarded as is, and it is the first argument to
        // transitionAwareContent in every branch.
        androidx.navigation.NavBackStackEntry holder = (androidx.navigation.NavBackStackEntry) intentHolder;
        Composer composer = (Composer) composerObj;
        int intValue = (Integer) changedObj;
        // Branch numbers do not map to ContentLambda indices in order: 0→5, 1→9, 3→0, 4→1, 5→3,
        // 6→6, 7→7, 8→8, 9→4, 10→2, 11→10, 12→11 and default→12, with branch 2 using
        // ContentLambda2 instead.
        switch (caseIndex) {
            case 0:
                // Tracing starts only while a trace is being recorded, and traceEventEnd is
                // guarded by the same check, so start and end stay paired; the key and the source
                // label identify this branch in the trace.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-565766965, intValue, -1, "com.topjohnwu.magisk.ui.MagiskApp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivityCompose.kt:1099)");
                }
                // The content block is remembered in the composition under the first int key, and
                // with tracking on, later recompositions update its body instead of creating a new
                // object. The last argument reshapes the flags: after bit 0, each parameter owns
                // three bits, so >> 3 moves the entry's bits (4 to 6) down to bits 1 to 3, & 14
                // keeps only those, and | 0x30 sets the following slot for the content lambda.
                // Example: intValue 32 gives 32 >> 3 = 4, then 4 & 14 = 4, then 4 | 48 = 52.
                MainActivityComposeKt.transitionAwareContent(holder, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(2128792750, true, new ContentLambda(state, 5), composer, 54), composer, intValue >> 3 & 14 | 0x30);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-92880128, intValue, -1, "com.topjohnwu.magisk.ui.MagiskApp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivityCompose.kt:1151)");
                }
                // Same steps as branch 0; only the trace key, the remember key and the
                // ContentLambda index differ, here index 9.
                MainActivityComposeKt.transitionAwareContent(holder, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(596827197, true, new ContentLambda(state, 9), composer, 54), composer, intValue >> 3 & 14 | 0x30);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1404565983, intValue, -1, "com.topjohnwu.magisk.ui.MagiskApp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivityCompose.kt:1166)");
                }
                // This is the only branch that builds ContentLambda2, which receives the entry as
                // well as the controller, so the content built here gets the entry directly and
                // not only through transitionAwareContent.
                MainActivityComposeKt.transitionAwareContent(holder, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(2094273308, true, new ContentLambda2(4, holder, state), composer, 54), composer, intValue >> 3 & 14 | 0x30);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1392955202, intValue, -1, "com.topjohnwu.magisk.ui.MagiskApp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivityCompose.kt:1186)");
                }
                // Branch 3 uses index 0, so look up the index in each call and do not assume it
                // follows caseIndex.
                MainActivityComposeKt.transitionAwareContent(holder, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-703247877, true, new ContentLambda(state, 0), composer, 54), composer, intValue >> 3 & 14 | 0x30);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(104490909, intValue, -1, "com.topjohnwu.magisk.ui.MagiskApp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivityCompose.kt:1193)");
                }
                MainActivityComposeKt.transitionAwareContent(holder, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(794198234, true, new ContentLambda(state, 1), composer, 54), composer, intValue >> 3 & 14 | 0x30);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 5:
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-401607308, intValue, -1, "com.topjohnwu.magisk.ui.MagiskApp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivityCompose.kt:1104)");
                }
                MainActivityComposeKt.transitionAwareContent(holder, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-795000681, true, new ContentLambda(state, 3), composer, 54), composer, intValue >> 3 & 14 | 0x30);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 6:
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1095838803, intValue, -1, "com.topjohnwu.magisk.ui.MagiskApp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivityCompose.kt:1109)");
                }
                MainActivityComposeKt.transitionAwareContent(holder, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(702445430, true, new ContentLambda(state, 6), composer, 54), composer, intValue >> 3 & 14 | 0x30);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 7:
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1701682382, intValue, -1, "com.topjohnwu.magisk.ui.MagiskApp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivityCompose.kt:1114)");
                }
                MainActivityComposeKt.transitionAwareContent(holder, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-2095075755, true, new ContentLambda(state, 7), composer, 54), composer, intValue >> 3 & 14 | 0x30);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 8:
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-204236271, intValue, -1, "com.topjohnwu.magisk.ui.MagiskApp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivityCompose.kt:1119)");
                }
                MainActivityComposeKt.transitionAwareContent(holder, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-597629644, true, new ContentLambda(state, 8), composer, 54), composer, intValue >> 3 & 14 | 0x30);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 9:
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1293209840, intValue, -1, "com.topjohnwu.magisk.ui.MagiskApp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivityCompose.kt:1124)");
                }
                MainActivityComposeKt.transitionAwareContent(holder, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(899816467, true, new ContentLambda(state, 4), composer, 54), composer, intValue >> 3 & 14 | 0x30);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 10:
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1504311345, intValue, -1, "com.topjohnwu.magisk.ui.MagiskApp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivityCompose.kt:1131)");
                }
                MainActivityComposeKt.transitionAwareContent(holder, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1897704718, true, new ContentLambda(state, 2), composer, 54), composer, intValue >> 3 & 14 | 0x30);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 11:
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-6865234, intValue, -1, "com.topjohnwu.magisk.ui.MagiskApp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivityCompose.kt:1136)");
                }
                MainActivityComposeKt.transitionAwareContent(holder, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-400258607, true, new ContentLambda(state, 10), composer, 54), composer, intValue >> 3 & 14 | 0x30);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 12:
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1490580877, intValue, -1, "com.topjohnwu.magisk.ui.MagiskApp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivityCompose.kt:1141)");
                }
                MainActivityComposeKt.transitionAwareContent(holder, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1097187504, true, new ContentLambda(state, 11), composer, 54), composer, intValue >> 3 & 14 | 0x30);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return kotlin.Unit.INSTANCE;
            // Catches 13 and every other value outside 0 to 12, negatives included, and always
            // builds ContentLambda index 12.
            default:
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1306940308, intValue, -1, "com.topjohnwu.magisk.ui.MagiskApp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivityCompose.kt:1146)");
                }
                MainActivityComposeKt.transitionAwareContent(holder, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1700333681, true, new ContentLambda(state, 12), composer, 54), composer, intValue >> 3 & 14 | 0x30);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // Unit.INSTANCE satisfies the Object return type of Function4; callers get nothing
                // else back.
                return kotlin.Unit.INSTANCE;
        }
    }
}
