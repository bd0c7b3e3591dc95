/*
 * A no-argument callback that carries four captured values and picks its action by kind. Some
 * kinds reset or update Compose state and then navigate, show a toast or call back. Others launch
 * install and flashing coroutines. Kinds 0, 3, 4 and 5 and the default branch only cast the values
 * and forward them to ComposeCallsKt.libraryInternal.
 */
package app.compose.bridge;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.unit.Density;

import com.topjohnwu.magisk.core.model.module.LocalModule;
import com.topjohnwu.magisk.core.model.module.OnlineModule;
import com.topjohnwu.magisk.core.repository.OnlineRepoService;

import app.ui.components.DownloadProgress;

import app.ui.compose2.MainActivityComposeKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.navigation.NavHostController;


import ui.install.InstallViewModel;
import ui.install.PatchInstallJob;

import io.github.x0eg0.magisk.R;

import java.net.URLEncoder;

import app.ui.module.InstallStage;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class DeferredAction implements Function0 {
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Here kind comes last, after the four values, unlike CompositionAction, where it comes first.
     */
    public DeferredAction(Object arg0, Object arg1, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                Object arg0 = this.arg0;
                Object arg1 = this.arg1;
                Object arg2 = this.arg2;
                Object arg3 = this.arg3;
                return app.compose.ComposeCallsKt.libraryInternal(arg0, arg1, arg2, arg3);
            }
            case 1: {
                Function0 arg0 = (Function0)this.arg0;
                MutableState arg1 = (MutableState)this.arg1;
                MutableState arg2 = (MutableState)this.arg2;
                MutableIntState arg3 = (MutableIntState)this.arg3;
                // The three resets run only when arg1 holds true, while DownloadProgress.reset and
                // the arg0 callback run in every case. E.g. arg1 false leaves arg2 and arg3
                // untouched.
                if ((Boolean)arg1.getValue()) {
                  arg1.setValue(false);
                  
                  arg2.setValue(null);
                  arg3.setIntValue(3);
                }
                // getClass throws NullPointerException if navDestinations is null, before the
                // reset and the callback run.
                MainActivityComposeKt.navDestinations.getClass();
                DownloadProgress.reset();
                arg0.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                InstallViewModel arg0 = (InstallViewModel)this.arg0;
                Uri arg1 = (Uri)this.arg1;
                MutableState arg2 = (MutableState)this.arg2;
                MutableState arg3 = (MutableState)this.arg3;
                // The UI state and logs are reset before the job is launched, so PatchInstallJob
                // starts with an empty log list and a count of 0. The job runs on the IO
                // dispatcher and is cancelled with the view model.
                arg2.setValue(true);
                
                arg3.setValue(null);
                arg0.logs.clear();
                arg0.logCount = 0;
                DownloadProgress progress = DownloadProgress.INSTANCE;
                DownloadProgress.startDownloading();
                CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(arg0);
                BuildersKt.launch(scope, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new PatchInstallJob(arg1, arg0, null));
                return Unit.INSTANCE;
            }
            case 3: {
                // Kinds 3, 4 and 5 cast each value to the named type before forwarding, so a wrong
                // type fails with ClassCastException at this point.
                return app.compose.ComposeCallsKt.libraryInternal((SheetState) arg0, (CoroutineScope) arg1, (Animatable) arg2, (Function0) arg3);
            }
            case 4: {
                return app.compose.ComposeCallsKt.libraryInternal((DrawerState) arg0, (Density) arg1, (FiniteAnimationSpec) arg2, (FiniteAnimationSpec) arg3);
            }
            case 5: {
                return app.compose.ComposeCallsKt.libraryInternal((SwipeToDismissBoxValue) arg0, (Density) arg1, (Function1) arg2, (Function1) arg3);
            }
            case 6: {
                SnapshotStateList arg0 = (SnapshotStateList)this.arg0;
                CoroutineScope arg1 = (CoroutineScope)this.arg1;
                MutableState arg2 = (MutableState)this.arg2;
                Uri arg3 = (Uri)this.arg3;
                // The stage and list are reset on the calling thread before the ModuleZipTask,
                // given 9 as its last argument, starts on the IO dispatcher, so the task begins
                // with an empty list.
                arg2.setValue(InstallStage.FLASHING);
                
                arg0.clear();
                
                BuildersKt.launch(arg1, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new app.tasks.ModuleZipTask(arg3, arg0, arg2, null, 9));
                return Unit.INSTANCE;
            }
            case 7: {
                CoroutineScope arg0 = (CoroutineScope)this.arg0;
                MutableState arg1 = (MutableState)this.arg1;
                Context arg2 = (Context)this.arg2;
                MutableFloatState arg3 = (MutableFloatState)this.arg3;
                // Launches only while arg1 holds false, and uses the scope's own dispatcher,
                // unlike kind 6. When arg1 holds true, invoking does nothing and returns Unit.
                if (!(Boolean)arg1.getValue()) {
                  BuildersKt.launch(arg0, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new app.tasks.ModuleZipTask(arg2, arg1, arg3, null, 10));
                }
                return Unit.INSTANCE;
            }
            case 8: {
                MutableState arg0 = (MutableState)this.arg0;
                NavHostController arg1 = (NavHostController)this.arg1;
                Context arg2 = (Context)this.arg2;
                MutableState arg3 = (MutableState)this.arg3;
                // With no update info nothing is navigated to or shown, but arg3 and arg0 are
                // still reset below.
                OnlineModule updateInfo = ((LocalModule)arg0.getValue()).getUpdateInfo();
                if (updateInfo != null) {
                  String zipUrl = updateInfo.getZipUrl();
                  
                  if (!kotlin.text.StringsKt.isBlank(zipUrl)) {
                    try {
                      // The zip URL is encoded as a query value, e.g. a b&c becomes a+b%26c. Any
                      // exception from encoding or from navigate shows the invalid-URL toast
                      // instead.
                      arg1.navigate("flash/flash?uri=" + URLEncoder.encode(zipUrl, "UTF-8"));
                    } catch (Exception unused) {
                      // A duration of 0 is Toast.LENGTH_SHORT.
                      Toast.makeText(arg2, arg2.getString(R.string.update_invalid_url), 0).show();
                    }
                  } else {
                    Toast.makeText(arg2, arg2.getString(R.string.update_no_url), 0).show();
                  }
                }
                // These two resets run on every path, including both toast paths.
                arg3.setValue(false);
                arg0.setValue(null);
                return Unit.INSTANCE;
            }
            case 9: {
                OnlineRepoService arg0 = (OnlineRepoService)this.arg0;
                MutableState arg1 = (MutableState)this.arg1;
                MutableState arg2 = (MutableState)this.arg2;
                MutableState arg3 = (MutableState)this.arg3;
                // A blank or whitespace-only entry changes nothing. Otherwise the repo is added,
                // arg2 gets the refreshed repository list and arg3 is set to false. arg1 keeps its
                // text either way.
                if (!kotlin.text.StringsKt.isBlank((String)arg1.getValue())) {
                  arg0.addRepo((String)arg1.getValue());
                  arg2.setValue(arg0.getRepositories());
                  arg3.setValue(false);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any kind outside 0 to 9 lands here, with the values cast to Function0,
                // TooltipState, CoroutineScope and MutableState in that order.
                return app.compose.ComposeCallsKt.libraryInternal((Function0) arg0, (TooltipState) arg1, (CoroutineScope) arg2, (MutableState) arg3);
            }
        }
    }
}
