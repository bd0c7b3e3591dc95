/*
 * Function1 with three roles picked by kind. Kinds 0 and 1 receive a content Uri, store it in
 * ModulesKt.uri, look up its display name through the content resolver and launch a
 * ModuleInfoLoader coroutine on the given scope. Kind 1 also keeps the Uri in busyState and hides
 * the IndicatorState. Kind 2 receives a LazyListScope and emits one row per module plus an
 * optional load-more row, reusing the same fields for list and paging states.
 */
package app.ui.compose2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

import app.ui.components.IndicatorState;
import app.ui.compose3.ScreenLambda;
import lists.ItemKeyLambda;
import app.ui.lambda.ComposeLambda;
import app.ui.module.ModulesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class UriSelectCallback implements Function1 {
    public final int kind;
    public final Object context;
    public final CoroutineScope scope;
    public final MutableState busyState;
    public final MutableState fileNameState;
    public final MutableState loadingState;
    public final MutableState pageState;

    // kind 0 and 1 take a picked module file, kind 2 fills the lazy module list
    public UriSelectCallback(MutableState busyState, MutableState fileNameState, MutableState loadingState, MutableState pageState, MutableState modulesState, CoroutineScope scope) {
        this.kind = 2;
        this.busyState = busyState;
        this.fileNameState = fileNameState;
        this.loadingState = loadingState;
        this.scope = scope;
        this.pageState = pageState;
        this.context = modulesState;
    }

    public UriSelectCallback(int i, Context context, MutableState busyState, MutableState fileNameState, MutableState loadingState, MutableState pageState, CoroutineScope scope) {
        this.kind = i;
        this.context = context;
        this.scope = scope;
        this.busyState = busyState;
        this.fileNameState = fileNameState;
        this.loadingState = loadingState;
        this.pageState = pageState;
    }

    @Override
    public final Object invoke(Object p0) {
        if (this.kind != 0) {
            if (this.kind != 1) {
                final MutableState modulesState = (MutableState) this.context;
                final LazyListScope listScope = (LazyListScope) p0;
                // The item count is the current size of the list in busyState. Keys come from
                // ItemKeyLambda(27), the content type is always null, and ComposeLambda draws each
                // row over the same list.
                listScope.items(((List) this.busyState.getValue()).size(), new ItemKeyLambda(27), index -> null,
                        (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-540167691, true, new ComposeLambda(this.busyState, 1)));
                // The load_more row is added only when fileNameState is true and loadingState is
                // false, so it is left out while loadingState is true. With an empty list,
                // fileNameState true and loadingState false, the list holds just that one row.
                if ((Boolean) this.fileNameState.getValue()) {
                    final MutableState loadingState = this.loadingState;
                    if (!(Boolean) loadingState.getValue()) {
                        listScope.item("load_more", null, (kotlin.jvm.functions.Function3)
                                ComposableLambdaKt.composableLambdaInstance(1382524295, true,
                                new ScreenLambda(loadingState, this.pageState, modulesState, this.busyState, this.fileNameState, this.scope)));
                    }
                }
                return Unit.INSTANCE;
            }
            Context context = (Context) this.context;
            Uri uri = (Uri) p0;
            // A null Uri leaves every state untouched and launches nothing.
            if (uri != null) {
                this.busyState.setValue(uri);
                ModulesKt.uri = uri;
                // query may return null, and a missing column gives -1. In either case, or when
                // the result has no rows, the name stays "module.zip".
                Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                int columnIndex = -1;
                if (cursor != null) {
                    columnIndex = cursor.getColumnIndex("_display_name");
                }
                String string = "module.zip";
                if (cursor != null && columnIndex >= 0 && cursor.moveToFirst()) {
                    String displayName = cursor.getString(columnIndex);
                    if (displayName != null) {
                        string = displayName;
                    }
                }
                this.fileNameState.setValue(string);
                if (cursor != null) {
                    cursor.close();
                }
                // The loader gets the state holders rather than their values, with mode 1 here and
                // mode 0 in the kind 0 branch. The file name is already written before the loader
                // is created.
                final ModuleInfoLoader moduleInfoLoader = new ModuleInfoLoader(context, uri, this.fileNameState, this.loadingState, this.pageState, null, 1);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, moduleInfoLoader);
                // This runs right after launch, without waiting for the loader to finish.
                IndicatorState.setVisible(false);
            }
            return Unit.INSTANCE;
        }
        Context context = (Context) this.context;
        Uri uri = (Uri) p0;
        if (uri != null) {
            ModulesKt.uri = uri;
            // Unlike kind 1, kind 0 writes false into busyState instead of the Uri and leaves the
            // indicator alone.
            this.busyState.setValue(Boolean.FALSE);
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            int columnIndex = -1;
            if (cursor != null) {
                columnIndex = cursor.getColumnIndex("_display_name");
            }
            String string3 = "module.zip";
            if (cursor != null && columnIndex >= 0 && cursor.moveToFirst()) {
                String displayName = cursor.getString(columnIndex);
                if (displayName != null) {
                    string3 = displayName;
                }
            }
            this.fileNameState.setValue(string3);
            if (cursor != null) {
                cursor.close();
            }
            final ModuleInfoLoader moduleInfoLoader2 = new ModuleInfoLoader(context, uri, this.fileNameState, this.loadingState, this.pageState, null, 0);
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, moduleInfoLoader2);
        }
        return Unit.INSTANCE;
    }
}
