/*
 * Holds two coroutine bodies selected by kind. Kind 0 walks a Set of back-stack entries read from
 * a State. It passes each entry, together with the DialogNavigator, to a library call, unless the
 * entry already appears in that navigator's list or in the snapshot list. Kind 1 appends a list of
 * flash results to the snapshot list, counts the successes and sets the MutableState to SUCCESS,
 * FAILED or PARTIAL. create rebuilds an instance with the same captured values, and invoke starts
 * that fresh instance immediately with Unit.
 */
package app.tasks;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.topjohnwu.magisk.core.tasks.BulkFlashResult;
import kotlin.jvm.functions.Function2;
import ui.flash.FlashState;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.DialogNavigator;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class FlashStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Each constructor fixes kind, while state and viewModel hold different types per kind. create
     * must therefore rebuild through the matching constructor.
     */
    public final int kind;
    public final Object state;
    public final Object viewModel;
    public final SnapshotStateList snapshotStateList;

    public FlashStateCollector(State state, DialogNavigator flashState, SnapshotStateList snapshotStateList, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.state = state;
        this.viewModel = flashState;
        this.snapshotStateList = snapshotStateList;
    }

    public FlashStateCollector(SnapshotStateList snapshotStateList, List list, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.snapshotStateList = snapshotStateList;
        this.state = list;
        this.viewModel = mutableState;
    }

/**
 * Each coroutine start gets its own instance. The obj argument is ignored.
 */
public final Continuation create(Object obj, Continuation continuation) {
    switch (this.kind) {
        case 0:
            return new FlashStateCollector((State)this.state, (DialogNavigator)this.viewModel, this.snapshotStateList, continuation);
        default:
            return new FlashStateCollector(this.snapshotStateList, (List)this.state, (MutableState)this.viewModel, continuation);
    }
}

public final Object invoke(Object obj, Object obj2) {
    switch (this.kind) {
        case 0:
            // obj must be a CoroutineScope for the cast. The body finishes without suspending and
            // returns Unit.
            return ((FlashStateCollector)create((CoroutineScope)obj,(Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
        default:
            return ((FlashStateCollector)create((CoroutineScope)obj,(Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }
}

public final Object invokeSuspend(Object obj) {
    switch (this.kind) {
        case 0:
            // If the coroutine resumed with a failure result, it is rethrown before any work is
            // done.
            ResultKt.throwOnFailure(obj);
            for (NavBackStackEntry mainIntentHolder : (Set<NavBackStackEntry>)((State)(this.state)).getValue()) {
                DialogNavigator flashState2 = (DialogNavigator)this.viewModel;
                // An entry is passed on only when it is absent from both collections. Entries
                // found in either one are skipped.
                if(!((List) (Object) app.compose.ComposeCallsKt.libraryInternal(flashState2)).contains(mainIntentHolder) && !this.snapshotStateList.contains(mainIntentHolder)) {
                	app.compose.ComposeCallsKt.libraryInternal(flashState2, mainIntentHolder);
                }
            }
            return Unit.INSTANCE;
        default:
            ResultKt.throwOnFailure(obj);
            List listm = (List)this.state;
            // All results are appended before counting, so the snapshot list receives them even
            // when every flash failed.
            this.snapshotStateList.addAll(listm);
            int successCount = 0;
            if (listm != null && !listm.isEmpty()) {
                Iterator<BulkFlashResult> iterator = listm.iterator();
                while(iterator.hasNext()){
                    // Only successful results increment successCount. If the count wraps negative
                    // past the largest int, throwCountOverflow reports it.
                    if(iterator.next().getSuccess() && (successCount = successCount + 1) < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }

            }
            MutableState mutableState = (MutableState)this.viewModel;
            // For example, 3 successes out of 3 gives SUCCESS, 0 of 3 gives FAILED and 1 of 3
            // gives PARTIAL. An empty list gives SUCCESS because a count of 0 equals a size of 0.
            final FlashState b = successCount == listm.size() ? FlashState.SUCCESS : (successCount == 0 ? FlashState.FAILED : FlashState.PARTIAL);
            List entries = java.util.Arrays.asList(FlashState.values());
            mutableState.setValue(b);
            return Unit.INSTANCE;
    }
}
}
