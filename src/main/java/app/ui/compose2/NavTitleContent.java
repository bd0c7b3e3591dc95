/*
 * Builds the animated top-bar title. It picks a TitleState (text plus icon) and hands it to
 * AnimatedContent, and NavTitleRow draws each state. A pending result message takes priority over
 * the page title. Otherwise the route in pageRoute is mapped to a title resource and icon, with a
 * prefix rule for web UI routes and the app name as the fallback. The install state only decides
 * whether NavTitleRow shows a loading indicator in place of the icon. All inputs are Compose
 * state, so reading them here makes the title recompose when they change.
 */
package app.ui.compose2;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddModeratorKt;
import androidx.compose.material.icons.filled.CheckCircleKt;
import androidx.compose.material.icons.filled.CloudDownloadKt;
import androidx.compose.material.icons.filled.DashboardKt;
import androidx.compose.material.icons.filled.ErrorKt;
import androidx.compose.material.icons.filled.ExtensionKt;
import androidx.compose.material.icons.filled.InfoKt;
import androidx.compose.material.icons.filled.PaletteKt;
import androidx.compose.material.icons.filled.ReceiptLongKt;
import androidx.compose.material.icons.filled.SecurityKt;
import androidx.compose.material.icons.filled.SettingsKt;
import androidx.compose.material.icons.filled.VisibilityOffKt;
import androidx.compose.material.icons.filled.WebKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.res.StringResources_androidKt;

import app.ui.anim.DisposeCallback;
import app.ui.components.DownloadState;

import io.github.x0eg0.magisk.R;

/**
 * Composable lambda taking (Composer, changed flags). The state holders are read fresh on every
 * invocation. The two colours are fixed per instance, so changing them needs a new instance.
 */
public final class NavTitleContent implements kotlin.jvm.functions.Function2 {
    /**
     * Observed only for its value: LOADING, DOWNLOADING and UNINSTALLING count as busy, and any
     * other state counts as idle.
     */
    public final State installState;
    /**
     * Packed Compose colour value, passed unchanged to NavTitleRow together with failColor.
     */
    public final long successColor;
    public final long failColor;
    /**
     * When true, resultText replaces the route-based title entirely.
     */
    public final MutableState showResult;
    /**
     * Result message. Its wording picks the icon here and the colours in NavTitleRow, so only text
     * containing "Success" or "Failed" (case-sensitive) gets the special colours.
     */
    public final MutableState resultText;
    /**
     * Current navigation route. It may be null, in which case it falls through every match to the
     * default title.
     */
    public final MutableState pageRoute;

