package app.compose.bridge;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.ButtonGroupKt;
import androidx.compose.material3.ButtonGroupMenuState;
import androidx.compose.material3.ClickableAppBarItem;
import androidx.compose.material3.ClickableButtonGroupItem;
import androidx.compose.material3.DefaultModalWideNavigationRailOverride;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.DrawerValue;
import androidx.compose.material3.ModalWideNavigationRailOverrideScope;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.material3.ToggleableAppBarItem;
import androidx.compose.material3.ToggleableButtonGroupItem;
import androidx.compose.material3.WideNavigationRailStateKt;
import androidx.compose.material3.WideNavigationRailValue;
import androidx.compose.material3.internal.AnchoredDraggableState;
import androidx.compose.material3.internal.AnimatedShapeKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.tooling.CompositionErrorContextImpl;

import app.ui.anim.ModuleRefreshEffect;

import b.g_2;
import b.t_2;

import app.ui.compose2.MainActivityComposeKt;

import f9.a_2;
import f9.c_2;

import navigation.a0_2;
import navigation.i_2;
import navigation.l_2;

import app.tasks.s_2;

import install.InstallContextJob;
import ui.install.InstallMethod;
import ui.install.InstallViewModel;

import io.github.x0eg0.magisk.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import app.ui.module.ModulesKt;

import pa.b0_2;

import s.v0_2;

import s9.c0_2;
import s9.o0_2;

import app.channel.f_2;

import v9.x0_2;

import z3.j0_2;

/**
 * Deferred call with two untyped arguments; kind picks the branch and each argument's required
 * type. Kind 9 runs applySettings, which queues a kind 10 action; any kind outside 0 to 28 reaches
 * the animated-shape branch.
 */
public final class CompositionAction implements a_2 {
    public final int kind;
    public final Object arg0;
    public final Object arg1;

    public CompositionAction(int kind, Object arg0, Object arg1) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    /**
     * Always builds a kind 3 action, which trims navGraph's back stack to the entries before
     * mainInfo.
     */
    public CompositionAction(l_2 navGraph, i_2 mainInfo, boolean synchronous) {
        this.kind = 3;
        this.arg0 = navGraph;
        this.arg1 = mainInfo;
    }

