/*
 * Serves as a one-argument callback whose meaning depends on which constructor built it. Kind 0
 * builds an AnimatedContent ContentTransform between two back-stack entries. It keeps a float
 * z-index per entry id in a shared l0 map, so each transition stacks relative to the previous one.
 * Kind 1 ignores transitions and forwards its captured placeable, states and animation specs,
 * together with the incoming placement scope, to the floating action button menu placement
 * routine. The Object fields are reused with different types per kind, so invoke casts them
 * according to kind.
 */
package app.tasks;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.ContentTransform;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.SizeTransform;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.Placeable;

import f9.c_2;
import g9.o_2;
import app.tasks.i_2;
import s.l0;
import s9.c0_2;

import java.util.List;

public final class AnimatedFabTransform implements c_2  {

	public final int kind;
	/**
	 * For kind 0, placeable holds the l0 z-index map, items holds an i_2 and the three spec fields
	 * hold c_2 providers. For kind 1, they hold a Placeable, a c0_2, two FiniteAnimationSpec
	 * values and, in exitSpec, a MutableState.
	 */
	public final Object placeable;
	public final Object items;
	public final Object enterSpec;
	public final Object exitSpec;
	public final Object sizeSpec;
	public final State selected;
	public final MutableState visibility;

	public AnimatedFabTransform(Placeable placeable, MutableState mutableState,
								c0_2 items, FiniteAnimationSpec enterSpec, MutableState exitSpec,
								FiniteAnimationSpec sizeSpec, MutableState selected) {
		this.kind = 1;
		this.placeable = placeable;
		this.visibility = mutableState;
		this.items = items;
		this.enterSpec = enterSpec;
		this.exitSpec = exitSpec;
		this.sizeSpec = sizeSpec;
		this.selected = selected;
	}

	/**
	 * The parameter names do not match their roles. exitSpec is stored as enterSpec and is called
	 * for the enter transition. sizeSpec is called for the exit transition, and layoutDirection
	 * for the size transform.
	 */
	public AnimatedFabTransform(l0 homeNavItem, i_2 persistState,
								c_2 exitSpec, c_2 sizeSpec,
								c_2 layoutDirection, State selected,
								MutableState alignable) {
		this.kind = 0;
		this.placeable = homeNavItem;
		this.items = persistState;
		this.enterSpec = exitSpec;
		this.exitSpec = sizeSpec;
		this.sizeSpec = layoutDirection;
		this.selected = selected;
		this.visibility = alignable;
	}

	public final Object invoke(Object transitionScope) {
		switch (this.kind) {
			case 0 -> {
				l0 animatedContentHelper = (l0) this.placeable;
				i_2 content = (i_2) this.items;
				c_2 contentAlignment = (c_2) this.enterSpec;
				c_2 layoutDirection = (c_2) this.exitSpec;
				c_2 transitionSpec = (c_2) this.sizeSpec;
				AnimatedContentTransitionScope transitionScopes = (AnimatedContentTransitionScope) transitionScope;
				ContentTransform jvmTransition;
				// A real transform is built only when the initial entry is in the selected list.
				// Otherwise both sides are none, so the content swaps without animation.
				if (((List) this.selected.getValue()).contains(transitionScopes.getInitialState())) {
					// Z-index stored per entry id, starting at 0 when the entry is not known yet
					String initialId = ((g4.i_2) transitionScopes.getInitialState()).r;
					// c returns a slot index for the id. A slot of 0 or more indexes the float
					// array c, and a negative slot means the id has no stored value yet.
					int slot = animatedContentHelper.c(initialId);
					float zIndex;
					if (slot >= 0) {
						zIndex = animatedContentHelper.c[slot];
					} else {
						animatedContentHelper.e(initialId, 0.0f);
						zIndex = 0.0f;
					}
					// When the target and initial ids differ, the target's z-index is moved by
					// one. If both content.c and visibility are false, the target goes one above
					// (2 becomes 3); otherwise it goes one below (2 becomes 1). For the same id,
					// the value carries over unchanged.
					if (!o_2.b(((g4.i_2) transitionScopes.getTargetState()).r, ((g4.i_2) transitionScopes.getInitialState()).r)) {
						zIndex = (!(Boolean) content.c.getValue() && !(Boolean) visibility.getValue()) ? zIndex + 1.0f : zIndex - 1.0f;
					}

					// Storing the target's value makes it the base for the next transition out of
					// that entry. Repeated forward steps therefore climb 0, 1, 2.
					animatedContentHelper.e(((g4.i_2) transitionScopes.getTargetState()).r, zIndex);
					// All three providers get the same scope, and their results are cast. They
					// must return EnterTransition, ExitTransition and SizeTransform respectively,
					// or a ClassCastException follows.
					jvmTransition = new ContentTransform((EnterTransition) contentAlignment.invoke(transitionScopes), (ExitTransition) layoutDirection.invoke(transitionScopes), zIndex, (SizeTransform) transitionSpec.invoke(transitionScopes));
				} else {
					EnterTransition enter = EnterTransition.Companion.getNone();
					ExitTransition exit = ExitTransition.Companion.getNone();
					jvmTransition = (ContentTransform) AnimatedContentKt.togetherWith(enter, exit);
				}

				return jvmTransition;
			}
			default -> {
				// The scope argument is cast to Placeable.PlacementScope here, so kind 1 must only
				// be invoked during placement.
				return FloatingActionButtonMenuKt.l((Placeable) this.placeable, this.visibility, (c0_2) this.items, (FiniteAnimationSpec) this.enterSpec, (MutableState) this.exitSpec, (FiniteAnimationSpec) this.sizeSpec, (MutableState) this.selected, (Placeable.PlacementScope) transitionScope);
			}
		}
	}
}
