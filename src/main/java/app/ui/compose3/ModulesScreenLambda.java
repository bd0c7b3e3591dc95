/*
 * Runs one of three single-argument behaviours, selected by mode, over nine untyped slots whose
 * meaning depends on that mode. Mode 0 forwards date-picker values and a LazyListScope to a shared
 * library call. Mode 1 is a disposable effect body: it builds five speed-dial actions, publishes
 * them to a shared state when the lifecycle is started, registers an observer and returns a
 * disposer. Any other mode fills a LazyListScope with a mode switcher, an optional reboot warning,
 * an action slot and the module list or a placeholder.
 */
package app.ui.compose3;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.BackupKt;
import androidx.compose.material.icons.filled.CloudDownloadKt;
import androidx.compose.material.icons.filled.FolderKt;
import androidx.compose.material.icons.filled.LibraryAddKt;
import androidx.compose.material.icons.filled.RestoreKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarDate;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.material3.internal.CalendarMonth;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.bridge.DeferredAction;
import app.tasks.EffectDisposer;
import app.ui.components.IndicatorState;
import app.ui.components.SpeedDialAction;
import app.ui.compose2.ActionSlotContent;
import app.ui.compose2.MagiskSettingsContent;
import app.ui.module.LazyModuleItemContent;
import app.ui.observers.InstallObserver;

import androidx.navigation.NavHostController;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.github.x0eg0.magisk.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlin.ranges.IntRange;

import navigation.ActionCallback;
import kotlinx.coroutines.CoroutineScope;

import kotlin.collections.CollectionsKt;


import ui.flash.RouteContent;
import ui.flash.ListItemMapper;
import ui.superuser.ComposableSingletons;
import ui.superuser.ModuleLambdaMapper;


public final class ModulesScreenLambda implements Function1
{
    /**
     * Selects the branch in invoke; 0 and 1 have their own branches and every other value uses the
     * list-building branch.
     */
    public final int mode;
    /**
     * The nine slots are cast per mode inside invoke, so the creator must fill them in the order
     * and with the types that branch expects.
     */
    public final Object slot1;
    public final Object slot2;
    public final Object slot3;
    public final Object slot4;
    public final Object slot5;
    public final Object slot6;
    public final Object slot7;
    public final Object slot8;
    public final Object slot9;

