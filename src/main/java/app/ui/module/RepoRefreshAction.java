/*
 * Zero-argument callback that launches a ModuleRefreshAction coroutine in the held scope, using an
 * empty context and default start. It shares the service and both states with that coroutine and
 * returns Unit without waiting for the refresh.
 */
package app.ui.module;

import androidx.compose.runtime.MutableState;

import com.topjohnwu.magisk.core.repository.OnlineRepoService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Launches a repository refresh in the given scope.
 */
public final class RepoRefreshAction implements Function0 {
    public final int variant;
    public final CoroutineScope scope;
    public final OnlineRepoService service;
    public final MutableState loadingState;
    public final MutableState errorState;

    public RepoRefreshAction(CoroutineScope scope, OnlineRepoService service, MutableState loadingState, MutableState errorState, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.service = service;
        this.loadingState = loadingState;
        this.errorState = errorState;
    }

    @Override
    public Object invoke() {
        // The launched action gets the opposite variant: 0 here passes 1, and any other value
        // passes 0. The null continuation is given because launch runs the block with its own.
        switch (variant) {
            case 0: {
                ModuleRefreshAction action = new ModuleRefreshAction(this.service, this.loadingState, this.errorState, null, 1);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, action);
                break;
            }
            default: {
                ModuleRefreshAction action = new ModuleRefreshAction(this.service, this.loadingState, this.errorState, null, 0);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, action);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
