package app.compose.bridge;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SlotReader;
import androidx.compose.runtime.changelist.ChangeList;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.unit.Density;

import com.topjohnwu.magisk.core.model.module.LocalModule;
import com.topjohnwu.magisk.core.model.module.OnlineModule;
import com.topjohnwu.magisk.core.repository.OnlineRepoService;

import app.ui.components.DownloadProgress;

import app.ui.compose2.MainActivityComposeKt;

import f9.a_2;
import f9.c_2;

import navigation.a0_2;

import app.tasks.b0_2;

import ui.install.InstallViewModel;
import ui.install.PatchInstallJob;

import io.github.x0eg0.magisk.R;

import j$.net.URLEncoder;

import app.ui.module.InstallStage;

import p9.o_2;

import r8.x_2;

import s9.c0_2;
import s9.e0_2;
import s9.o0_2;

import z3.j0_2;

/**
 * Deferred call with four untyped arguments; kind picks the branch and fixes each argument's type,
 * so a mismatch throws ClassCastException on invoke. Any kind other than 0 to 9 reaches the
 * tooltip branch.
 */
public final class DeferredAction implements a_2 {
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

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
                ComposerImpl arg0 = (ComposerImpl)this.arg0;
                ChangeList arg1 = (ChangeList)this.arg1;
                SlotReader arg2 = (SlotReader)this.arg2;
                MovableContentStateReference arg3 = (MovableContentStateReference)this.arg3;
                return ComposerImpl.e(arg0, arg1, arg2, arg3);
            }
            case 1: {
                a_2 arg0 = (a_2)this.arg0;
                MutableState arg1 = (MutableState)this.arg1;
                MutableState arg2 = (MutableState)this.arg2;
                MutableIntState arg3 = (MutableIntState)this.arg3;
                // The three states are reset only while arg1 holds true, but the progress reset
                // and the arg0 callback run every time.
                if ((Boolean)arg1.getValue()) {
                  arg1.setValue(false);
                  
                  arg2.setValue(null);
                  arg3.setIntValue(3);
                }
                // getClass throws NullPointerException if navDestinations is null, before progress
                // is reset and arg0 runs.
                MainActivityComposeKt.navDestinations.getClass();
                DownloadProgress.reset();
                arg0.invoke();
                return x_2.a;
            }
            case 2: {
                InstallViewModel arg0 = (InstallViewModel)this.arg0;
                Uri arg1 = (Uri)this.arg1;
                MutableState arg2 = (MutableState)this.arg2;
                MutableState arg3 = (MutableState)this.arg3;
                // Flag, error, logs and counter are reset before the job is launched, so the job
                // starts with an empty log.
                arg2.setValue(true);
                
                arg3.setValue(null);
                arg0.logs.clear();
                arg0.logCount = 0;
                DownloadProgress progress = DownloadProgress.INSTANCE;
                DownloadProgress.startDownloading();
                c0_2 scope = j0_2.g(arg0);
                e0_2.v(scope, o0_2.c, null, new PatchInstallJob(arg1, arg0, null), 2);
                return x_2.a;
            }
            case 3: {
                return ModalBottomSheetKt.B((SheetState) arg0, (c0_2) arg1, (Animatable) arg2, (a_2) arg3);
            }
            case 4: {
                return NavigationDrawerKt.n((DrawerState) arg0, (Density) arg1, (FiniteAnimationSpec) arg2, (FiniteAnimationSpec) arg3);
            }
            case 5: {
                return SwipeToDismissBoxKt.h((SwipeToDismissBoxValue) arg0, (Density) arg1, (c_2) arg2, (c_2) arg3);
            }
            case 6: {
                SnapshotStateList arg0 = (SnapshotStateList)this.arg0;
                c0_2 arg1 = (c0_2)this.arg1;
                MutableState arg2 = (MutableState)this.arg2;
                Uri arg3 = (Uri)this.arg3;
                // Stage and list are set before the job starts, so the job receives an already
                // emptied list.
                arg2.setValue(InstallStage.FLASHING);
                
                arg0.clear();
                
                e0_2.v(arg1, o0_2.c, null, new b0_2(arg3, arg0, arg2, null, 9), 2);
                return x_2.a;
            }
            case 7: {
                c0_2 arg0 = (c0_2)this.arg0;
                MutableState arg1 = (MutableState)this.arg1;
                Context arg2 = (Context)this.arg2;
                MutableFloatState arg3 = (MutableFloatState)this.arg3;
                // Nothing is launched while arg1 holds true, so repeated calls start no second job
                // until it reads false again.
                if (!(Boolean)arg1.getValue()) {
                  e0_2.v(arg0, null, null, new b0_2(arg2, arg1, arg3, null, 10), 3);
                }
                return x_2.a;
            }
            case 8: {
                MutableState arg0 = (MutableState)this.arg0;
                a0_2 arg1 = (a0_2)this.arg1;
                Context arg2 = (Context)this.arg2;
                MutableState arg3 = (MutableState)this.arg3;
                // arg0 must hold a LocalModule; a null value throws NullPointerException here.
                OnlineModule updateInfo = ((LocalModule)arg0.getValue()).getUpdateInfo();
                if (updateInfo != null) {
                  String zipUrl = updateInfo.getZipUrl();
                  
                  if (!o_2.s0(zipUrl)) {
                    try {
                      // The URL is encoded as one query value, so its own ?, & and = cannot split
                      // the route; spaces become +, e.g. "a b?c=1" gives "a+b%3Fc%3D1". Any
                      // exception here, including from navigation, shows the invalid-URL toast.
                      a0_2.c(arg1, "flash/flash?uri=" + URLEncoder.encode(zipUrl, "UTF-8"));
                    } catch (Exception unused) {
                      Toast.makeText(arg2, arg2.getString(R.string.update_invalid_url), 0).show();
                    }
                  } else {
                    Toast.makeText(arg2, arg2.getString(R.string.update_no_url), 0).show();
                  }
                }
                // Both states are cleared on every path, including no update info, no URL and a
                // failed navigation.
                arg3.setValue(false);
                arg0.setValue(null);
                return x_2.a;
            }
            case 9: {
                OnlineRepoService arg0 = (OnlineRepoService)this.arg0;
                MutableState arg1 = (MutableState)this.arg1;
                MutableState arg2 = (MutableState)this.arg2;
                MutableState arg3 = (MutableState)this.arg3;
                // arg3 is set false only after addRepo returns; if it throws, the list and flag
                // keep their old values. arg2 is refilled from the service rather than appended
                // locally.
                if (!o_2.s0((String)arg1.getValue())) {
                  arg0.addRepo((String)arg1.getValue());
                  arg2.setValue(arg0.getRepositories());
                  arg3.setValue(false);
                }
                return x_2.a;
            }
            default: {
                return BasicTooltipKt.j((a_2) arg0, (TooltipState) arg1, (c0_2) arg2, (MutableState) arg3);
            }
        }
    }
}
