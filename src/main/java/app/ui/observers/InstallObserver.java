package app.ui.observers;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.ui.components.IndicatorState;

import java.util.List;

/**
 * Publishes a screen's speed-dial actions each time its lifecycle starts. The modules screen
 * registers it with kind 2; EffectDisposer kind 2 removes it and clears the list.
 */
public final class InstallObserver implements LifecycleEventObserver {
    public final List actions;
    public final int kind;

    public InstallObserver(List actions, int kind) {
        this.actions = actions;
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            IndicatorState.sharedState.setValue(this.actions);
        }
    }
}
