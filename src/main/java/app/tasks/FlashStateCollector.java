package app.tasks;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.topjohnwu.magisk.core.tasks.BulkFlashResult;
import f9.e_2;
import flash.FlashStatus;
import flash.FlashStatusEntries;
import navigation.i_2;
import app.tasks.s_2;
import r8.k_2;
import r8.x_2;
import r8.z_2;
import s9.c0_2;
import app.coroutines2.c_2;
import x8.g_2;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Coroutine body with two modes fixed by the constructor used. Kind 0 queues entries from a State
 * set, and kind 1 publishes bulk flash results and an overall status.
 */
public final class FlashStateCollector extends g_2 implements e_2 {
    public final int kind;
    public final Object state;
    public final Object viewModel;
    public final SnapshotStateList snapshotStateList;

    public FlashStateCollector(State state, s_2 flashState, SnapshotStateList snapshotStateList, c_2 continuation) {
        super(2, continuation);
        this.kind = 0;
        this.state = state;
        this.viewModel = flashState;
        this.snapshotStateList = snapshotStateList;
    }

    public FlashStateCollector(SnapshotStateList snapshotStateList, List list, MutableState mutableState, c_2 continuation) {
        super(2, continuation);
        this.kind = 1;
        this.snapshotStateList = snapshotStateList;
        this.state = list;
        this.viewModel = mutableState;
    }

/**
 * Builds a fresh instance with the same captured values for each new continuation. The mode
 * carries over because kind picks the matching constructor.
 */
public final c_2 create(Object obj, c_2 continuation) {
    switch (this.kind) {
        case 0:
            return new FlashStateCollector((State)this.state, (s_2)this.viewModel, this.snapshotStateList, continuation);
        default:
            return new FlashStateCollector(this.snapshotStateList, (List)this.state, (MutableState)this.viewModel, continuation);
    }
}

public final Object invoke(Object obj, Object obj2) {
    switch (this.kind) {
        case 0:
            return ((FlashStateCollector)create((c0_2)obj,(c_2)obj2)).invokeSuspend(x_2.a);
        default:
            return ((FlashStateCollector)create((c0_2)obj,(c_2)obj2)).invokeSuspend(x_2.a);
    }
}

public final Object invokeSuspend(Object obj) {
    switch (this.kind) {
        case 0:
            k_2.A(obj);
            for (i_2 mainIntentHolder : (Set<i_2>)((State)(this.state)).getValue()) {
                s_2 flashState2 = (s_2)this.viewModel;
                // Only entries absent from both the list in e.m and the snapshot list are passed
                // to b(), so an entry already present in either is not added twice.
                if(!((List) flashState2.b().e.m.getValue()).contains(mainIntentHolder) && !this.snapshotStateList.contains(mainIntentHolder)) {
                	flashState2.b().b(mainIntentHolder);
                }
            }
            return x_2.a;
        default:
            k_2.A(obj);
            List listm = (List)this.state;
            // Every result goes into the snapshot list, failed ones too, before any counting.
            this.snapshotStateList.addAll(listm);
            int successCount = 0;
            if (listm != null && !listm.isEmpty()) {
                Iterator<BulkFlashResult> iterator = listm.iterator();
                while(iterator.hasNext()){
                    // Only successful results are counted. A negative count can only come from int
                    // overflow past Integer.MAX_VALUE.
                    if(iterator.next().getSuccess() && (successCount = successCount + 1) < 0) {
                        z_2.I();
                        throw null;
                    }
                }

            }
            MutableState mutableState = (MutableState)this.viewModel;
            // All succeeded gives SUCCESS, none gives FAILED, anything between gives PARTIAL. For
            // example, 3 results with 2 successes gives PARTIAL. An empty list gives 0 == 0, so
            // SUCCESS.
            final FlashStatus b = successCount == listm.size() ? FlashStatus.SUCCESS : (successCount == 0 ? FlashStatus.FAILED : FlashStatus.PARTIAL);
            List entries = FlashStatusEntries.entries;
            mutableState.setValue(b);
            return x_2.a;
    }
}
}