    /** Merges the received settings into the connection's and widens every open stream's window. */
    private Object applySettings() {
        pa.o_2 reader = (pa.o_2) arg0;
        b0_2 settings = (b0_2) arg1;
        g9.e0_2 newSettings = new g9.e0_2();
        pa.p_2 connection = (pa.p_2) reader.o;
        int i;
        long delta;
        pa.x_2[] streams;
        // Locks are taken as connection.I, then the connection; other code taking both must use
        // the same order or the two can deadlock. connection.I.f runs still holding connection.I
        // but outside the connection lock.
        synchronized (connection.I) {
            synchronized (connection) {
                b0_2 previous = connection.D;
                b0_2 merged = new b0_2();
                i = 0;
                // Only bits 0 to 9 of each mask are copied; previous values are written first and
                // received ones last for a bit both share. E.g. previous mask 0b0011 and received
                // 0b0110 write bits 0 and 1 from previous, then bits 1 and 2 from received.
                for (int bit = 0; bit < 10; bit++) {
                    if ((1 << bit & previous.a) != 0) {
                        merged.b(bit, previous.b[bit]);
                    }
                }
                for (int bit = 0; bit < 10; bit++) {
                    if ((1 << bit & settings.a) != 0) {
                        merged.b(bit, settings.b[bit]);
                    }
                }
                newSettings.m = merged;
                // merged.a() is widened to long before subtracting, so a large change cannot
                // overflow int. E.g. a() going from 65535 to 131071 gives delta 65536, added to
                // every open stream's q.
                delta = (long) merged.a() - previous.a();
                // Open streams are copied into an array under the lock so they can be adjusted
                // after it is released; with delta 0 or no open stream nothing is copied.
                if (delta != 0L && !connection.n.isEmpty()) {
                    streams = (pa.x_2[]) connection.n.values().toArray(new pa.x_2[0]);
                } else {
                    streams = null;
                }
                // connection.D is replaced before the kind 10 callback is queued, so the callback
                // and later readers see the merged settings.
                connection.D = (b0_2) newSettings.m;
                la.b_2.c(connection.v, connection.o + " onSettings", new CompositionAction(10, connection, newSettings));
            }
            try {
                connection.I.f((b0_2) newSettings.m);
            } catch (IOException e) {
                // A failure from connection.I.f goes to connection.f(2, 2, e) and is not rethrown,
                // so stream windows are still adjusted below.
                connection.f(2, 2, e);
            }
        }
        // Each stream's q changes under that stream's own monitor, outside the connection locks;
        // waiters are woken only when delta is positive.
        if (streams != null) {
            int length = streams.length;
            // i was zeroed inside the lock and is reused here as the array index.
            while (i < length) {
                pa.x_2 stream = streams[i];
                synchronized (stream) {
                    stream.q += delta;
                    if (delta > 0L) {
                        stream.notifyAll();
                    }
                    i++;
                }
            }
        }
        return r8.x_2.a;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                return ComposerImpl.a((ComposerImpl) arg0, (MovableContentStateReference) arg1);
            }
            case 1: {
                return Recomposer.b((v0_2) arg0, (ControlledComposition) arg1);
            }
            case 2: {
                ba.d_2 arg0 = (ba.d_2)this.arg0;
                String arg1 = (String)this.arg1;
                Enum[] enums = (Enum[])arg0.b;
                // One element per enum constant, added by name() in array order; an empty array
                // gives a descriptor with no elements.
                fa.x_2 descriptor = new fa.x_2(arg1, enums.length);
                int i = 0;
                for (int length = enums.length; i < length; i++) {
                    Enum entry = enums[i];
                    descriptor.i(entry.name());
                }
                return descriptor;
            }
            case 3: {
                l_2 arg0 = (l_2)this.arg0;
                i_2 arg1 = (i_2)this.arg1;
                // Under arg0.a, keeps the entries before the first one for which g9.o_2.b(entry,
                // arg1) is true; with no match the whole stack is kept. E.g. [A, B, C] matching at
                // B becomes [A].
                synchronized (arg0.a) {
                    x0_2 backStack = arg0.b;
                    Iterable iterable = (Iterable)backStack.getValue();
                    ArrayList arrayList = new ArrayList();
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        Object obj = it.next();
                        i_2 entry = (i_2)obj;
                        if (g9.o_2.b(entry, arg1)) {
                            break;
                        }
                        arrayList.add(obj);
                    }
                    backStack.getClass();
                    backStack.j(null, arrayList);
                }
                return r8.x_2.a;
            }
            case 4: {
                s_2 arg0 = (s_2)this.arg0;
                i_2 arg1 = (i_2)this.arg1;
                arg0.e(arg1, false);
                return r8.x_2.a;
            }
            case 5: {
                CompositionErrorContextImpl arg0 = (CompositionErrorContextImpl)this.arg0;
                Object arg1 = this.arg1;
                return CompositionErrorContextImpl.a(arg0, arg1);
            }
            case 6: {
                c0_2 arg0 = (c0_2)this.arg0;
                t_2 arg1 = (t_2)this.arg1;
                s9.e0_2.v(arg0, null, null, new ModuleRefreshEffect(arg1, null, 4), 3);
                return r8.x_2.a;
            }
            case 7: {
                z3.p_2 arg0 = (z3.p_2)this.arg0;
                g_2 arg1 = (g_2)this.arg1;
                arg0.c(arg1);
                return r8.x_2.a;
            }
            case 8: {
                pa.p_2 arg0 = (pa.p_2)this.arg0;
                pa.x_2 arg1 = (pa.x_2)this.arg1;
                try {
                    // Lets the compiler accept the IOException the listener may throw.
                    if (false) {
                        throw (IOException) null;
                    }
                    // An IOException from the listener is logged, then arg1.d(2, e) runs; an
                    // IOException from that call is ignored.
                    arg0.m.b(arg1);
                } catch (IOException e) {
                    sa.d_2 logger = sa.d_2.a;
                    sa.d_2.a.h("Http2Connection.Listener failure for " + arg0.o, 4, e);
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        arg1.d(2, e);
                    } catch (IOException ignored) {}
                }
                return r8.x_2.a;
            }
            case 9: {
                return applySettings();
            }
            case 10: {
                pa.p_2 arg0 = (pa.p_2)this.arg0;
                g9.e0_2 newSettings = (g9.e0_2)this.arg1;
                arg0.m.a((b0_2) newSettings.m);
                return r8.x_2.a;
            }
            case 11: {
                Context ctx = (Context)this.arg0;
                a0_2 vm = (a0_2)this.arg1;
                long now = System.currentTimeMillis();
                long launch = MainActivityComposeKt.launchKey;
                long elapsed = now - launch;
                // Install opens only once 3000 ms have passed since launchKey; a launchKey of 0 or
                // below skips the wait. Seconds left round up, e.g. 1200 ms elapsed gives 1800 /
                // 1000 + 1 = 2.
                if (launch > 0 && elapsed < 3000L) {
                    long secs = (3000L - elapsed) / 1000 + 1;
                    Toast.makeText(
                        ctx,
                        ctx.getString(R.string.home_install_wait_toast, secs),
                        Toast.LENGTH_SHORT
                    ).show();
                } else {
                    a0_2.c(vm, "install");
                }
                return r8.x_2.a;
            }
            case 12: {
                InstallViewModel vm = (InstallViewModel)this.arg0;
                MutableState state = (MutableState)this.arg1;
                // Only the flag and the logs are reset here.
                state.setValue(false);
                vm.logs.clear();
                return r8.x_2.a;
            }
            case 13: {
                InstallViewModel vm = (InstallViewModel)this.arg0;
                Context ctx = (Context)this.arg1;
                c0_2 scope = j0_2.g(vm);
                s9.e0_2.v(scope, o0_2.c, null, new InstallContextJob(vm, ctx, null), 2);
                return r8.x_2.a;
            }
            case 14: {
                c_2 cb = (c_2)this.arg0;
                InstallMethod method = (InstallMethod)this.arg1;
                cb.invoke(method);
                return r8.x_2.a;
            }
            case 15: {
                AnimationSpec arg0 = (AnimationSpec)this.arg0;
                State state = (State)this.arg1;
                return ButtonGroupKt.a(arg0, state);
            }
            case 16: {
                ClickableAppBarItem arg0 = (ClickableAppBarItem)this.arg0;
                AppBarMenuState arg1 = (AppBarMenuState)this.arg1;
                return ClickableAppBarItem.d(arg0, arg1);
            }
            case 17: {
                ClickableButtonGroupItem arg0 = (ClickableButtonGroupItem)this.arg0;
                ButtonGroupMenuState arg1 = (ButtonGroupMenuState)this.arg1;
                return ClickableButtonGroupItem.a(arg0, arg1);
            }
            case 18: {
                f_2 arg0 = (f_2)this.arg0;
                ModalWideNavigationRailOverrideScope arg1 = (ModalWideNavigationRailOverrideScope)this.arg1;
                return DefaultModalWideNavigationRailOverride.i(arg0, arg1);
            }
            case 19: {
                c0_2 arg0 = (c0_2)this.arg0;
                ModalWideNavigationRailOverrideScope arg1 = (ModalWideNavigationRailOverrideScope)this.arg1;
                return DefaultModalWideNavigationRailOverride.j(arg0, arg1);
            }
            case 20: {
                c0_2 arg0 = (c0_2)this.arg0;
                Animatable arg1 = (Animatable)this.arg1;
                return DefaultModalWideNavigationRailOverride.e(arg0, arg1);
            }
            case 21: {
                DrawerValue arg0 = (DrawerValue)this.arg0;
                c_2 arg1 = (c_2)this.arg1;
                return NavigationDrawerKt.w(arg0, arg1);
            }
            case 22: {
                DrawerState arg0 = (DrawerState)this.arg0;
                MutableFloatState arg1 = (MutableFloatState)this.arg1;
                return NavigationDrawerKt.M(arg0, arg1);
            }
            case 23: {
                SwipeToDismissBoxValue arg0 = (SwipeToDismissBoxValue)this.arg0;
                c_2 arg1 = (c_2)this.arg1;
                return SwipeToDismissBoxKt.f(arg0, arg1);
            }
            case 24: {
                ToggleableAppBarItem arg0 = (ToggleableAppBarItem)this.arg0;
                AppBarMenuState arg1 = (AppBarMenuState)this.arg1;
                return ToggleableAppBarItem.c(arg0, arg1);
            }
            case 25: {
                ToggleableButtonGroupItem arg0 = (ToggleableButtonGroupItem)this.arg0;
                ButtonGroupMenuState arg1 = (ButtonGroupMenuState)this.arg1;
                return ToggleableButtonGroupItem.c(arg0, arg1);
            }
            case 26: {
                WideNavigationRailValue arg0 = (WideNavigationRailValue)this.arg0;
                FiniteAnimationSpec arg1 = (FiniteAnimationSpec)this.arg1;
                return WideNavigationRailStateKt.a(arg0, arg1);
            }
            case 27: {
                c_2 arg0 = (c_2)this.arg0;
                MutableState arg1 = (MutableState)this.arg1;
                // Flips the boolean held by arg1 and passes the stored Boolean to arg0, so arg0
                // always gets the new value.
                arg1.setValue(!ModulesKt.readBoolean(arg1));
                Object result = arg1.getValue();
                Boolean b = (Boolean)result;
                b.booleanValue();
                arg0.invoke(result);
                return r8.x_2.a;
            }
            case 28: {
                AnchoredDraggableState arg0 = (AnchoredDraggableState)this.arg0;
                Object arg1 = this.arg1;
                return AnchoredDraggableState.e(arg0, arg1);
            }
            default: {
                f_2 arg0 = (f_2)this.arg0;
                RoundedCornerShape arg1 = (RoundedCornerShape)this.arg1;
                return AnimatedShapeKt.a(arg0, arg1);
            }
        }
    }
}