    public NavTitleContent(State installState, MutableState showResult, MutableState resultText, MutableState pageRoute, long successColor, long failColor) {
        this.installState = installState;
        this.showResult = showResult;
        this.resultText = resultText;
        this.pageRoute = pageRoute;
        this.successColor = successColor;
        this.failColor = failColor;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer $this$invoke = (Composer) composerObj;
        int $changed = ((Number) changedObj).intValue();
        // When the caller reports no changed inputs (low two bits equal 2) and skipping is
        // allowed, the whole body is skipped and the previous title stays on screen.
        if ($this$invoke.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1351057016, $changed, -1, "com.topjohnwu.magisk.ui.MagiskApp.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivityCompose.kt:871)");
            }
            // Computed once per composition and captured by NavTitleRow, so the spinner follows
            // installState only through recomposition of this lambda.
            boolean isLoading = this.installState.getValue() == DownloadState.LOADING || this.installState.getValue() == DownloadState.DOWNLOADING || this.installState.getValue() == DownloadState.UNINSTALLING;
            TitleState titleState;
            // A shown result always wins over the route, whatever page is open.
            if ((Boolean) this.showResult.getValue()) {
                $this$invoke.startReplaceGroup(-1200422014);
                $this$invoke.endReplaceGroup();
                // Example: "Install Success" gets the check-circle icon and "Install Failed" gets
                // the error icon. Text with neither word also gets the error icon, but NavTitleRow
                // then colours it with theme colours.
                titleState = new TitleState((String) this.resultText.getValue(), kotlin.text.StringsKt.contains((String) this.resultText.getValue(), "Success", false) ? CheckCircleKt.getCheckCircle(Icons.Filled.INSTANCE) : ErrorKt.getError(Icons.Filled.INSTANCE));
            } else {
                $this$invoke.startReplaceGroup(-1200064398);
                String route = (String) this.pageRoute.getValue();
                // Home maps to the app name with a dashboard icon rather than to HomeNavItem's own
                // titleRes.
                if (kotlin.jvm.internal.Intrinsics.areEqual(route, HomeNavItem.instance.route)) {
                    $this$invoke.startReplaceGroup(-1285636979);
                    titleState = new TitleState(StringResources_androidKt.stringResource(R.string.app_name, $this$invoke, 6), DashboardKt.getDashboard(Icons.Filled.INSTANCE));
                    $this$invoke.endReplaceGroup();
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(route, ModulesNavItem.instance.route)) {
                    $this$invoke.startReplaceGroup(-1285632941);
                    titleState = new TitleState(StringResources_androidKt.stringResource(ModulesNavItem.instance.titleRes, $this$invoke, 0), ExtensionKt.getExtension(Icons.Filled.INSTANCE));
                    $this$invoke.endReplaceGroup();
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(route, SuperuserNavItem.instance.route)) {
                    $this$invoke.startReplaceGroup(-1285628652);
                    titleState = new TitleState(StringResources_androidKt.stringResource(SuperuserNavItem.instance.titleRes, $this$invoke, 0), SecurityKt.getSecurity(Icons.Filled.INSTANCE));
                    $this$invoke.endReplaceGroup();
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(route, LogsNavItem.instance.route)) {
                    $this$invoke.startReplaceGroup(-1285624527);
                    titleState = new TitleState(StringResources_androidKt.stringResource(LogsNavItem.instance.titleRes, $this$invoke, 0), ReceiptLongKt.getReceiptLong(Icons.Filled.INSTANCE));
                    $this$invoke.endReplaceGroup();
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(route, SettingsNavItem.instance.route)) {
                    $this$invoke.startReplaceGroup(-1285620333);
                    titleState = new TitleState(StringResources_androidKt.stringResource(SettingsNavItem.instance.titleRes, $this$invoke, 0), SettingsKt.getSettings(Icons.Filled.INSTANCE));
                    $this$invoke.endReplaceGroup();
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(route, "theme")) {
                    $this$invoke.startReplaceGroup(-1285616521);
                    titleState = new TitleState(StringResources_androidKt.stringResource(R.string.settings_theme_title, $this$invoke, 6), PaletteKt.getPalette(Icons.Filled.INSTANCE));
                    $this$invoke.endReplaceGroup();
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(route, "online_modules")) {
                    $this$invoke.startReplaceGroup(-1285612289);
                    titleState = new TitleState(StringResources_androidKt.stringResource(R.string.section_online_modules, $this$invoke, 6), CloudDownloadKt.getCloudDownload(Icons.Filled.INSTANCE));
                    $this$invoke.endReplaceGroup();
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(route, "grant_root")) {
                    $this$invoke.startReplaceGroup(-1285607941);
                    titleState = new TitleState(StringResources_androidKt.stringResource(R.string.su_grant_root_title, $this$invoke, 6), AddModeratorKt.getAddModerator(Icons.Filled.INSTANCE));
                    $this$invoke.endReplaceGroup();
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(route, "denylist")) {
                    $this$invoke.startReplaceGroup(-1285603783);
                    titleState = new TitleState(StringResources_androidKt.stringResource(R.string.su_mode_denylist, $this$invoke, 6), VisibilityOffKt.getVisibilityOff(Icons.Filled.INSTANCE));
                    $this$invoke.endReplaceGroup();
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(route, "about")) {
                    $this$invoke.startReplaceGroup(-1285599803);
                    titleState = new TitleState(StringResources_androidKt.stringResource(R.string.about, $this$invoke, 6), InfoKt.getInfo(Icons.Filled.INSTANCE));
                    $this$invoke.endReplaceGroup();
                } else {
                    // This fallback branch opens its own group around the webui test and closes it
                    // before the outer route group is closed.
                    $this$invoke.startReplaceGroup(-1285596265);
                    String currentRoute = (String) this.pageRoute.getValue();
                    // Any route starting with "webui/" (for example "webui/x") shows the web UI
                    // title. A null route skips the prefix test and, like any unknown route, gets
                    // the app name and dashboard icon.
                    if (currentRoute != null && kotlin.text.StringsKt.startsWith(currentRoute, "webui/", false)) {
                        $this$invoke.startReplaceGroup(-1198736978);
                        titleState = new TitleState(StringResources_androidKt.stringResource(R.string.section_webui, $this$invoke, 6), WebKt.getWeb(Icons.Filled.INSTANCE));
                        $this$invoke.endReplaceGroup();
                    } else {
                        $this$invoke.startReplaceGroup(-1198592115);
                        titleState = new TitleState(StringResources_androidKt.stringResource(R.string.app_name, $this$invoke, 6), DashboardKt.getDashboard(Icons.Filled.INSTANCE));
                        $this$invoke.endReplaceGroup();
                    }
                    $this$invoke.endReplaceGroup();
                }
                // Closes the route-mapping group opened before the route was read; each inner
                // branch has already closed its own group.
                $this$invoke.endReplaceGroup();
            }
            // The function object is created only when the slot is empty, on first composition. It
            // is stored so recompositions pass AnimatedContent the same instance instead of a new
            // one each time.
            Object objRememberedValue = $this$invoke.rememberedValue();
            if (objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new DisposeCallback(22);
                $this$invoke.updateRememberedValue(objRememberedValue);
            }
            // Animates between successive TitleState targets, centred and labelled "titleAnim".
            // The remembered lambda with key 198058170 wraps NavTitleRow, which receives the
            // colours and the loading flag computed above.
            AnimatedContentKt.AnimatedContent(titleState, null, (kotlin.jvm.functions.Function1) objRememberedValue, Alignment.Companion.getCenter(), "titleAnim", null, (kotlin.jvm.functions.Function4) ComposableLambdaKt.rememberComposableLambda(198058170, true, new NavTitleRow(this.successColor, this.failColor, isLoading), $this$invoke, 54), $this$invoke, 1600896, 34);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $this$invoke.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
