/*
 * Single-argument lambda whose five stored values mean different things per mode. Mode 0 registers
 * an activity-result launcher inside a DisposableEffect, mode 1 installs an intent with the URIs
 * queued up to it, and mode 2 forwards to a date picker helper. Mode 3 adds module rows to a
 * LazyList, and any other mode attaches a lifecycle observer. Each branch casts the stored values
 * to the types it expects, so the constructor's argument order must match the mode.
 */
package app.task;

import android.content.Context;
import android.os.Bundle;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.internal.CalendarMonth;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.lifecycle.LifecycleOwner;

import app.launcher.ActivityLauncher;
import app.launcher.LifecycleObserverLambda;

import app.contract.LaunchOptions;

import navigation.MainIntentHolder;

import app.tasks.EffectDisposer;

import java.util.ArrayList;
import java.util.List;

import app.session.InstallSession;

import app.calendar.CalendarState;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

import ui.flash.ListItemMapper;

import app.keys.ItemKeyMapper;

import ui.superuser.ModuleLambdaMapper;

import ui.superuser.ProcessItemContent;

import webui.tasks.InputContentCallback;

public final class LambdaDispatcher implements Function1 {
    /**
     * Any value outside 0 to 3 selects the lifecycle observer branch.
     */
    public final int mode;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;

    public LambdaDispatcher(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, int mode) {
        this.mode = mode;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.mode) {
            case 0:
                LauncherHolder holder = (LauncherHolder) this.arg1;
                ActivityLauncher launcher = (ActivityLauncher) this.arg2;
                String key = (String) this.arg3;
                LaunchOptions options = (LaunchOptions) this.arg4;
                State onFail = (State) this.arg5;
                DisposableEffectScope scope = (DisposableEffectScope) arg;
                // The registered launcher is kept in the holder, where LauncherResultCallback
                // reads it on each launch. The returned DisposeHandle, in mode 0, unregisters it
                // when the effect is disposed.
                holder.launcher = launcher.register(key, options, new InputContentCallback(onFail, 1));
                return new DisposeHandle(holder, 0);
            case 1:
                Ref.BooleanRef installer = (Ref.BooleanRef) this.arg1;
                ArrayList uriList = (ArrayList) this.arg2;
                Ref.IntRef nextUriSource = (Ref.IntRef) this.arg3;
                InstallSession consumer = (InstallSession) this.arg4;
                Bundle options2 = (Bundle) this.arg5;
                MainIntentHolder item = (MainIntentHolder) arg;

                // The shared flag is set even when the item is not found in the list.
                installer.element = true;
                List uris;
                // indexOf compares by equals and returns the first occurrence, so duplicate
                // entries resolve to the earliest copy.
                int index = uriList.indexOf(item);

                // Take the entries after the last match, up to and including this one
                if (index != -1) {
                    // Example: with list [a, b, c, d] and the cursor at 0, item c has index 2,
                    // giving [a, b, c] and moving the cursor to 3. Item d then gives [d] and a
                    // cursor of 4. An index below the cursor minus one makes subList throw, and
                    // the result is a view backed by uriList.
                    uris = uriList.subList(nextUriSource.element, index + 1);
                    nextUriSource.element = index + 1;
                } else {
                    // An item that is not in the list gets no URIs and leaves the cursor where it
                    // is.
                    uris = EmptyList.INSTANCE;
                }

                consumer.install(item.intent, options2, item, uris);
                return Unit.INSTANCE;
            case 2:
                CoroutineScope dateScope = (CoroutineScope) this.arg1;
                MutableState displayedMonth = (MutableState) this.arg2;
                LazyListState listState = (LazyListState) this.arg3;
                CalendarState weekdays = (CalendarState) this.arg4;
                CalendarMonth state = (CalendarMonth) this.arg5;
                Integer index2 = (Integer) arg;
                // Passes the list index and the stored date picker state to the helper and returns
                // its result.
                return DatePickerKt.C(dateScope, displayedMonth, listState, weekdays, state, index2);
            case 3:
                List installedContentFourthOptions = (List) this.arg1;
                Context context = (Context) this.arg2;
                CoroutineScope coroutineScope = (CoroutineScope) this.arg3;
                MutableState expandedModuleId = (MutableState) this.arg4;
                MutableState expandedOptionModuleId = (MutableState) this.arg5;
                LazyListScope scope2 = (LazyListScope) arg;
                // Adds one row per entry in the list at the time this runs. Keys and content types
                // are derived from the same list, and each row's content captures the shared
                // expansion states.
                ModuleLambdaMapper keyItemCount = new ModuleLambdaMapper(1);
                scope2.items(
                        installedContentFourthOptions.size(),
                        new ItemKeyMapper(4, keyItemCount, installedContentFourthOptions),
                        new ListItemMapper(installedContentFourthOptions, 10),
                        ComposableLambdaKt.composableLambdaInstance(-632812321, true, new ProcessItemContent(
                            installedContentFourthOptions, context, coroutineScope, expandedModuleId, expandedOptionModuleId
                        ))
                );
                return Unit.INSTANCE;
            default:
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.arg1;
                CoroutineScope scope3 = (CoroutineScope) this.arg2;
                Context context2 = (Context) this.arg3;
                MutableState expandedState = (MutableState) this.arg4;
                MutableState onOptionSelected = (MutableState) this.arg5;
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) arg;
                final LifecycleObserverLambda observer = new LifecycleObserverLambda(
                    scope3, context2, expandedState, onOptionSelected, 1
                );
                // The observer is added here and handed, with its owner, to the EffectDisposer
                // returned as the effect's cleanup.
                lifecycleOwner.getLifecycle().addObserver(observer);
                return new EffectDisposer(3, lifecycleOwner, observer);
        }
    }
}
