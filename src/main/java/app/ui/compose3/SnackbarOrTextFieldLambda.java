package app.ui.compose3;

import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

/**
 * classId 0 reads first as SnackbarData and second as a String. Any other value reads first as
 * TextStyle and second as an Function2. color is passed on as the raw long in both cases.
 */
public final class SnackbarOrTextFieldLambda implements Function2 {

    public final int classId;
    public final long color;
    public final Object first;
    public final Object second;

    public SnackbarOrTextFieldLambda(int i, long j, Object obj, Object obj2) {
        this.classId = i;
        this.color = j;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return app.compose.ComposeCallsKt.libraryInternal(this.color, (SnackbarData) this.first, (String) this.second, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return app.compose.ComposeCallsKt.libraryInternal(this.color, (TextStyle) this.first, (Function2) this.second, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
