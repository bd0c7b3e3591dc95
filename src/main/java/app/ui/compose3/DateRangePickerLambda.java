/*
 * Holds eleven untyped captured values and, when invoked with a LazyListScope, either forwards
 * them as date range picker inputs or fills a module list from them, depending on kind. Each field
 * is a positional slot whose real type is set by the branch that reads it, so the constructor
 * arguments must match the kind chosen. In the module branch the scope gets an optional banner
 * item followed by one item per module, and both item bodies are composable lambdas that reuse the
 * captured states, context and coroutine scope.
 */
package app.ui.compose3;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarDate;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.material3.internal.CalendarMonth;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import java.util.List;

import app.ui.module.ModuleItemsContent;
import app.ui.module.RestoreBannerContent;

import kotlin.jvm.functions.Function1;

import lazylist.IndexedItemLambda;

import kotlin.ranges.IntRange;

import androidx.navigation.NavHostController;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import lists.ItemKeyLambda;
import ui.flash.ListItemMapper;

public final class DateRangePickerLambda implements Function1 {
    public final int kind;
    /**
     * Kind 0 reads these slots as IntRange, CalendarModel, CalendarMonth, two Long values,
     * Function1, CalendarDate, formatter, SelectableDates, colors and a List; other kinds read
     * them as the banner and module states named in invoke.
     */
    public final Object stateHolder;
    public final Object calendarModel;
    public final Object displayedMonth;
    public final Object startDate;
    public final Object endDate;
    public final Object onRangeChanged;
    public final Object initialDate;
    public final Object dateFormatter;
    public final Object selectableDates;
    public final Object colors;
    public final Object dateItems;

    public DateRangePickerLambda(Object stateHolder,
                                 Object calendarModel,
                                 Object displayedMonth,
                                 Object startDate,
                                 Object endDate,
                                 Object onRangeChanged,
                                 Object initialDate,
                                 Object dateFormatter,
                                 Object selectableDates,
                                 Object colors,
                                 Object dateItems,
                                 int kind) {
        this.kind = kind;
        this.stateHolder = stateHolder;
        this.calendarModel = calendarModel;
        this.displayedMonth = displayedMonth;
        this.startDate = startDate;
        this.endDate = endDate;
        this.onRangeChanged = onRangeChanged;
        this.initialDate = initialDate;
        this.dateFormatter = dateFormatter;
        this.selectableDates = selectableDates;
        this.colors = colors;
        this.dateItems = dateItems;
    }


    @Override
    public final Object invoke(Object p1) {
        // A mismatch between kind and the captured values surfaces here as a ClassCastException on
        // the first cast that does not fit.
        switch(kind) {
            case 0:
                // Kind 0 hands every slot plus the receiving scope to libraryInternal and returns
                // whatever that call returns.
                LazyListScope scope = (LazyListScope) p1;

                return app.compose.ComposeCallsKt.libraryInternal(
                        (IntRange) stateHolder,
                        (CalendarModel) calendarModel,
                        (CalendarMonth) displayedMonth,
                        (Long) startDate,
                        (Long) endDate,
                        (Function1) onRangeChanged,
                        (CalendarDate) initialDate,
                        (DatePickerFormatter) dateFormatter,
                        (SelectableDates) selectableDates,
                        (DatePickerColors) colors,
                        (List) dateItems, scope);
            default:
                // Any kind other than 0 treats the slots as module screen state, reading them in
                // constructor order.
                MutableState showBanner = (MutableState) stateHolder;
                MutableState bannerModules = (MutableState) calendarModel;
                Context context = (Context) displayedMonth;
                CoroutineScope scope_ = (CoroutineScope) startDate;
                MutableState restoreStatus = (MutableState) endDate;
                MutableState modulesState = (MutableState) onRangeChanged;
                SnapshotStateMap moduleStates = (SnapshotStateMap) initialDate;
                NavHostController viewModel = (NavHostController)dateFormatter;
                MutableState expandedIds = (MutableState) selectableDates;
                MutableState installingIds = (MutableState) colors;
                MutableState failedIds = (MutableState) dateItems;
                LazyListScope $this$ModulesList = (LazyListScope) p1;
                // The banner item is added only when the show flag is true and its module list is
                // non-empty; a null value in either state throws on unboxing or on isEmpty.
                if (((Boolean) showBanner.getValue()).booleanValue() && !((List) bannerModules.getValue()).isEmpty()) {
                    // A null key and content type let the lazy list place the banner by position
                    // alone.
                    $this$ModulesList.item(null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.composableLambdaInstance(925430569, true, new RestoreBannerContent(0, context, bannerModules, showBanner, restoreStatus, modulesState, scope_)));
                }

                // The module list is read once, so the count passed to items and the list captured
                // by IndexedItemLambda, ListItemMapper and ModuleItemsContent are the same
                // instance for this pass.
                List items = (List) modulesState.getValue();
                ItemKeyLambda keyLambda = new ItemKeyLambda(19);
                $this$ModulesList.items(items.size(), new IndexedItemLambda(2, keyLambda, items), new ListItemMapper(items, 5), (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-1091073711, true, new ModuleItemsContent(items, moduleStates, scope_, viewModel, expandedIds, modulesState, installingIds, failedIds)));
                // Returns Unit because the scope is filled by side effect.
                return Unit.INSTANCE;
        }
    }
}
