package app.tasks;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.ui.components.IndicatorState;
import app.tasks.i_2;
import app.tasks.k_2;
import observers.InstallObserver;
import s8.y_2;
import z3.t_2;
import z3.v_2;

import java.util.List;

/**
 * Dispose action picked by kind. The meaning of receiver and argument depends on kind.
 */
public final class EffectDisposer implements DisposableEffectResult {
	public final int kind;
	public final Object receiver;
	public final Object argument;

	@Override
	public final void dispose() {
		switch (this.kind) {
			case 0:
				((v_2)((g4.i_2)this.receiver).t.l).c((k_2)this.argument);
				return;
			case 1:
				for (g4.i_2 mainIntentHolder : (List<g4.i_2>)((State)this.receiver).getValue()) {
					((i_2)this.argument).b().b(mainIntentHolder);
				}
				return;
			// Besides removing the observer, this resets the shared indicator list to y_2.m and
			// clears the active flag. The indicator therefore keeps nothing after disposal.
			case 2:
				((t_2)this.receiver).getLifecycle().c((InstallObserver)this.argument);
				MutableState state = IndicatorState.listState;
				y_2 empty = y_2.m;
				IndicatorState.listState.setValue(empty);
				boolean resetProgress = false;
				IndicatorState.setActive(resetProgress);
				return;
			default:
				break;
		}
		((t_2)this.receiver).getLifecycle().c((e.e_2)this.argument);	}

	public EffectDisposer(int kind, Object receiver, Object argument){
		this.kind=kind;
		this.receiver=receiver;
		this.argument=argument;

	}

}
