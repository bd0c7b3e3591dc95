/*
 * A two-argument function bound to one c_2 value: invoke passes it, a, and b cast to x_2 to
 * Updater.a when kind is 0, and to Updater.b otherwise.
 */
package app.compose.bridge;

import androidx.compose.runtime.Updater;

import f9.c_2;
import f9.e_2;

import r8.x_2;

public final class UpdaterAction implements e_2 {
    public final int kind;
    public final c_2 composer;

    public UpdaterAction(c_2 composer, int kind) {
        this.kind = kind;
        this.composer = composer;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (kind) {
            case 0:
                return Updater.a(composer, a, (x_2) b);
            default:
                return Updater.b(composer, a, (x_2) b);
        }
    }
}
