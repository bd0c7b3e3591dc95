/*
 * Draws one part of a navigation item, chosen by caseIndex. Branch 0 draws an Icon whose content
 * description is the item's localized title, and any other value draws a Text of that title. Both
 * branches use the same skip check, resolve titleRes through stringResource in the current
 * composition, and bracket their work with paired trace calls.
 */
package app.ui.compose2;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

public final class ResourceContentLambda implements f9.e_2 {
    // Selects which of the merged lambda bodies runs in invoke
    public final int caseIndex;
    public final NavItem item;

    public ResourceContentLambda(NavItem item, int caseIndex) {
        this.caseIndex = caseIndex;
        this.item = item;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (caseIndex) {
            case 0: {
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                // Runs the body unless the flags allow skipping. With intValue 2, (2 & 3) == 2
                // gives false and 2 & 1 gives 0, so the composer may skip and skipToGroupEnd runs.
                // With intValue 3, the first test is true and the body runs.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1103762223, intValue, -1, "com.topjohnwu.magisk.ui.MagiskApp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivityCompose.kt:1046)");
                    }
                    NavItem item = this.item;
                    // item.icon is passed straight to Icon. A titleRes that is not a valid string
                    // resource makes stringResource throw.
                    IconKt.Icon_ww6aTOc(item.icon, StringResources_androidKt.stringResource(item.titleRes, composer, 0), null, 0L, composer, 0, 12);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return r8.x_2.a;
            }
            // Every caseIndex other than 0 renders the title as text.
            default: {
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(318171540, intValue, -1, "com.topjohnwu.magisk.ui.MagiskApp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivityCompose.kt:1047)");
                    }
                    TextKt.Text_Nvy7gAk(StringResources_androidKt.stringResource(this.item.titleRes, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 0, 27648, 237566);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return r8.x_2.a;
            }
        }
    }
}
