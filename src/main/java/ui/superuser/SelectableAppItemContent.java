/*
 * Item content lambda for a lazy list that renders one SelectableApp per index through
 * ColorPickerKt.SelectableAppItem. It fetches the entry at the given index from the captured list.
 * It pairs the entry with a remembered ScopeLaunchAction built from the captured scope,
 * NavHostController and appListState holder, which becomes the row's callback. When Compose
 * reports the item unchanged, the body is skipped.
 */
package ui.superuser;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

import androidx.navigation.NavHostController;

import java.util.List;

public final class SelectableAppItemContent extends Lambda implements Function4 {
    public final List $items;
    public final CoroutineScope $scope;
    public final NavHostController $viewModel;
    public final MutableState $appListState;

    public SelectableAppItemContent(List items, CoroutineScope scope, NavHostController viewModel, MutableState appListState) {
        super(4);
        this.$items = items;
        this.$scope = scope;
        this.$viewModel = viewModel;
        this.$appListState = appListState;
    }

    @Override  // app.compose.ComposeLambda4
    public final Object invoke(Object itemScope, Object index, Object composerObject, Object changedObject) {
        LazyItemScope $this$items = (LazyItemScope)itemScope;
        int it = ((Number)index).intValue();
        Composer $composer = (Composer)composerObject;
        int $changed = ((Number)changedObject).intValue();
        int changedBits;
        int $dirty1 = $changed;
        // A zero slot in $changed means the caller gave no stability information, so the composer
        // is queried: 4 or 2 for a changed or unchanged item scope, and 0x20 or 16 for the index.
        if((6 & $changed) == 0) {
            changedBits = ((Composer)$composer).changed($this$items) ? 4 : 2;
            $dirty1 |= changedBits;
        }
        if((48 & $changed) == 0) {
            changedBits = ((Composer)$composer).changed(it) ? 0x20 : 16;
            $dirty1 |= changedBits;
        }
        // The body runs unless the masked bits show inputs known unchanged; otherwise
        // skipToGroupEnd reuses what was emitted before.
        if(((Composer)$composer).shouldExecute((147 & $dirty1) != 146, 1 & $dirty1)) {
            if(ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-632812321, $dirty1, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // The index must lie within the captured list, and every element must be a
            // SelectableApp.
            SelectableApp app = (SelectableApp)this.$items.get(it);
            ((Composer)$composer).startReplaceGroup(-2069638195);
            // app is checked with changed, which compares by equals, while scope and viewModel use
            // changedInstance, which compares by identity. So a new SelectableApp equal to the old
            // one keeps the action that captured the earlier instance.
            boolean $dirty = ((Composer)$composer).changedInstance(this.$scope) | ((Composer)$composer).changed(app) | ((Composer)$composer).changedInstance(this.$viewModel);
            Object value$iv = ((Composer)$composer).rememberedValue();
            if($dirty || value$iv == Composer.Companion.getEmpty()) {
                value$iv = new ScopeLaunchAction(this.$scope, app, this.$appListState, this.$viewModel);
                ((Composer)$composer).updateRememberedValue(value$iv);
            }
            ColorPickerKt.SelectableAppItem(app, ((Function0)value$iv), ((Composer)$composer), 0);
            ((Composer)$composer).endReplaceGroup();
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
