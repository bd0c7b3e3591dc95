package com.topjohnwu.magisk.core.utils

import android.net.Uri
import com.topjohnwu.magisk.core.AppContext
import java.io.FileNotFoundException
import java.io.InputStream

object MediaStoreUtils {

    /** Opens [uri] (file or content) through the app's ContentResolver. */
    fun inputStream(uri: Uri): InputStream =
        AppContext.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
}
