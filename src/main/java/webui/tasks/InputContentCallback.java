/*
 * Serves as several unrelated callbacks over one stored target, whose expected type depends on the
 * method invoked. These are a builder hook, a focus lookup, an activity-result handler and a
 * keyboard content-commit handler. Only onActivityResult reads mode.
 */
package webui.tasks;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.compose.runtime.State;
import androidx.compose.ui.platform.FocusFinderCompat;

import com.topjohnwu.magisk.ui.webui.WebUIActivity;

import e.b_2;
import e.c_2;

import g8.w0_2;
import g8.x_2;

import i3.u0;

import k3.f_2;

import o.u_2;

public final class InputContentCallback implements c_2, f8.c_2, f_2, FocusFinderCompat.UserSpecifiedFocusComparator.NextFocusGetter {
    public final int mode;
    public final Object target;

    public InputContentCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void a(w0_2 builder) {
        builder.S((x_2) target);
    }

    @Override
    public View get(View view, View view1) {
        return FocusFinderCompat.a((FocusFinderCompat) target, view, view1);
    }

    @Override
    public void onActivityResult(Object value) {
        switch (mode) {
            case 0:
                WebUIActivity.handleActivityResult((WebUIActivity) target, (b_2) value);
                return;
            default:
                ((f9.c_2) ((State)target).getValue()).invoke(value);
        }
    }

    @Override
    public boolean onCommitContent(k3.j inputContent, int flags, Bundle bundle) {
        int sdk_int = Build.VERSION.SDK_INT;
        // Ask for access to the content before handing it on
        if (sdk_int >= 25 && (flags & 1) != 0) {
            try {
                inputContent.a.d();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) inputContent.a.f();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        k3.i_2 contentInfo = inputContent.a;
        // The content is wrapped as a single-item ClipData. API 31 and later use i3.d_2, while
        // older versions fill the fields of i3.f_2 directly, and both get the value 2.
        ClipData clipData = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.c()));
        i3.e_2 payloadBuilder;
        if (sdk_int >= 31) {
            payloadBuilder = new i3.d_2(clipData, 2);
        } else {
            i3.f_2 compatBuilder = new i3.f_2();
            payloadBuilder = compatBuilder;
            compatBuilder.b = clipData;
            compatBuilder.c = 2;
        }
        payloadBuilder.b(contentInfo.e());
        payloadBuilder.setExtras(bundle);
        // Returns true only when u0.i gives null for the built payload.
        return u0.i((u_2) this.target, payloadBuilder.build()) == null;
    }
}
