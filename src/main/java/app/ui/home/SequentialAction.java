/*
 * Runs two callbacks in order, first and then second, for any value of kind. If first throws,
 * second does not run.
 */
package app.ui.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SequentialAction implements Function0<Unit> {
    public final int kind;
    public final Function0<Unit> first;
    public final Function0<Unit> second;

    public SequentialAction(int kind, Function0<Unit> first, Function0<Unit> second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0:
                first.invoke();
                second.invoke();
                break;
            default:
                first.invoke();
                second.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
