/*
 * Holds thirteen composable lambda singletons that are created once, when the class is first
 * initialised. Each composableLambdaInstance call pairs a fixed key with a body. The body is
 * either a ComposableSingletons field or a ComposeLambda whose selector picks what runs. The false
 * argument creates each lambda untracked.
 */
package app.ui.home;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.singletons.ComposableSingletons;
import ui.flash.ComposeLambda;

/**
 * Abstract and made up of static fields only, so it is never instantiated.
 */
public abstract class ModulesComposables {
    /**
     * Wraps an existing ComposableSingletons body in a new instance with its own key.
     */
    public static final ComposableLambda modulesHeaderLambda = ComposableLambdaKt.composableLambdaInstance(-310638685, false, ComposableSingletons.uninstallButtonContent);

    public static final ComposableLambda modulesEmptyLambda = ComposableLambdaKt.composableLambdaInstance(-1042852524, false, ComposableSingletons.uninstallCancelText);

    public static final ComposableLambda modulesListLambda = ComposableLambdaKt.composableLambdaInstance(-1361121983, false, ComposableSingletons.completeUninstallText);

    /**
     * ComposeLambda selectors 6 to 12 are spread over these fields out of numeric order. Match a
     * selector to its field by name, not by position in the file.
     */
    public static final ComposableLambda modulesItemLambda = ComposableLambdaKt.composableLambdaInstance(-1096453831, false, new ComposeLambda(9));

    public static final ComposableLambda modulesItemActionLambda = ComposableLambdaKt.composableLambdaInstance(-1076532876, false, new ComposeLambda(10));

    public static final ComposableLambda modulesToggleLambda = ComposableLambdaKt.composableLambdaInstance(-932123181, false, new ComposeLambda(11));

    public static final ComposableLambda modulesRemoveLambda = ComposableLambdaKt.composableLambdaInstance(-787713486, false, new ComposeLambda(12));

    public static final ComposableLambda modulesInstallLambda = ComposableLambdaKt.composableLambdaInstance(1203725114, false, new ComposeLambda(6));

    public static final ComposableLambda modulesSearchLambda = ComposableLambdaKt.composableLambdaInstance(440133486, false, ComposableSingletons.updateButtonContent);

    public static final ComposableLambda modulesFooterLambda = ComposableLambdaKt.composableLambdaInstance(-724492806, false, new ComposeLambda(7));

    public static final ComposableLambda modulesDialogLambda = ComposableLambdaKt.composableLambdaInstance(-1341862628, false, new ComposeLambda(8));

    public static final ComposableLambda modulesSheetLambda = ComposableLambdaKt.composableLambdaInstance(2088006837, false, ComposableSingletons.updateLaterText);

    public static final ComposableLambda modulesBannerLambda = ComposableLambdaKt.composableLambdaInstance(-1997441304, false, ComposableSingletons.updateNowButtonContent);
}
