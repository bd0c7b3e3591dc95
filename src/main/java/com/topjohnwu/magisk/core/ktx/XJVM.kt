package com.topjohnwu.magisk.core.ktx

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.InputStream
import java.io.OutputStream

/** Copies the whole stream on [dispatcher]; returns the number of bytes copied. */
suspend fun InputStream.copyAll(
    out: OutputStream,
    bufferSize: Int,
    dispatcher: CoroutineDispatcher,
): Long = withContext(dispatcher) { copyTo(out, bufferSize) }