    /**
     * mode is the tenth constructor argument, after all nine slots.
     */
    public ModulesScreenLambda(final Object slot1, final Object slot2, final Object slot3, final Object slot4, final Object slot5, final Object slot6, final Object slot7, final Object slot8, final Object slot9, final int mode) {
        this.mode = mode;
        this.slot1 = slot1;
        this.slot2 = slot2;
        this.slot3 = slot3;
        this.slot4 = slot4;
        this.slot5 = slot5;
        this.slot6 = slot6;
        this.slot7 = slot7;
        this.slot8 = slot8;
        this.slot9 = slot9;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.mode) {
            case 0: {
                // Slots map in order to the call: slot1 to slot9 become the IntRange, calendar
                // model, month, Function1, date, Long, formatter, SelectableDates and colours, and
                // the scope is passed last.
                return app.compose.ComposeCallsKt.libraryInternal((IntRange)this.slot1, (CalendarModel)this.slot2, (CalendarMonth)this.slot3, (Function1)this.slot4, (CalendarDate)this.slot5, (Long)this.slot6, (DatePickerFormatter)this.slot7, (SelectableDates)this.slot8, (DatePickerColors)this.slot9, (LazyListScope)o);
            }
            case 1: {
                final Context context = (Context)this.slot1;
                final LifecycleOwner lifecycleOwner = (LifecycleOwner)this.slot2;
                final NavHostController homeViewModel = (NavHostController)this.slot3;
                final ActivityResultLauncher launcherResultCallback = (ActivityResultLauncher)this.slot4;
                final ActivityResultLauncher launcherResultCallback2 = (ActivityResultLauncher)this.slot5;
                final CoroutineScope coroutineScope = (CoroutineScope)this.slot6;
                final MutableState mutableState = (MutableState)this.slot7;
                final MutableFloatState mutableFloatState = (MutableFloatState)this.slot8;
                final ActivityResultLauncher launcherResultCallback3 = (ActivityResultLauncher)this.slot9;
                final DisposableEffectScope disposableEffectScope = (DisposableEffectScope)o;
                final Icons.Filled filled = Icons.Filled.INSTANCE;
                // Builds five actions in a fixed order, browse online, install, bulk install,
                // backup and restore, each with an icon, a localized label and its own callback;
                // install, bulk install and restore each wrap a separate launcher from slots 4, 5
                // and 9.
                final List actions = CollectionsKt.listOf(new SpeedDialAction[] { new SpeedDialAction(CloudDownloadKt.getCloudDownload(filled), context.getString(R.string.modules_browse_online), new ActionCallback(homeViewModel, 14)), new SpeedDialAction(FolderKt.getFolder(filled), context.getString(R.string.install), new RouteContent(launcherResultCallback, 1)), new SpeedDialAction(LibraryAddKt.getLibraryAdd(filled), context.getString(R.string.modules_bulk_install), new RouteContent(launcherResultCallback2, 2)), new SpeedDialAction(BackupKt.getBackup(filled), context.getString(R.string.modules_backup), new DeferredAction(coroutineScope, mutableState, context, mutableFloatState, 7)), new SpeedDialAction(RestoreKt.getRestore(filled), context.getString(R.string.modules_restore), new RouteContent(launcherResultCallback3, 3)) });
                // Publish the actions right away when the lifecycle is already started
                if (lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    // Writes into a static shared state, so whatever list was stored there before
                    // is replaced.
                    IndicatorState.sharedState.setValue(actions);
                }
                // The observer is built from the same list instance that was just published.
                final InstallObserver observer = new InstallObserver(actions, 2);
                lifecycleOwner.getLifecycle().addObserver(observer);
                // Returned as the effect's disposal result, carrying the owner and the observer
                // that was registered on it.
                return new EffectDisposer(2, lifecycleOwner, observer);
            }
            default: {
                final LazyListScope lazyListScope = (LazyListScope)o;
                final MutableState mutableState2 = (MutableState)this.slot1;
                final MutableState mutableState3 = (MutableState)this.slot2;
                final MutableState mutableState4 = (MutableState)this.slot3;
                final MutableState mutableState5 = (MutableState)this.slot4;
                final MutableState mutableState6 = (MutableState)this.slot5;
                final NavHostController homeViewModel2 = (NavHostController)this.slot6;
                final State state = (MutableState)this.slot7;
                final MutableState mutableState7 = (MutableState)this.slot8;
                final CoroutineScope coroutineScope2 = (CoroutineScope)this.slot9;
                // The mode switcher is always the first item; string keys keep each item's
                // identity stable as later items appear or vanish.
                lazyListScope.item("mode_switcher", null, (Function3) ComposableLambdaKt.composableLambdaInstance(904434937, true, new MagiskSettingsContent(mutableState2, mutableState3, mutableState4, mutableState5, 5)));
                // The reboot warning appears only when slot5's state holds true; the value is
                // unboxed, so a null state value throws NullPointerException.
                if ((boolean)mutableState6.getValue()) {
                    lazyListScope.item("reboot_warning", null, (Function3) ComposableSingletons.lambdaB);
                }
                // The action slot is added only while slot1's state is true.
                if ((boolean)mutableState2.getValue()) {
                    lazyListScope.item("action_slot", null, (Function3) ComposableLambdaKt.composableLambdaInstance(591464039, true, new ActionSlotContent(homeViewModel2, mutableState3, mutableState6)));
                }
                // The same slot1 check guards the header and the list section, which come after
                // the action slot in item order.
                if ((boolean)mutableState2.getValue()) {
                    lazyListScope.item("list_header", null, (Function3) ComposableSingletons.lambdaC);
                    // While slot7's state is true only the loading item shows; the list in slot8
                    // is consulted only when loading is false.
                    if ((boolean)state.getValue()) {
                        lazyListScope.item("loading", null, (Function3) ComposableSingletons.lambdaD);
                    }
                    else if (((List)mutableState7.getValue()).isEmpty()) {
                        // An empty list gives a single placeholder item instead of module rows.
                        lazyListScope.item("empty_list", null, (Function3) ComposableSingletons.lambdaE);
                    }
                    else {
                        // The list is read once, and that same instance drives the count, keys,
                        // content types and row content.
                        final List list = (List)mutableState7.getValue();
                        final ModuleLambdaMapper mapper = new ModuleLambdaMapper(3);
                        // Keys come from a ListItemMapper built with the mapper and the list,
                        // content types from a second ListItemMapper; each row also gets the
                        // coroutine scope and the list state.
                        lazyListScope.items(list.size(), new ListItemMapper(11, mapper, list), new ListItemMapper(list, 14), (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new LazyModuleItemContent(list, coroutineScope2, mutableState7, 2)));
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
