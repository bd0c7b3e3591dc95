/*
 * Coroutine body that copies the content at the given Uri into a fixed file in the app cache
 * directory and then inspects that file with ModuleReviewData. The inspection returns a pair: its
 * boolean part goes into resultState and its ModuleDisplayInfo part becomes the result. Any
 * exception along the way stores false instead and returns a display info built from the current
 * fileNameState value.
 */
package app.ui.module;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Copies the selected module zip into the cache directory and inspects it; on failure falls back
 * to a state named after the selected file.
 */
public final class ModuleZipCopier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final MutableState fileNameState;
    public final MutableState resultState;
    public final Uri uri;
    public final long size;

    public ModuleZipCopier(final Context context, final Uri uri, final long size, final MutableState resultState, final MutableState fileNameState, final Continuation completion) {
        super(2, completion);
        this.context = context;
        this.uri = uri;
        this.size = size;
        this.resultState = resultState;
        this.fileNameState = fileNameState;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // A new instance is built for the given continuation and run at once with Unit, so the
        // copy starts as soon as the coroutine runs.
        return ((ModuleZipCopier) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new ModuleZipCopier(this.context, this.uri, this.size, this.resultState, this.fileNameState, completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final MutableState mutableState = this.resultState;
        final Context context = this.context;
        kotlin.ResultKt.throwOnFailure(result);
        try {
            // The name is fixed, so each run overwrites the copy left by an earlier one.
            final File file = new File(context.getCacheDir(), "module_install_temp.zip");
            final InputStream inputStream = context.getContentResolver().openInputStream(this.uri);
            // When the resolver returns no stream, the copy is skipped and the fallback state
            // below is returned.
            if (inputStream != null) {
                try {
                    // Each stream is closed on both paths. On error, closeFinally closes it and
                    // the original throwable is rethrown up to the outer handler; on success,
                    // close is called directly.
                    final FileOutputStream fileOutputStream = new FileOutputStream(file);
                    final long copied;
                    try {
                        copied = kotlin.io.ByteStreamsKt.copyTo(inputStream, fileOutputStream, 8192);
                    } catch (Throwable t) {
                        kotlin.io.CloseableKt.closeFinally(fileOutputStream, t);
                        throw t;
                    }
                    fileOutputStream.close();
                    kotlin.coroutines.jvm.internal.Boxing.boxLong(copied);
                } catch (Throwable t) {
                    kotlin.io.CloseableKt.closeFinally(inputStream, t);
                    throw t;
                }
                inputStream.close();
            } else {
                throw new FileNotFoundException(String.valueOf(this.uri));
            }
            // Files larger than 600 MiB are flagged to the inspection
            final Pair pair = ModuleReviewData.inspectModuleZip(file.getAbsolutePath(), this.size > 629145600L);
            final Boolean value = (Boolean) pair.getSecond();
            mutableState.setValue(value);
            return (ModuleDisplayInfo) pair.getFirst();
        } catch (Exception ex) {
            mutableState.setValue(Boolean.FALSE);
            final MutableState fileNameState = this.fileNameState;
            // Example: a fileNameState value of "my-module.zip" gives the name "my-module", while
            // a name without that suffix is kept whole.
            return new ModuleDisplayInfo(StringsKt.removeSuffix((String) fileNameState.getValue(), ".zip"), 14);
        }
    }
}
