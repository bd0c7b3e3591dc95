/*
 * Coroutine body with two modes chosen by the integer passed in. Mode 0 takes a coroutine scope
 * and launches a loader on the IO dispatcher that receives the show-system, hidden-UID and apps
 * states. Mode 1 takes a Context, reads the installed apps, filters and labels them, and writes
 * the sorted list into the apps state. Neither branch suspends, so each run finishes in one call
 * to invokeSuspend.
 */
package app.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.topjohnwu.magisk.core.ktx.XAndroidKt;

import kotlin.coroutines.Continuation;

import app.ui.about.LogLoader;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import ui.superuser.ColorPickerKt;
import ui.superuser.LabelComparator;
import ui.superuser.SelectableApp;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LoadAppsSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState appsState;
    public final MutableState hiddenUidsState;
    public final MutableState showSystemState;
    /**
     * Holds a CoroutineScope in mode 0 and a Context in mode 1; create and invokeSuspend cast it
     * according to rawSwitch.
     */
    public final Object arg;
    public final int rawSwitch;

    public LoadAppsSuspend(Object obj, MutableState showSystemState, MutableState hiddenUidsState, MutableState appsState, Continuation continuation, int i) {
        super(2, continuation);
        this.rawSwitch = i;
        this.arg = obj;
        this.showSystemState = showSystemState;
        this.hiddenUidsState = hiddenUidsState;
        this.appsState = appsState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.rawSwitch) {
            case 0:
                return new LoadAppsSuspend((CoroutineScope) this.arg, this.showSystemState, this.hiddenUidsState, this.appsState, continuation, 0);
            default:
                return new LoadAppsSuspend((Context) this.arg, this.showSystemState, this.hiddenUidsState, this.appsState, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        switch (this.rawSwitch) {
            case 0:
                LoadAppsSuspend scopeTask = (LoadAppsSuspend) create((CoroutineScope) obj, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                scopeTask.invokeSuspend(unit);
                return unit;
            default:
                LoadAppsSuspend contextTask = (LoadAppsSuspend) create((CoroutineScope) obj, (Continuation) continuation);
                Unit result = Unit.INSTANCE;
                contextTask.invokeSuspend(result);
                return result;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SelectableApp selectableApp;
        switch (this.rawSwitch) {
            case 0:
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.arg;
                CoroutineDispatcher coroutineContext = Dispatchers.getIO();
                MutableState mutableState = this.appsState;
                // The loader is built inside the launched block, so its construction and loading
                // run in the launched coroutine on the IO dispatcher.
                BuildersKt.launch(coroutineScope, coroutineContext, CoroutineStart.DEFAULT, (Function2) (scope, cont) -> new LogLoader(2, this.showSystemState, this.hiddenUidsState, mutableState).load((Continuation) cont));
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                Context context = (Context) this.arg;
                PackageManager packageManager = context.getPackageManager();
                MutableState targetState = this.appsState;
                // Flag 128 is PackageManager.GET_META_DATA, so each ApplicationInfo comes with its
                // metadata bundle.
                List installedApplications = packageManager.getInstalledApplications(128);
                ArrayList filteredApps = new ArrayList();
                Iterator it = installedApplications.iterator();
                while (it.hasNext()) {
                    // Flag bit 1 is ApplicationInfo.FLAG_SYSTEM. With show-system off, an app
                    // whose flags are 0x81 is dropped and one with 0x80 is kept.
                    ApplicationInfo applicationInfo = (ApplicationInfo) it.next();
                    // Skip this app itself, and system apps unless they are to be shown
                    if (!Intrinsics.areEqual(applicationInfo.packageName, context.getPackageName()) && (ColorPickerKt.getBoolean(this.showSystemState) || (applicationInfo.flags & 1) == 0)) {
                        filteredApps.add(applicationInfo);
                    }
                }
                State state = this.hiddenUidsState;
                ArrayList selectableApps = new ArrayList();
                for (Object appObject : filteredApps) {
                    ApplicationInfo candidate = (ApplicationInfo) appObject;
                    try {
                        int uid = candidate.uid;
                        // UIDs in the hidden set are skipped. The boxed Integer matches a set
                        // entry by equals, so a hidden set of {10123} drops an app with uid 10123.
                        if (!((Set) state.getValue()).contains(new Integer(uid))) {
                            String packageName = candidate.packageName;
                            String label = XAndroidKt.getLabel(candidate, packageManager);
                            selectableApp = new SelectableApp(uid, packageName, label);
                        } else {
                            selectableApp = null;
                        }
                    } catch (Exception unused) {
                        selectableApp = null;
                    }
                    if (selectableApp != null) {
                        selectableApps.add(selectableApp);
                    }
                }
                // The list is sorted with the LabelComparator instance before publishing, and the
                // state is written once with the finished list.
                List sorted = CollectionsKt.sortedWith(selectableApps, new LabelComparator(1));
                targetState.setValue(sorted);
                return Unit.INSTANCE;
        }
    }
}
