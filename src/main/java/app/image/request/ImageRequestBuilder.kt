package app.image.request

import android.content.Context

/**
 * Builds the request an image composable loads: the data to decode (bytes, or a URL string).
 */
class ImageRequestBuilder(private val context: Context) {
    var data: Any? = null

    fun build(): ImageRequest = ImageRequest(context, data)
}

class ImageRequest(val context: Context, val data: Any?)
