/*
 * Function1 used in two roles, picked by kind. Kind 0 receives a NavGraphBuilder and registers
 * every destination of the navigation graph, each rendered by an AnimatedContentLambda bound to
 * the same NavHostController. Kinds 1, 2, 3 and any other value receive a NavOptionsBuilder and
 * apply identical options for switching between top-level screens. Both roles share the controller
 * passed at construction: the graph code hands it to each screen lambda, and the options code
 * reads its graph's start destination.
 */
package app.ui.compose2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NavHostBuilder implements Function1 {
    public final int kind;
    public final androidx.navigation.NavHostController navController;

    /**
     * The int is the role selector stored in kind: 0 builds the graph, and any other value
     * configures navigation options.
     */
    public NavHostBuilder(androidx.navigation.NavHostController navController, int i) {
        this.kind = i;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object p0) {
        // This one Unit instance is returned by every branch and also by the popUpTo lambdas.
        Unit unit = Unit.INSTANCE;
        androidx.navigation.NavHostController navController = this.navController;
        switch (this.kind) {
            case 0: {
                androidx.navigation.NavGraphBuilder graph = (androidx.navigation.NavGraphBuilder) p0;
                // This shared empty list fills both the argument and deep-link slots of each
                // destination that takes no arguments and no deep links.
                java.util.List none = java.util.Collections.emptyList();
                // Each registration passes the route, arguments, deep links, five null slots and a
                // content lambda. composableLambdaInstance wraps the content with its own fixed
                // group key and tracked set to true. The AnimatedContentLambda index chooses the
                // screen, and the indices do not follow registration order: home uses 0 and
                // modules uses 5.
                androidx.navigation.compose.NavGraphBuilderKt.composable(graph, HomeNavItem.instance.route, none, none, null, null, null, null, null,
                        (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-565766965, true, new AnimatedContentLambda(navController, 0)));
                androidx.navigation.compose.NavGraphBuilderKt.composable(graph, ModulesNavItem.instance.route, none, none, null, null, null, null, null,
                        (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-401607308, true, new AnimatedContentLambda(navController, 5)));
                androidx.navigation.compose.NavGraphBuilderKt.composable(graph, SuperuserNavItem.instance.route, none, none, null, null, null, null, null,
                        (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(1095838803, true, new AnimatedContentLambda(navController, 6)));
                androidx.navigation.compose.NavGraphBuilderKt.composable(graph, LogsNavItem.instance.route, none, none, null, null, null, null, null,
                        (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-1701682382, true, new AnimatedContentLambda(navController, 7)));
                androidx.navigation.compose.NavGraphBuilderKt.composable(graph, InstallNavItem.instance.route, none, none, null, null, null, null, null,
                        (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-204236271, true, new AnimatedContentLambda(navController, 8)));
                androidx.navigation.compose.NavGraphBuilderKt.composable(graph, SettingsNavItem.instance.route, none, none, null, null, null, null, null,
                        (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(1293209840, true, new AnimatedContentLambda(navController, 9)));
                // From here on the routes are plain strings rather than NavItem routes, so callers
                // must navigate with exactly these strings.
                androidx.navigation.compose.NavGraphBuilderKt.composable(graph, "theme", none, none, null, null, null, null, null,
                        (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-1504311345, true, new AnimatedContentLambda(navController, 10)));
                androidx.navigation.compose.NavGraphBuilderKt.composable(graph, "denylist", none, none, null, null, null, null, null,
                        (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-6865234, true, new AnimatedContentLambda(navController, 11)));
                androidx.navigation.compose.NavGraphBuilderKt.composable(graph, "grant_root", none, none, null, null, null, null, null,
                        (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(1490580877, true, new AnimatedContentLambda(navController, 12)));
                androidx.navigation.compose.NavGraphBuilderKt.composable(graph, "about", none, none, null, null, null, null, null,
                        (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-1306940308, true, new AnimatedContentLambda(navController, 13)));
                androidx.navigation.compose.NavGraphBuilderKt.composable(graph, "online_modules", none, none, null, null, null, null, null,
                        (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-92880128, true, new AnimatedContentLambda(navController, 1)));
                // "action" argument: string type
                androidx.navigation.NavArgumentBuilder actionBuilder = new androidx.navigation.NavArgumentBuilder();
                androidx.navigation.NavType stringType = androidx.navigation.NavType.StringType;
                actionBuilder.setType(stringType);
                androidx.navigation.NavType actionType = actionBuilder.getType();
                androidx.navigation.NavType resolvedActionType = actionType == null ? stringType : actionType;
                boolean actionNullable = actionBuilder.getNullable();
                boolean actionHasDefault = actionBuilder.getUnknownDefaultValuePresent$navigation_common_release();
                androidx.navigation.NavArgument actionArgument = new androidx.navigation.NavArgument(resolvedActionType, actionNullable, null, false, actionHasDefault);
                androidx.navigation.NamedNavArgument namedActionArgument = new androidx.navigation.NamedNavArgument("action", actionArgument);
                // "uri" argument: nullable string type
                androidx.navigation.NavArgumentBuilder uriBuilder = new androidx.navigation.NavArgumentBuilder();
                uriBuilder.setType(stringType);
                // Nullable plus the unknown-default flag let a route leave uri out.
                // FlashNavAction's "flash/uninstall" matches with uri absent, while
                // "flash/flash?uri=pending" fills both arguments.
                uriBuilder.setNullable(true);
                uriBuilder.setUnknownDefaultValuePresent$navigation_common_release(true);
                androidx.navigation.NavType uriType = uriBuilder.getType();
                androidx.navigation.NavType resolvedUriType = uriType != null ? uriType : stringType;
                boolean uriNullable = uriBuilder.getNullable();
                boolean uriHasDefault = uriBuilder.getUnknownDefaultValuePresent$navigation_common_release();
                androidx.navigation.NavArgument uriArgument = new androidx.navigation.NavArgument(resolvedUriType, uriNullable, null, false, uriHasDefault);
                // This is the only destination that declares arguments.
                androidx.navigation.compose.NavGraphBuilderKt.composable(graph, "flash/{action}?uri={uri}", kotlin.collections.CollectionsKt.listOf(new androidx.navigation.NamedNavArgument[]{namedActionArgument, new androidx.navigation.NamedNavArgument("uri", uriArgument)}), none, null, null, null, null, null,
                        (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(1404565983, true, new AnimatedContentLambda(navController, 2)));
                androidx.navigation.compose.NavGraphBuilderKt.composable(graph, "module_review", none, none, null, null, null, null, null,
                        (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-1392955202, true, new AnimatedContentLambda(navController, 3)));
                // FlashNavAction kind 1 opens bulk_flash after it stores the module list in
                // BulkFlashScreenKt.pendingModules.
                androidx.navigation.compose.NavGraphBuilderKt.composable(graph, "bulk_flash", none, none, null, null, null, null, null,
                        (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(104490909, true, new AnimatedContentLambda(navController, 4)));
                return unit;
            }
            // Cases 1, 2, 3 and default run the same body, so every nonzero kind produces the same
            // options.
            case 1: {
                androidx.navigation.NavOptionsBuilder options = (androidx.navigation.NavOptionsBuilder) p0;
                // Pops back to the graph's start destination with saveState set, so the popped
                // screens' state is saved rather than discarded. launchSingleTop keeps a
                // destination already on top from being duplicated, and restoreState brings back
                // state saved for the target. For example, switching from modules to logs and back
                // returns modules with its saved state.
                options.popUpTo(navController.getGraph().getStartDestinationId(), popUpTo -> { popUpTo.setSaveState(true); return unit; });
                options.setLaunchSingleTop(true);
                options.setRestoreState(true);
                return unit;
            }
            case 2: {
                androidx.navigation.NavOptionsBuilder options = (androidx.navigation.NavOptionsBuilder) p0;
                options.popUpTo(navController.getGraph().getStartDestinationId(), popUpTo -> { popUpTo.setSaveState(true); return unit; });
                options.setLaunchSingleTop(true);
                options.setRestoreState(true);
                return unit;
            }
            case 3: {
                androidx.navigation.NavOptionsBuilder options = (androidx.navigation.NavOptionsBuilder) p0;
                options.popUpTo(navController.getGraph().getStartDestinationId(), popUpTo -> { popUpTo.setSaveState(true); return unit; });
                options.setLaunchSingleTop(true);
                options.setRestoreState(true);
                return unit;
            }
            default: {
                androidx.navigation.NavOptionsBuilder options = (androidx.navigation.NavOptionsBuilder) p0;
                options.popUpTo(navController.getGraph().getStartDestinationId(), popUpTo -> { popUpTo.setSaveState(true); return unit; });
                options.setLaunchSingleTop(true);
                options.setRestoreState(true);
                return unit;
            }
        }
    }
}
