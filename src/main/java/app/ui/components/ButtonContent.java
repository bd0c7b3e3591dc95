/*
 * Runs the inner row content of the themed buttons with a captured RowScope, as the Function2 that
 * ThemedButtonContent remembers for each button style. Kinds 0 to 3 apply the same skip rule and
 * tracing and differ only in trace key and label. Each trace key matches the key that
 * ThemedButtonContent passes to rememberComposableLambda for that kind. Kind 4 and any other value
 * pass content, scope, composer and flags to a library helper instead.
 */
package app.ui.components;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.BadgeKt;
import androidx.compose.material3.FloatingToolbarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ButtonContent implements Function2 {

    /**
     * This is the caller's three-argument row content. It is called with the captured scope as its
     * receiver.
     */
    public final Function3 content;
    /**
     * This is the scope of the enclosing button row. It is captured so the content can be invoked
     * later outside that call.
     */
    public final RowScope scope;
    public final int kind;

    public ButtonContent(Function3 content, RowScope rowScope, int kind) {
        this.kind = kind;
        this.content = content;
        this.scope = rowScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The content runs unless the low two bits of the flag int equal 2 and the
                // composer agrees to skip. Bit 0 passes through as the second argument. For
                // example, 6 & 3 = 2 gives false, so the body may be skipped. 7 & 3 = 3 gives
                // true, so the body runs.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-316244134, intValue, -1, "com.example.app.ui.components.ThemedTextButton.<anonymous>.<anonymous> (ThemedButtons.kt:142)");
                    }
                    // The trailing 0 passes no changed-flags to the content, so the content works
                    // out its own change state.
                    this.content.invoke(this.scope, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When skipped, the composer jumps past this group and keeps what it composed
                    // before.
                    composer.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                // This uses the same skip rule as kind 0. Only the trace key and label differ.
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1728863505, intValue2, -1, "com.example.app.ui.components.ThemedButton.<anonymous>.<anonymous> (ThemedButtons.kt:48)");
                    }
                    this.content.invoke(this.scope, composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                // This uses the same skip rule. The trace key matches the one
                // ThemedButtonContent's default kind remembers.
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(962880101, intValue3, -1, "com.example.app.ui.components.ThemedFilledTonalButton.<anonymous>.<anonymous> (ThemedButtons.kt:80)");
                    }
                    this.content.invoke(this.scope, composer3, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = (Integer) obj2;
                // This uses the same skip rule. The trace key matches the one
                // ThemedButtonContent's kind 2 remembers.
                if (composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1779591940, intValue4, -1, "com.example.app.ui.components.ThemedOutlinedButton.<anonymous>.<anonymous> (ThemedButtons.kt:112)");
                    }
                    this.content.invoke(this.scope, composer4, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                return unit;
            case 4:
                // Kind 4 and every higher value make the same call. The int from obj2 is unboxed
                // and passed on.
                return app.compose.ComposeCallsKt.libraryInternal(this.content, this.scope, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return app.compose.ComposeCallsKt.libraryInternal(this.content, this.scope, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
