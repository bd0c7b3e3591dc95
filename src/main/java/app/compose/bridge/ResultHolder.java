/*
 * Wraps a deferred action as a Kotlin Function0. The constructor stores a target and a kind code,
 * and invoke switches on the kind to decide how the target is used. Most kinds hand the target to
 * ComposeCallsKt.libraryInternal and return its result. Others run a Runnable or Callable, return
 * the target itself, build a DAO over a database, or launch a coroutine for an activity. Since
 * Function0 declares no exceptions, any throwable leaves invoke unchanged through sneakyThrow.
 */
package app.compose.bridge;

import android.content.Context;


import com.topjohnwu.magisk.core.data.SuLogDao_Impl;
import com.topjohnwu.magisk.core.data.SuLogDatabase_Impl;
import com.topjohnwu.magisk.ui.MainActivityCompose;

import app.ui.anim.ModuleRefreshEffect;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class ResultHolder implements Function0 {
    /**
     * Fixed at construction. Values 0 to 28 each have their own case, and any other value takes
     * the default branch.
     */
    public final int kind;
    /**
     * Its expected runtime type depends on kind. A mismatch appears as ClassCastException only
     * when invoke runs, not when the holder is built.
     */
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
                    return app.compose.ComposeCallsKt.libraryInternal(this.target);
                case 1:
                    {
                        // One request feeds several calls. Its context, name and handler are read
                        // out separately, and a fresh holder is prepared with null. The helper
                        // built from all four is then applied back to the request before it is
                        // returned.
                        Object request = this.target;
                        Context context = (Context) app.compose.ComposeCallsKt.libraryInternal(request);
                        String name = (String) app.compose.ComposeCallsKt.libraryInternal(request);
                        Object holder = app.compose.ComposeCallsKt.libraryInternal();
                        app.compose.ComposeCallsKt.libraryInternal(holder, null);
                        Object handler = app.compose.ComposeCallsKt.libraryInternal(request);
                        Object helper = app.compose.ComposeCallsKt.libraryInternal(context, name, holder, handler);
                        app.compose.ComposeCallsKt.libraryInternal(helper, request);
                        return helper;
                    }
                case 2:
                    return app.compose.ComposeCallsKt.libraryInternal(this.target);
                case 3:
                    {
                        Object serializer = this.target;
                        // The descriptor is created from a fixed serial name, an empty array and
                        // the serializer, and is then combined with the value read as baseClass.
                        Object descriptor = app.compose.ComposeCallsKt.libraryInternal("kotlinx.serialization.Polymorphic", null,
                                new Object[0], serializer);
                        Object baseClass = app.compose.ComposeCallsKt.libraryInternal(serializer);
                        return app.compose.ComposeCallsKt.libraryInternal(descriptor, baseClass);
                    }
                case 4:
                    // Only the first element is used. An empty list throws
                    // IndexOutOfBoundsException, which leaves through the catch below.
                    return app.compose.ComposeCallsKt.libraryInternal(((ArrayList) this.target).get(0));
                case 5:
                    {
                        Object descriptor = this.target;
                        return app.compose.ComposeCallsKt.libraryInternal(descriptor);
                    }
                case 6:
                    return app.compose.ComposeCallsKt.libraryInternal(this.target);
                case 7:
                    // A new DAO is built on every invoke; nothing is cached here.
                    return new SuLogDao_Impl((SuLogDatabase_Impl) this.target);
                case 8:
                    return app.compose.ComposeCallsKt.libraryInternal(this.target);
                case 9:
                    return app.compose.ComposeCallsKt.libraryInternal(this.target);
                case 10:
                    return app.compose.ComposeCallsKt.libraryInternal(this.target);
                case 11:
                    {
                        String route = (String) this.target;
                        return app.compose.ComposeCallsKt.libraryInternal(route);
                    }
                case 12:
                    return app.compose.ComposeCallsKt.libraryInternal(this.target);
                case 13:
                    return app.compose.ComposeCallsKt.libraryInternal(this.target);
                case 14:
                    return app.compose.ComposeCallsKt.libraryInternal(this.target);
                case 15:
                    ((Runnable) this.target).run();
                    return Unit.INSTANCE;
                case 16:
                    return ((Callable) this.target).call();
                case 17:
                    // Returns the target as is, which makes this holder a constant supplier.
                    return this.target;
                case 18:
                    // This is the same fixed name that OptionsHolder.k accepts when its helper has
                    // no database name configured.
                    return app.compose.ComposeCallsKt.libraryInternal(this.target, ":memory:");
                case 19:
                    {
                        Object task = this.target;
                        return app.compose.ComposeCallsKt.libraryInternal(task);
                    }
                case 20:
                    {
                        MainActivityCompose activity = (MainActivityCompose) this.target;
                        // The flag is cleared before the coroutine starts, so observers see false
                        // first. The coroutine runs in the activity's lifecycle scope and is
                        // cancelled along with it.
                        activity.stubChecked.setValue(Boolean.FALSE);
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ModuleRefreshEffect(activity, null, 3));
                        return Unit.INSTANCE;
                    }
                case 21:
                    {
                        Object connection = this.target;
                        try {
                            // An exception here does not escape, and Unit is returned either way.
                            app.compose.ComposeCallsKt.libraryInternal(connection, 2, 0, false);
                        } catch (RuntimeException e) {
                            app.compose.ComposeCallsKt.libraryInternal(connection, 2, 2, e);
                        }
                        return Unit.INSTANCE;
                    }
                case 22:
                    {
                        Object[] elements = (Object[]) this.target;
                        return app.compose.ComposeCallsKt.libraryInternal(elements, 3);
                    }
                case 23:
                    {
                        Object owner = this.target;
                        app.compose.ComposeCallsKt.libraryInternal(owner, 0);
                        return Unit.INSTANCE;
                    }
                case 24:
                    return app.compose.ComposeCallsKt.libraryInternal(this.target);
                case 25:
                    return app.compose.ComposeCallsKt.libraryInternal(this.target);
                case 26:
                    return app.compose.ComposeCallsKt.libraryInternal(this.target);
                case 27:
                    return app.compose.ComposeCallsKt.libraryInternal(this.target);
                case 28:
                    return app.compose.ComposeCallsKt.libraryInternal(this.target);
                default:
                    return app.compose.ComposeCallsKt.libraryInternal(this.target);
            }
        } catch (Throwable throwable) {
            // The original throwable propagates with its own type and stack trace, unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
