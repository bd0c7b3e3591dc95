package app.ui.module;

import androidx.compose.runtime.MutableState;

import com.topjohnwu.magisk.core.repository.OnlineRepoService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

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
        // Variant 0 passes 1 to ModuleRefreshAction, and every other variant passes 0. The mapping
        // is inverted, so keep it when adding variants. Each call builds a new action.
        switch (variant) {
            case 0: {
                ModuleRefreshAction action = new ModuleRefreshAction(this.service, this.loadingState, this.errorState, null, 1);
                s9.e0_2.v(this.scope, null, null, action, 3);
                break;
            }
            default: {
                ModuleRefreshAction action = new ModuleRefreshAction(this.service, this.loadingState, this.errorState, null, 0);
                s9.e0_2.v(this.scope, null, null, action, 3);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
