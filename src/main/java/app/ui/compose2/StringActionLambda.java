/*
 * Navigates the controller to the item's route when invoked. caseIndex chooses which
 * NavHostBuilder configures the navigation options: 1 for caseIndex 0, and 2 for every other
 * value.
 */
package app.ui.compose2;

public final class StringActionLambda implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    // Selects which of the merged lambda bodies runs in invoke
    public final int caseIndex;
    public final androidx.navigation.NavHostController state;
    public final NavItem item;

    public StringActionLambda(androidx.navigation.NavHostController state, NavItem item, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
        this.item = item;
    }

    @Override
    public final kotlin.Unit invoke() {
        switch (caseIndex) {
            case 0:
                // The builder gets the same controller that navigates.
                state.navigate(item.route, new NavHostBuilder(state, 1));
                break;
            default:
                state.navigate(item.route, new NavHostBuilder(state, 2));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
