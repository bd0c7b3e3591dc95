/*
 * Adapts a stored target object and a fixed case number into a no-argument Kotlin function. Each
 * invoke switches on caseIndex and either acts on the target itself or hands it to
 * ComposeCallsKt.libraryInternal. Case 13 casts the target to SuRequestActivity and builds a
 * SuRequestHandler from its package manager and the policy database from ServiceLocator. Case 10
 * finishes a ModuleInstallActivity. Every other case, including unlisted numbers through default,
 * goes to libraryInternal. Any throwable from a case is rethrown unchanged through sneakyThrow, so
 * checked exceptions escape invoke without being declared.
 */
package app.ui.compose3;

import android.app.Activity;
import android.content.Context;

import androidx.compose.animation.core.Transition;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.LabelKt;
import androidx.compose.material3.ModalWideNavigationRailState;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SliderState;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.WideNavigationRailStateImpl;
import androidx.compose.material3.internal.PredictiveBackState;
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.material3.pulltorefresh.PullToRefreshState;
import androidx.compose.runtime.MutableIntState;

import app.compose.ComposeCallsKt;

import com.topjohnwu.magisk.core.di.ServiceLocator;
import com.topjohnwu.magisk.core.su.SuRequestHandler;
import com.topjohnwu.magisk.ui.module.ModuleInstallActivity;
import com.topjohnwu.magisk.ui.surequest.SuRequestActivity;

import kotlin.jvm.functions.Function0;


import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

import kotlin.Unit;




/**
 * Dispatches to one of several zero-argument actions, chosen by {@code caseIndex}.
 */
public final class DelegatingFunction implements Function0<Object> {
    /**
     * Fixed at construction and selects the switch branch. Numbers outside 0..13 fall to default,
     * which behaves the same as the library cases.
     */
    public final int caseIndex;
    /**
     * Must be whatever the chosen case expects: a SuRequestActivity for case 13, a
     * ModuleInstallActivity for case 10, and otherwise anything, passed as is to libraryInternal.
     * A wrong type shows up only at invoke time, as a ClassCastException.
     */
    public final Object target;

    public DelegatingFunction(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public Object invoke() {
        try {
            switch (caseIndex) {
                default:
                    // okio's ResourceFileSystem roots (obfuscated h_2, ya.*, za.*, r8.g_2): library-internal.
                    return ComposeCallsKt.libraryInternal(target);
                case 13:
                    {
                        // The cast fails with ClassCastException if target is not a
                        // SuRequestActivity. Viewing it as a Context is all the handler
                        // construction needs.
                        Context context = (SuRequestActivity) target;
                        // A new handler is built on each call, and nothing is cached between
                        // invocations.
                        return new SuRequestHandler(context.getPackageManager(), ServiceLocator.INSTANCE.getPolicyDB());
                    }
                case 12:
                    // lifecycle's SavedStateHandlesVM provider (obfuscated r3.b_2, f4.a_2, c4.f_2): library-internal.
                    return ComposeCallsKt.libraryInternal(target);
                case 11:
                    return ComposeCallsKt.libraryInternal(target); // PullToRefreshDefaults.k
                case 10:
                    {
                        Activity activity = (ModuleInstallActivity) target;
                        activity.finish();
                        // Returning Unit.INSTANCE gives callers the Kotlin Unit result that a
                        // Function0 with no real value is expected to produce.
                        return Unit.INSTANCE;
                    }
                case 9:
                    return ComposeCallsKt.libraryInternal(target); // WideNavigationRailStateImpl.a
                case 8:
                    return ComposeCallsKt.libraryInternal(target); // TextFieldColors.a
                case 7:
                    return ComposeCallsKt.libraryInternal(target); // SliderState.a
                case 6:
                    return ComposeCallsKt.libraryInternal(target); // SheetState.b
                case 5:
                    return ComposeCallsKt.libraryInternal(target); // SearchBarState.a
                case 4:
                    return ComposeCallsKt.libraryInternal(target); // SearchBarKt.h
                case 3:
                    return ComposeCallsKt.libraryInternal(target); // ModalWideNavigationRailState.b
                case 2:
                    return ComposeCallsKt.libraryInternal(target); // LabelKt.d
                case 1:
                    return ComposeCallsKt.libraryInternal(target); // FloatingActionButtonMenuKt.v
                case 0:
                    return ComposeCallsKt.libraryInternal(target); // FloatingActionButtonKt.r
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally. The throw keyword here only tells the compiler
            // that this branch ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not, is thrown
        // as is.
        throw (T) thrown;
    }
}
