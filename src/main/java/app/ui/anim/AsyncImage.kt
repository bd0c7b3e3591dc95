/*
 * Turns an image model into a drawn bitmap through produceState, with the fetch and the decode
 * both on the IO dispatcher.
 */
package app.ui.anim

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import app.image.request.ImageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

/**
 * Loads [model] (an [ImageRequest], bytes, or a URL string) off the main thread and draws it once
 * decoded; draws nothing while loading or when loading fails.
 */
@Composable
fun AsyncImage(model: Any?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) {
    val data = if (model is ImageRequest) model.data else model
    // Keyed on data: a new data value restarts the producer, and the previous bitmap stays shown
    // until the new load sets a value.
    val bitmap by produceState<ImageBitmap?>(null, data) {
        value = withContext(Dispatchers.IO) {
            // Any exception, such as a malformed URL or a failed read, becomes null, so no image
            // is drawn.
            runCatching {
                val bytes = when (data) {
                    is ByteArray -> data
                    is String -> URL(data).openStream().use { it.readBytes() }
                    else -> null
                }
                // BitmapFactory returns null for bytes it cannot decode, and models that are
                // neither bytes nor a String give no bytes; both cases end in null.
                bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size)?.asImageBitmap() }
            }.getOrNull()
        }
    }
    bitmap?.let { Image(it, null, modifier, contentScale = contentScale) }
}
