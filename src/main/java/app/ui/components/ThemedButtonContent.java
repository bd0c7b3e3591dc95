/*
 * Builds the row content of the themed buttons as a three-argument function taking a RowScope, a
 * Composer and a flag int. Each branch sets LocalContentColor from the captured colour through
 * ColorBoxKt.boxColor. Inside that provider it remembers a ButtonContent that runs the caller's
 * content in the same scope. The branches differ only in trace key and in which ButtonContent kind
 * they create, so the two classes must keep their kinds and keys in step.
 */
package app.ui.components;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.ContentColorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ThemedButtonContent implements Function3 {

    /**
     * This is the packed colour value that is handed to ColorBoxKt.boxColor before being provided
     * as the content colour.
     */
    public final long color;
    public final Function3 content;
    public final int kind;

    public ThemedButtonContent(long color, Function3 content, int kind) {
        this.kind = kind;
        this.color = color;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit;
        switch (this.kind) {
            case 0:
                RowScope rowScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // If bits 1 and 2 are both clear, the caller did not say whether the scope
                // changed. The composer is asked and sets 4 for changed or 2 for unchanged.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed((Object) rowScope) ? 4 : 2;
                }
                // For example, an incoming flag of 16 with an unchanged scope becomes 18, and 18 &
                // 19 = 18 lets the body be skipped. A changed scope gives 20, and 20 & 19 = 16
                // makes it run.
                if (composer.shouldExecute((intValue & 19) != 18, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(717515802, intValue, -1, "com.example.app.ui.components.ThemedTextButton.<anonymous> (ThemedButtons.kt:141)");
                    }
                    // The remembered lambda's key matches ButtonContent kind 0's trace key.
                    // Remembering it keeps the same lambda across recompositions.
                    CompositionLocalKt.CompositionLocalProvider(ContentColorKt.getLocalContentColor().provides(ColorBoxKt.boxColor(this.color)), (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-316244134, true, new ButtonContent(this.content, rowScope, 0), composer, 54), composer, ProvidedValue.$stable | 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                return unit;
            case 1:
                RowScope rowScope2 = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer2.changed((Object) rowScope2) ? 4 : 2;
                }
                if (composer2.shouldExecute((intValue2 & 19) != 18, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1220442577, intValue2, -1, "com.example.app.ui.components.ThemedButton.<anonymous> (ThemedButtons.kt:45)");
                    }
                    // Kind 1 maps to ButtonContent kind 1 with a matching key. The scope captured
                    // here is the one just checked for change.
                    CompositionLocalKt.CompositionLocalProvider(ContentColorKt.getLocalContentColor().provides(ColorBoxKt.boxColor(this.color)), (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1728863505, true, new ButtonContent(this.content, rowScope2, 1), composer2, 54), composer2, ProvidedValue.$stable | 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                return unit;
            case 2:
                RowScope rowScope3 = (RowScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = (Integer) obj3;
                if ((intValue3 & 6) == 0) {
                    intValue3 |= composer3.changed((Object) rowScope3) ? 4 : 2;
                }
                // This uses the same scope check and skip rule as kind 0. Only the trace key and
                // the inner kind differ.
                if (composer3.shouldExecute((intValue3 & 19) != 18, intValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(415703100, intValue3, -1, "com.example.app.ui.components.ThemedOutlinedButton.<anonymous> (ThemedButtons.kt:111)");
                    }
                    // Kind 2 creates ButtonContent kind 3, not 2. The key matches that kind's
                    // trace key, so keep the two paired if either changes.
                    CompositionLocalKt.CompositionLocalProvider(ContentColorKt.getLocalContentColor().provides(ColorBoxKt.boxColor(this.color)), (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1779591940, true, new ButtonContent(this.content, rowScope3, 3), composer3, 54), composer3, ProvidedValue.$stable | 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                return unit;
            default:
                RowScope rowScope4 = (RowScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = (Integer) obj3;
                if ((intValue4 & 6) == 0) {
                    intValue4 |= composer4.changed((Object) rowScope4) ? 4 : 2;
                }
                // Any kind other than 0, 1 and 2 reaches this branch.
                if (composer4.shouldExecute((intValue4 & 19) != 18, intValue4 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-74682587, intValue4, -1, "com.example.app.ui.components.ThemedFilledTonalButton.<anonymous> (ThemedButtons.kt:79)");
                    }
                    // The default branch creates ButtonContent kind 2, whose trace key matches
                    // this remembered key.
                    CompositionLocalKt.CompositionLocalProvider(ContentColorKt.getLocalContentColor().provides(ColorBoxKt.boxColor(this.color)), (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(962880101, true, new ButtonContent(this.content, rowScope4, 2), composer4, 54), composer4, ProvidedValue.$stable | 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                return unit;
        }
    }
}
