package ui.superuser;

import androidx.compose.runtime.MutableState;

import app.compose.ComposeNodeFactory;
import app.tasks.DialogHostContent;

import navigation.HomeViewModel;

import s9.e0_2;
import s9.o0_2;

/**
 * Click handler that starts DialogHostContent in scope on dispatcher o0_2.c and returns at once.
 * The coroutine, not this call, does the work.
 */
public final class ScopeLaunchAction implements ComposeNodeFactory {
    public final s9.c0_2 $scope;
    public final SelectableApp $app;
    public final MutableState $appListState;
    public final HomeViewModel $viewModel;

    public ScopeLaunchAction(s9.c0_2 scope, SelectableApp app, MutableState appListState, HomeViewModel viewModel) {
        this.$scope = scope;
        this.$app = app;
        this.$appListState = appListState;
        this.$viewModel = viewModel;
    }

    @Override  // app.compose.ComposeNodeFactory
    public Object invoke() {
        z9.c_2 coroutineContext = o0_2.c;
        SelectableApp selectableApp = this.$app;
        MutableState appListState = this.$appListState;
        HomeViewModel homeViewModel = this.$viewModel;
        e0_2.v(this.$scope, coroutineContext, null, new DialogHostContent(selectableApp, appListState, homeViewModel, null, 14), 2);
        return r8.x_2.a;
    }
}
