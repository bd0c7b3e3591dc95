/*
 * Runs one of six behaviours chosen by mode, using two untyped captured values whose types depend
 * on that mode. Modes 0, 4 and 5 forward to drawing-scope library calls and return their result;
 * modes 2 and 3 add items to a LazyListScope; mode 1 and every unlisted value treat the argument
 * as a Boolean and notify callbacks. The creator must pair each mode with matching first and
 * second objects, since invoke casts them without checking.
 */
package app.ui.compose3;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import com.topjohnwu.magisk.core.repository.OnlineModuleInfo;

import app.ui.compose.ComposeScreenLambda;
import app.ui.compose2.ComposableLambda2;
import app.ui.components.ComposeLambda2;
import app.ui.components.RowContentLambda;

import java.text.SimpleDateFormat;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.flash.ListItemMapper;
import ui.flash.ModuleItemContent;
import ui.superuser.ProcessInfo;

public final class DispatchLambda implements Function1
{
    public final int mode;
    /**
     * Its type depends on mode: a Function2, Shape, Outline, List, OnlineModuleInfo or Function1.
     */
    public final Object first;
    /**
     * Its type depends on mode: a value for the Function2, a ColorProducer, a MutableState, a
     * SimpleDateFormat or a ProcessInfo.
     */
    public final Object second;

    public DispatchLambda(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(final Object o) {
        // Holds the result of modes 0, 4 and 5, which leave the switch through break result and
        // return it at the end.
        Object o2 = null;
        result: {
            switch (this.mode) {
                case 0: {
                    o2 = app.compose.ComposeCallsKt.libraryInternal((Function2)this.first, this.second, (CacheDrawScope)o);
                    break result;
                }
                default: {
                    // Any mode not listed, including unexpected values, passes the ProcessInfo
                    // name and the Boolean to the Function2 in first.
                    final Boolean b = (Boolean)o;
                    // Unboxing throws NullPointerException for a null argument, so the callback is
                    // never reached with null.
                    b.booleanValue();
                    ((Function2)this.first).invoke(((ProcessInfo)this.second).name, b);
                    return Unit.INSTANCE;
                }
                case 5: {
                    o2 = app.compose.ComposeCallsKt.libraryInternal((Shape)this.first, (ColorProducer)this.second, (CacheDrawScope)o);
                    break result;
                }
                case 4: {
                    o2 = app.compose.ComposeCallsKt.libraryInternal((Outline)this.first, (ColorProducer)this.second, (DrawScope)o);
                    break result;
                }
                case 3: {
                    final LazyListScope lazyListScope = (LazyListScope)o;
                    final List list = (List)this.first;
                    final MutableState mutableState = (MutableState)this.second;
                    // One leading item is added first, then one item per list element; both
                    // capture the same MutableState.
                    lazyListScope.item(null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambdaInstance(-580125158, true, new RowContentLambda(mutableState, 8)));
                    // The item count is taken from the list size at this moment; ListItemMapper
                    // supplies each index's content type and keys are left null.
                    lazyListScope.items(list.size(), null, new ListItemMapper(list, 6), (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new ModuleItemContent(list, mutableState, 1)));
                    return Unit.INSTANCE;
                }
                case 2: {
                    final LazyListScope lazyListScope2 = (LazyListScope)o;
                    final OnlineModuleInfo onlineModuleInfo = (OnlineModuleInfo)this.first;
                    final SimpleDateFormat simpleDateFormat = (SimpleDateFormat)this.second;
                    lazyListScope2.item(null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambdaInstance(2066033105, true, new ComposableLambda2(onlineModuleInfo, 11)));
                    // The date item is added only when the last update value is positive; zero or
                    // negative leaves it out.
                    if (onlineModuleInfo.getLastUpdate() > 0L) {
                        lazyListScope2.item(null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambdaInstance(-1516011476, true, new ComposeScreenLambda(12, simpleDateFormat, onlineModuleInfo)));
                    }
                    final String license = onlineModuleInfo.getLicense();
                    // A license item is added only when a license string exists; null skips it.
                    if (license != null) {
                        lazyListScope2.item(null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambdaInstance(1733627057, true, new ComposeLambda2(license, 6)));
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    // The Boolean is stored into the MutableState in second before the Function1
                    // in first is called, so that callback runs after the state already holds the
                    // new value.
                    final Boolean b2 = (Boolean)o;
                    b2.booleanValue();
                    ((MutableState)this.second).setValue(b2);
                    ((Function1)this.first).invoke(b2);
                    return Unit.INSTANCE;
                }
            }
        }
        // Only modes 0, 4 and 5 reach here; the others return Unit directly.
        return o2;
    }
}
