/*
 * Coroutine body that publishes a search query and its result list into UI state. It sets the
 * query, the items and a flag telling whether the list has reached 200 entries. invoke builds a
 * fresh copy for the given continuation and runs it at once, since the body never suspends.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class UpdateListState extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState itemsState;
    /**
     * Typed as Object but only ever assigned the constructor's List, which invokeSuspend casts
     * back.
     */
    public final Object items;
    public final MutableState queryState;
    public final String query;
    public final MutableState tooLargeState;

    public UpdateListState(String str, List list, MutableState queryState, MutableState itemsState, MutableState tooLargeState, Continuation continuation) {
        super(2, continuation);
        this.query = str;
        this.items = list;
        this.queryState = queryState;
        this.itemsState = itemsState;
        this.tooLargeState = tooLargeState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateListState(this.query, (List) this.items, this.queryState, this.itemsState, this.tooLargeState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        UpdateListState updateListState = (UpdateListState) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        updateListState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.queryState.setValue(this.query);
        this.itemsState.setValue(this.items);
        // The threshold is inclusive: 199 items set false, and 200 or more set true.
        this.tooLargeState.setValue(Boolean.valueOf(((List) this.items).size() >= 200));
        return Unit.INSTANCE;
    }
}
