package app.ui.compose2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.lambda.OptionsHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 fills the navigation graph. Every other kind sets the same navigation options.
 */
public final class NavHostBuilder implements Function1 {
    public final int kind;
    public final g4.a0_2 navController;

    public NavHostBuilder(g4.a0_2 navController, int i) {
        this.kind = i;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        g4.a0_2 navController = this.navController;
        switch (this.kind) {
            case 0: {
                g4.x_2 graph = (g4.x_2) p0;
                // The NavRouteContent index picks each screen and does not follow registration
                // order: home is 0, online_modules 1, flash 2, module_review 3, bulk_flash 4, and
                // modules through about are 5 to 13.
                ta.g_2.n(graph, HomeNavItem.instance.route, null,
                        ComposableLambdaKt.composableLambdaInstance(-565766965, true, new NavRouteContent(navController, 0)), 254);
                ta.g_2.n(graph, ModulesNavItem.instance.route, null,
                        ComposableLambdaKt.composableLambdaInstance(-401607308, true, new NavRouteContent(navController, 5)), 254);
                ta.g_2.n(graph, SuperuserNavItem.instance.route, null,
                        ComposableLambdaKt.composableLambdaInstance(1095838803, true, new NavRouteContent(navController, 6)), 254);
                ta.g_2.n(graph, LogsNavItem.instance.route, null,
                        ComposableLambdaKt.composableLambdaInstance(-1701682382, true, new NavRouteContent(navController, 7)), 254);
                ta.g_2.n(graph, InstallNavItem.instance.route, null,
                        ComposableLambdaKt.composableLambdaInstance(-204236271, true, new NavRouteContent(navController, 8)), 254);
                ta.g_2.n(graph, SettingsNavItem.instance.route, null,
                        ComposableLambdaKt.composableLambdaInstance(1293209840, true, new NavRouteContent(navController, 9)), 254);
                ta.g_2.n(graph, "theme", null,
                        ComposableLambdaKt.composableLambdaInstance(-1504311345, true, new NavRouteContent(navController, 10)), 254);
                ta.g_2.n(graph, "denylist", null,
                        ComposableLambdaKt.composableLambdaInstance(-6865234, true, new NavRouteContent(navController, 11)), 254);
                ta.g_2.n(graph, "grant_root", null,
                        ComposableLambdaKt.composableLambdaInstance(1490580877, true, new NavRouteContent(navController, 12)), 254);
                ta.g_2.n(graph, "about", null,
                        ComposableLambdaKt.composableLambdaInstance(-1306940308, true, new NavRouteContent(navController, 13)), 254);
                ta.g_2.n(graph, "online_modules", null,
                        ComposableLambdaKt.composableLambdaInstance(-92880128, true, new NavRouteContent(navController, 1)), 254);
                // "action" argument: string type
                g4.g_2 actionBuilder = (g4.g_2) new OptionsHolder(6, false).value;
                // The type is assigned right after the builder is made, so the null fallback to
                // stringType is never taken for action.
                g4.d_2 stringType = g4.e0_2.f;
                actionBuilder.a = stringType;
                g4.d_2 actionType = actionBuilder.a;
                g4.d_2 resolvedActionType = actionType == null ? stringType : actionType;
                boolean actionNullable = actionBuilder.b;
                boolean actionHasDefault = actionBuilder.c;
                g4.h_2 actionArgument = new g4.h_2(resolvedActionType, actionNullable, actionHasDefault);
                g4.f_2 namedActionArgument = new g4.f_2("action", actionArgument);
                // "uri" argument: nullable string type
                g4.g_2 uriBuilder = (g4.g_2) new OptionsHolder(6, false).value;
                // The uri argument is marked nullable and given a default through b and c.
                // FlashNavAction relies on this for flash/uninstall, which passes no uri.
                uriBuilder.a = stringType;
                uriBuilder.b = true;
                uriBuilder.c = true;
                g4.d_2 uriType = uriBuilder.a;
                g4.d_2 resolvedUriType = uriType != null ? uriType : stringType;
                boolean uriNullable = uriBuilder.b;
                boolean uriHasDefault = uriBuilder.c;
                g4.h_2 uriArgument = new g4.h_2(resolvedUriType, uriNullable, uriHasDefault);
                // This is the only destination that declares arguments, and it passes 252 where
                // the others pass 254.
                ta.g_2.n(graph, "flash/{action}?uri={uri}", r8.z_2.w(new g4.f_2[]{namedActionArgument, new g4.f_2("uri", uriArgument)}),
                        ComposableLambdaKt.composableLambdaInstance(1404565983, true, new NavRouteContent(navController, 2)), 252);
                ta.g_2.n(graph, "module_review", null,
                        ComposableLambdaKt.composableLambdaInstance(-1392955202, true, new NavRouteContent(navController, 3)), 254);
                ta.g_2.n(graph, "bulk_flash", null,
                        ComposableLambdaKt.composableLambdaInstance(104490909, true, new NavRouteContent(navController, 4)), 254);
                return unit;
            }
            case 1: {
                // Kinds 1 to 3 and the default are identical. d is read from navController on
                // every call so it follows the graph at navigation time, and the three flags are
                // all set to true.
                g4.d0_2 options = (g4.d0_2) p0;
                options.d = navController.b.g().r.c;
                options.e = true;
                options.b = true;
                options.c = true;
                return unit;
            }
            case 2: {
                g4.d0_2 options = (g4.d0_2) p0;
                options.d = navController.b.g().r.c;
                options.e = true;
                options.b = true;
                options.c = true;
                return unit;
            }
            case 3: {
                g4.d0_2 options = (g4.d0_2) p0;
                options.d = navController.b.g().r.c;
                options.e = true;
                options.b = true;
                options.c = true;
                return unit;
            }
            default: {
                g4.d0_2 options = (g4.d0_2) p0;
                options.d = navController.b.g().r.c;
                options.e = true;
                options.b = true;
                options.c = true;
                return unit;
            }
        }
    }
}
