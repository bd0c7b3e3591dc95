/*
 * Click callback for one SelectableApp row. invoke launches DialogHostContent on the IO dispatcher
 * in the captured scope, passing the app, the appListState holder and the NavHostController, and
 * returns Unit at once.
 */
package ui.superuser;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import app.tasks.DialogHostContent;

import androidx.navigation.NavHostController;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;


public final class ScopeLaunchAction implements Function0 {
    public final CoroutineScope $scope;
    public final SelectableApp $app;
    public final MutableState $appListState;
    public final NavHostController $viewModel;

    public ScopeLaunchAction(CoroutineScope scope, SelectableApp app, MutableState appListState, NavHostController viewModel) {
        this.$scope = scope;
        this.$app = app;
        this.$appListState = appListState;
        this.$viewModel = viewModel;
    }

    @Override  // app.compose.ComposeNodeFactory
    public Object invoke() {
        CoroutineDispatcher coroutineContext = Dispatchers.getIO();
        SelectableApp selectableApp = this.$app;
        MutableState appListState = this.$appListState;
        NavHostController homeViewModel = this.$viewModel;
        // With DEFAULT start, the body is scheduled immediately. The Job returned by launch is
        // dropped, so the work can only be cancelled through the scope.
        BuildersKt.launch(this.$scope, coroutineContext, CoroutineStart.DEFAULT, new DialogHostContent(selectableApp, appListState, homeViewModel, null, 14));
        return kotlin.Unit.INSTANCE;
    }
}
