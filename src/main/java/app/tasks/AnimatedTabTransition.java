/*
 * Supplies the enter or exit transition for an AnimatedContent change between back-stack entries
 * by choosing between two provider callbacks. Kind 0 inspects the target entry's destination and
 * returns an EnterTransition. Every other kind inspects the initial entry and returns an
 * ExitTransition. On each call, owner.c and visibility are read, and their combined value picks
 * which provider runs.
 */
package app.tasks;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import a.a_2;
import f9.c_2;
import app.tasks.h_2;
import app.tasks.i_2;

import java.util.Iterator;

public final class AnimatedTabTransition implements c_2 {
	/**
	 * 0 yields an EnterTransition for the target entry. Any other value yields an ExitTransition
	 * for the initial entry.
	 */
	public final int kind;
	public final i_2 owner;
	public final c_2 enterProvider;
	public final c_2 exitProvider;
	public final MutableState visibility;

	/**
	 * mutableState is stored as visibility and is read with owner.c on every invocation, so flag
	 * changes apply from the next transition on.
	 */
	public AnimatedTabTransition(i_2 owner, c_2 enterProvider,
								 c_2 exitProvider, MutableState mutableState, int i) {
		this.kind = i;
		this.owner = owner;
		this.enterProvider = enterProvider;
		this.exitProvider = exitProvider;
		this.visibility = mutableState;
	}

	@Override
	public final Object invoke(Object transitionScope) {
		int index = this.kind;
		State visibility = this.visibility;
		c_2 exitProvider = this.exitProvider;
		c_2 enterProvider = this.enterProvider;
		i_2 owner = this.owner;
		AnimatedContentTransitionScope animatedContentTransitionScope = (AnimatedContentTransitionScope) transitionScope;
		switch (index) {
			case 0 -> {
				h_2 destination = (h_2) ((g4.i_2) animatedContentTransitionScope.getTargetState()).n;
				// When both flags are false, exitProvider's result is used. If either flag is
				// true, enterProvider's result is used. The cast means both providers must return
				// an EnterTransition for kind 0.
				if (!((Boolean) owner.c.getValue()).booleanValue() && !((Boolean) visibility.getValue()).booleanValue()) {
					// Walks the destination hierarchy; the entries themselves are not used
					int marker = g4.u_2.q;
					for (Iterator iterator = a_2.F(destination).iterator(); iterator.hasNext();) {
						g4.u_2 parent = (g4.u_2) iterator.next();
					}
					return (EnterTransition) exitProvider.invoke(animatedContentTransitionScope);
				} else {
					int marker = g4.u_2.q;
					for (Iterator iterator = a_2.F(destination).iterator(); iterator.hasNext();) {
						g4.u_2 parent = (g4.u_2) iterator.next();
					}
					return (EnterTransition) enterProvider.invoke(animatedContentTransitionScope);
				}

			}
			default -> {
				h_2 destination = (h_2) ((g4.i_2) animatedContentTransitionScope.getInitialState()).n;
				// The flag rule matches kind 0, but the result is cast to ExitTransition. For
				// other kinds, both providers must return exit transitions.
				if (!((Boolean) owner.c.getValue()).booleanValue() && !((Boolean) visibility.getValue()).booleanValue()) {
					int marker = g4.u_2.q;
					for (Iterator iterator = a_2.F(destination).iterator(); iterator.hasNext();) {
						g4.u_2 parent = (g4.u_2) iterator.next();
					}
					return (ExitTransition) exitProvider.invoke(animatedContentTransitionScope);
				} else {
					int marker = g4.u_2.q;
					for (Iterator iterator = a_2.F(destination).iterator(); iterator.hasNext();) {
						g4.u_2 parent = (g4.u_2) iterator.next();
					}
					return (ExitTransition) enterProvider.invoke(animatedContentTransitionScope);
				}

			}
		}
	}
}
