/*
 * Item content lambda for a lazy list that renders one AppInfoEntry per index as a
 * DenyListAppCard. For each item it fetches the entry from the captured list, then builds or
 * reuses three remembered callbacks: two ClickHandler instances and one AppCardContent. All three
 * share the captured context, scope and the expandedPackage and selectedApp state holders, and are
 * passed to the card. When Compose reports nothing relevant changed, the whole body is skipped.
 */
package ui.superuser;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import app.tasks.AppCardContent;

import java.util.List;

public final class ProcessItemContent extends Lambda implements Function4 {
    public final List $items;
    public final Context $context;
    public final CoroutineScope $scope;
    public final MutableState $expandedPackage;
    public final MutableState $selectedApp;

    public ProcessItemContent(List items, Context context, CoroutineScope scope, MutableState expandedPackage, MutableState selectedApp) {
        super(4);
        this.$items = items;
        this.$context = context;
        this.$scope = scope;
        this.$expandedPackage = expandedPackage;
        this.$selectedApp = selectedApp;
    }

    @Override  // app.compose.ComposeLambda4
    public final Object invoke(Object itemScope, Object index, Object composerObject, Object changedObject) {
        LazyItemScope $this$items = (LazyItemScope)itemScope;
        int it = ((Number)index).intValue();
        Composer $composer = (Composer)composerObject;
        int $changed = ((Number)changedObject).intValue();
        int changedBits;
        boolean $dirty;
        int $dirty1 = $changed;
        // The 6 mask covers the item scope and the 48 mask the index. A zero slot means the caller
        // gave no stability information, so the composer is asked directly: a changed scope adds 4
        // and an unchanged one 2, while an unchanged index adds 16 and a changed one 0x20.
        if((6 & $changed) == 0) {
            changedBits = ((Composer)$composer).changed($this$items) ? 4 : 2;
            $dirty1 |= changedBits;
        }
        if((48 & $changed) == 0) {
            changedBits = ((Composer)$composer).changed(it) ? 0x20 : 16;
            $dirty1 |= changedBits;
        }
        // The body runs unless the masked bits equal 146, the pattern for inputs known unchanged.
        // Otherwise skipToGroupEnd keeps what was emitted before.
        if(((Composer)$composer).shouldExecute((147 & $dirty1) != 146, 1 & $dirty1)) {
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-632812321, $dirty1, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // The index must lie within the captured list, and the cast requires every element to
            // be an AppInfoEntry.
            AppInfoEntry app = (AppInfoEntry)this.$items.get(it);
            ((Composer)$composer).startReplaceGroup(41580769);
            // Each callback sits in its own remembered slot and is rebuilt only when app, context
            // or scope differ by identity, while the state holders are captured as they are. The
            // three rememberedValue reads must keep this order because the composer matches slots
            // by position.
            $dirty = ((Composer)$composer).changedInstance(app) | ((Composer)$composer).changedInstance(this.$context) | ((Composer)$composer).changedInstance(this.$scope);
            Object value$iv = ((Composer)$composer).rememberedValue();
            if($dirty || value$iv == Composer.Companion.getEmpty()) {
                // The trailing 0 here and 1 below pick which branch of ClickHandler runs. The
                // two remembered instances differ only in that.
                value$iv = new ClickHandler(app, this.$context, this.$scope, this.$expandedPackage, this.$selectedApp, 0);
                ((Composer)$composer).updateRememberedValue(value$iv);
            }
            Function1 onSelect$iv = (Function1)value$iv;
            $dirty = ((Composer)$composer).changedInstance(app) | ((Composer)$composer).changedInstance(this.$context) | ((Composer)$composer).changedInstance(this.$scope);
            value$iv = ((Composer)$composer).rememberedValue();
            if($dirty || value$iv == Composer.Companion.getEmpty()) {
                value$iv = new ClickHandler(app, this.$context, this.$scope, this.$expandedPackage, this.$selectedApp, 1);
                ((Composer)$composer).updateRememberedValue(value$iv);
            }
            Function1 onSuperuser$iv = (Function1)value$iv;
            $dirty = ((Composer)$composer).changedInstance(app) | ((Composer)$composer).changedInstance(this.$scope) | ((Composer)$composer).changedInstance(this.$context);
            value$iv = ((Composer)$composer).rememberedValue();
            if($dirty || value$iv == Composer.Companion.getEmpty()) {
                value$iv = new AppCardContent(app, this.$scope, this.$expandedPackage, this.$selectedApp, this.$context, 1);
                ((Composer)$composer).updateRememberedValue(value$iv);
            }
            // The AppCardContent instance goes to the card as its Function2 argument, after the
            // two Function1 click callbacks.
            DenyListScreenKt.DenyListAppCard(app, onSelect$iv, onSuperuser$iv, ((Function2)value$iv), ((Composer)$composer), 0);
            ((Composer)$composer).endReplaceGroup();
            // This pairs with traceEventStart above, which runs only while tracing is active.
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            ((Composer)$composer).skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
