package com.topjohnwu.magisk.core.download

import android.content.Context
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import com.topjohnwu.magisk.core.di.ServiceLocator
import okhttp3.Request

/**
 * Downloads a [Subject] to its file and reports the progress to the observers registered with
 * [observeProgress]: a fraction in [0, 1) while running, -1 when the size is unknown, 1 when done.
 * A finished file goes to [DownloadProcessor].
 */
class DownloadEngine(private val context: Context) {

    companion object {
        private val progress = MutableLiveData<Pair<Float, Subject>>()
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        /**
         * Calls [callback] with each progress value and its subject while [owner] is started.
         */
        fun observeProgress(owner: LifecycleOwner, callback: (Float, Subject?) -> Unit) {
            progress.observe(owner) { callback(it.first, it.second) }
        }

        fun start(context: Context, subject: Subject) {
            scope.launch { DownloadEngine(context.applicationContext).download(subject) }
        }
    }

    private suspend fun download(subject: Subject) {
        progress.postValue(-1f to subject)
        try {
            ServiceLocator.okhttp.newCall(Request.Builder().url(subject.url).build()).execute().use { response ->
                if (!response.isSuccessful) throw java.io.IOException("HTTP ${response.code}")
                val body = response.body
                val total = body.contentLength()
                subject.file.parentFile?.mkdirs()
                body.byteStream().use { input ->
                    subject.file.outputStream().use { output ->
                        val buf = ByteArray(8192)
                        var done = 0L
                        while (true) {
                            val n = input.read(buf)
                            if (n < 0) break
                            output.write(buf, 0, n)
                            done += n
                            if (total > 0) progress.postValue((done.toFloat() / total).coerceAtMost(0.99f) to subject)
                        }
                    }
                }
            }
            DownloadProcessor(context).handle(subject)
            progress.postValue(1f to subject)
        } catch (e: Exception) {
            // A failed download is logged and its partial file removed, then it ends the progress
            // like a finished one.
            Log.e("DownloadEngine", "Download failed", e)
            subject.file.delete()
            progress.postValue(1f to subject)
        }
    }
}
