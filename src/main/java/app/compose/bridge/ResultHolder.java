package app.compose.bridge;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.BottomSheetScaffoldState;
import androidx.compose.material3.ButtonGroupKt;
import androidx.compose.material3.ButtonGroupMenuState;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;

import com.topjohnwu.magisk.core.data.SuLogDatabase_Impl;
import com.topjohnwu.magisk.core.download.Subject;
import com.topjohnwu.magisk.core.model.module.LocalModule;
import com.topjohnwu.magisk.ui.MainActivityCompose;
import com.topjohnwu.magisk.ui.webui.WebUIActivity;

import fa.j0_2;
import fa.z0_2;

import app.ui.lambda.DatabaseOpenHelper;
import app.ui.lambda.DatabaseOpenRequest;
import app.ui.lambda.OptionsHolder;

import app.ui.anim.AnimatedState;
import app.ui.anim.ModuleRefreshEffect;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import s9.e0_2;

/**
 * Function0 whose invoke() runs one of many bodies picked by kind. Each kind casts target to its
 * own type, so a target that does not match its kind fails with ClassCastException.
 */
public final class ResultHolder implements Function0 {
    public final int kind;
    public final Object target;

    public ResultHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    // Kinds 0 to 28 each have a case; any other value, negative ones included,
                    // falls to the DrawerState default.
                    return Recomposer.d((Recomposer) this.target);
                case 1:
                    {
                        DatabaseOpenRequest request = (DatabaseOpenRequest) this.target;
                        Context context = request.context;
                        String name = request.name;
                        // The holder is created with a null target and handed to the helper
                        // together with the request's handler.
                        OptionsHolder holder = new OptionsHolder();
                        holder.target = null;
                        d6.d_2 handler = request.handler;
                        SQLiteOpenHelper helper = new DatabaseOpenHelper(context, name, holder, handler);
                        // Write-ahead logging is set on the helper before it is returned, so it
                        // applies from the first open onward.
                        helper.setWriteAheadLoggingEnabled(request.writeAheadLogging);
                        return helper;
                    }
                case 2:
                    return WebUIActivity.getWebUiHost((WebUIActivity) this.target);
                case 3:
                    {
                        ba.d_2 serializer = (ba.d_2) this.target;
                        da.g_2 descriptor = ta.g_2.l("kotlinx.serialization.Polymorphic", da.c_2.c,
                                new da.f_2[0], new BuilderLambda(serializer, 10));
                        n9.c_2 baseClass = (n9.c_2) serializer.b;
                        return new da.b_2(descriptor, baseClass);
                    }
                case 4:
                    // Reads only the first element; an empty list throws
                    // IndexOutOfBoundsException.
                    return ((j0_2) (n9.p_2) ((ArrayList) this.target).get(0)).b();
                case 5:
                    {
                        da.g_2 descriptor = (da.g_2) this.target;
                        return z0_2.d(descriptor, descriptor.j);
                    }
                case 6:
                    return SaveableStateRegistryWrapper.a((SaveableStateRegistryWrapper) this.target);
                case 7:
                    return SuLogDatabase_Impl.resolve((SuLogDatabase_Impl) this.target);
                case 8:
                    return SnapshotStateObserver.b((SnapshotStateObserver) this.target);
                case 9:
                    return Subject.App.resolve((Subject.App) this.target);
                case 10:
                    return Subject.Module.resolve((Subject.Module) this.target);
                case 11:
                    {
                        String route = (String) this.target;
                        return new g4.r_2(route);
                    }
                case 12:
                    return (s5.h_2) ((AnimatedState) this.target).requestState.getValue();
                case 13:
                    return k5.d_2.a((k5.d_2) this.target);
                case 14:
                    return LocalModule.resolve((LocalModule) this.target);
                case 15:
                    ((Runnable) this.target).run();
                    return Unit.INSTANCE;
                case 16:
                    // A checked exception from call() leaves through sneakyThrow unchanged.
                    return ((Callable) this.target).call();
                case 17:
                    // Returns the stored object itself, with no copy or cast.
                    return this.target;
                case 18:
                    return ((e3.b_2) this.target).k(":memory:");
                case 19:
                    {
                        p4.n_2 task = (p4.n_2) this.target;
                        return task.m.k(task.n);
                    }
                case 20:
                    {
                        MainActivityCompose activity = (MainActivityCompose) this.target;
                        // stubChecked is reset to false before the refresh effect is launched.
                        activity.stubChecked.setValue(Boolean.FALSE);
                        e0_2.v(z3.j0_2.f(activity), null, null, new ModuleRefreshEffect(activity, null, 3), 3);
                        return Unit.INSTANCE;
                    }
                case 21:
                    {
                        pa.p_2 connection = (pa.p_2) this.target;
                        try {
                            // An IOException here does not escape. It goes to f(2, 2, e), and Unit
                            // is returned either way.
                            connection.I.M(2, 0, false);
                        } catch (IOException e) {
                            connection.f(2, 2, e);
                        }
                        return Unit.INSTANCE;
                    }
                case 22:
                    {
                        Object[] elements = (Object[]) this.target;
                        return new da.h_2(elements, 3);
                    }
                case 23:
                    {
                        t4.g_2 owner = (t4.g_2) this.target;
                        // The observer is given the owner itself and kind 0.
                        owner.getLifecycle().a(new t4.b_2(owner, 0));
                        return Unit.INSTANCE;
                    }
                case 24:
                    return BottomSheetScaffoldKt.b((BottomSheetScaffoldState) this.target);
                case 25:
                    return ButtonGroupKt.j((ButtonGroupMenuState) this.target);
                case 26:
                    return DatePickerColors.a((DatePickerColors) this.target);
                case 27:
                    return DatePickerKt.f0((LazyListState) this.target);
                case 28:
                    return DefaultTwoRowsTopAppBarOverride.k((TwoRowsTopAppBarOverrideScope) this.target);
                default:
                    return DrawerState.c((DrawerState) this.target);
            }
        } catch (Throwable throwable) {
            // Rethrows the original throwable unwrapped, checked ones included, so callers see the
            // real exception type.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception pass without a throws clause. The declared
        // return type only lets call sites write "throw".
        throw (T) thrown;
    }
}
