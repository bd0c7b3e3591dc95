/*
 * Undoes an effect's registrations when Compose disposes it, with kind fixing the expected
 * receiver and argument types. Kind 0 removes an observer from a back-stack entry's lifecycle.
 * Kind 1 passes each entry from a State-held list, together with the argument, to a library call.
 * Kind 2 removes an install observer and resets the shared indicator. Any other kind removes an
 * observer from a LifecycleOwner.
 */
package app.tasks;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.ui.components.IndicatorState;
import androidx.lifecycle.LifecycleObserver;
import androidx.navigation.NavBackStackEntry;
import app.ui.observers.InstallObserver;
import kotlin.collections.EmptyList;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

public final class EffectDisposer implements DisposableEffectResult {
	/**
	 * receiver and argument are untyped, so their runtime types must match kind, or dispose throws
	 * ClassCastException.
	 */
	public final int kind;
	public final Object receiver;
	public final Object argument;

	@Override
	public final void dispose() {
		switch (this.kind) {
			case 0:
				((NavBackStackEntry)this.receiver).getLifecycle().removeObserver((LifecycleObserver)this.argument);
				return;
			case 1:
				// The State is read at disposal time, so the entries current at that moment are
				// processed. An empty list does nothing.
				for (NavBackStackEntry mainIntentHolder : (List<NavBackStackEntry>)((State)this.receiver).getValue()) {
					app.compose.ComposeCallsKt.libraryInternal(this.argument, mainIntentHolder);
				}
				return;
			// Besides removing the observer, this resets the shared indicator list to the empty list and
			// clears the active flag. The indicator therefore keeps nothing after disposal.
			case 2:
				((LifecycleOwner)this.receiver).getLifecycle().removeObserver((InstallObserver)this.argument);
				MutableState state = IndicatorState.listState;
				List empty = EmptyList.INSTANCE;
				IndicatorState.listState.setValue(empty);
				boolean resetProgress = false;
				IndicatorState.setActive(resetProgress);
				return;
			// Only this case reaches the observer removal after the switch. Kinds 0, 1 and 2
			// return early.
			default:
				break;
		}
		((LifecycleOwner)this.receiver).getLifecycle().removeObserver((LifecycleObserver)this.argument);	}

	/**
	 * The arguments are stored as given, with no checks.
	 */
	public EffectDisposer(int kind, Object receiver, Object argument){
		this.kind=kind;
		this.receiver=receiver;
		this.argument=argument;

	}

}
