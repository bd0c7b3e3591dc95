package app.ui.compose2;

public final class StringActionLambda implements f9.a_2 {
    // Selects which of the merged lambda bodies runs in invoke
    public final int caseIndex;
    public final g4.a0_2 state;
    public final NavItem item;

    public StringActionLambda(g4.a0_2 state, NavItem item, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Only caseIndex 0 passes NavHostBuilder variant 1. Every other value, negatives included,
        // passes variant 2, and both use item.route.
        switch (caseIndex) {
            case 0:
                state.b(item.route, new NavHostBuilder(state, 1));
                break;
            default:
                state.b(item.route, new NavHostBuilder(state, 2));
                break;
        }
        return r8.x_2.a;
    }
}
