/*
 * Builds an image loader's component registry and request service once, at construction, and then
 * runs single requests through an interceptor chain. The constructor copies the caller's component
 * lists into a builder and appends built-in mappers, keyers, fetchers and a byte-buffer decoder,
 * then freezes the result into components. execute merges the engine defaults into the request and
 * observes the request's lifecycle through a RequestDelegate. It then resolves the target size and
 * runs the chain on the request's interceptor dispatcher. Failures other than cancellation come
 * back as error results from requestService, and the delegate is removed from the lifecycle on
 * every exit.
 */
package app.coroutines

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import app.fetch.ResourceFetcher
import app.fetch.UriFetcher
import app.image.chain.InterceptorChain
import app.image.decode.ByteBufferDecoder
import app.image.intercept.EngineInterceptor
import app.image.key.UriKeyer
import app.fetch.UriMapper
import app.image.registry.ComponentsBuilder
import app.image.request.ErrorResult
import app.image.request.ImageDefaults
import app.image.request.ImageRequest
import app.image.request.ImageResult
import app.image.request.NoData
import app.image.request.NullDataException
import app.image.request.RequestDelegate
import app.image.request.SuccessResult
import app.image.service.RequestService
import app.image.target.ImageTarget
import app.image.util.BitmapQuirks
import app.image.util.ImageSettings
import app.image.util.SystemEventCallbacks
import app.image.util.SystemLoadCheck
import app.net.HttpUrlType
import app.support.awaitStarted
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

/**
 * memoryCache, diskCache and callFactory arrive as Lazy values, so nothing is created here;
 * diskCache and callFactory are handed only to the UriFetcher.
 */
class ImageLoaderEngine(
    @JvmField val context: Context,
    @JvmField val defaults: ImageDefaults,
    @JvmField val memoryCache: Lazy<*>,
    diskCache: Lazy<*>,
    callFactory: Lazy<*>,
    componentSet: ComponentSet,
    @JvmField val options: ImageSettings
) {
    @JvmField val requestService: RequestService
    @JvmField val components: ComponentSet
    /**
     * The caller's interceptors in their given order, followed by one EngineInterceptor as the
     * last element; components.interceptors holds the same list without that final entry.
     */
    @JvmField val interceptors: List<*>

    init {
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + LoaderExceptionHandler(this))
        // The same callbacks object goes to the request service and to the EngineInterceptor built
        // below.
        val systemCallbacks = SystemEventCallbacks(this)
        val service = RequestService()
        service.systemCallbacks = systemCallbacks
        // Hardware bitmaps need API 26+ and are limited on API 26 and 27.
        val sdk = Build.VERSION.SDK_INT
        // For example, API 29 without the quirk flag gets SystemLoadCheck(true), while API 25 or
        // any device with BitmapQuirks.hardwareBlocked set gets SystemLoadCheck(false).
        service.hardwareBitmapService = if (sdk >= 26 && !BitmapQuirks.hardwareBlocked) {
            if (sdk != 26 && sdk != 27) SystemLoadCheck(true) else ImageSettings()
        } else {
            SystemLoadCheck(false)
        }
        requestService = service

        val builder = ComponentsBuilder(0)
        // Each list is copied into a new ArrayList, so the built-in additions below never change
        // the caller's componentSet.
        builder.interceptors = ArrayList(componentSet.interceptors)
        builder.mappers = ArrayList(componentSet.mappers)
        builder.keyers = ArrayList(componentSet.keyers)
        builder.fetcherFactories = ArrayList(componentSet.fetcherFactories)
        builder.decoderFactories = ArrayList(componentSet.decoderFactories)
        // Built-ins are appended after the caller's entries, so caller-supplied mappers come first
        // in the list; Uri receives two mappers.
        builder.addMapper(UriMapper(2), HttpUrlType::class.java)
        builder.addMapper(UriMapper(5), String::class.java)
        builder.addMapper(UriMapper(1), Uri::class.java)
        builder.addMapper(UriMapper(4), Uri::class.java)
        builder.addMapper(UriMapper(3), Int::class.javaObjectType)
        builder.addMapper(UriMapper(0), ByteArray::class.java)
        val keyers = builder.keyers
        // Keyers go straight into the builder's list as type pairs instead of through an add
        // helper.
        keyers.add(Pair(UriKeyer(1), Uri::class.java))
        keyers.add(Pair(UriKeyer(0), File::class.java))
        // Four fetchers are registered for Uri, and they stay in this order after any fetchers the
        // caller supplied.
        builder.addFetcher(UriFetcher(callFactory, diskCache), Uri::class.java)
        builder.addFetcher(ResourceFetcher(5), File::class.java)
        builder.addFetcher(ResourceFetcher(0), Uri::class.java)
        builder.addFetcher(ResourceFetcher(3), Uri::class.java)
        builder.addFetcher(ResourceFetcher(6), Uri::class.java)
        builder.addFetcher(ResourceFetcher(4), Drawable::class.java)
        builder.addFetcher(ResourceFetcher(1), Bitmap::class.java)
        builder.addFetcher(ResourceFetcher(2), ByteBuffer::class.java)
        val decoders = builder.decoderFactories
        decoders.add(ByteBufferDecoder())
        // One snapshot feeds both components and interceptors, so both expose the caller's
        // interceptors in the same order.
        val interceptorList = builder.interceptors.toList()
        components = ComponentSet(
            interceptorList,
            builder.mappers.toList(),
            keyers.toList(),
            builder.fetcherFactories.toList(),
            decoders.toList()
        )
        interceptors = interceptorList + EngineInterceptor(this, systemCallbacks, requestService)
        AtomicBoolean(false)
    }

    companion object {
        /**
         * Runs one request to completion; type 0 first suspends until the lifecycle reaches
         * started, and any other type skips that wait.
         */
        @JvmStatic
        suspend fun execute(engine: ImageLoaderEngine, initialRequest: ImageRequest, type: Int): ImageResult {
            // The calling coroutine's job is tied to the lifecycle through the delegate.
            val job = coroutineContext.job
            val delegate = RequestDelegate(initialRequest.lifecycle, job)
            val builder = initialRequest.newBuilder()
            builder.defaults = engine.defaults
            builder.resolvedMode = 0
            val request = builder.build()
            val eventListener = LoadListener.NONE
            try {
                // A NoData request fails before the observer is added, yet the catch still turns
                // the failure into an ErrorResult.
                if (request.data == NoData) {
                    throw NullDataException("The request's data is null.")
                }
                // The observer is added to initialRequest's lifecycle and removed again in the
                // finally block.
                initialRequest.lifecycle.addObserver(delegate)
                // Type 0 waits until the lifecycle is started.
                if (type == 0) {
                    request.lifecycle.awaitStarted()
                }
                // Resolves the lazy memory cache; no placeholder bitmap is taken from it.
                engine.memoryCache.value
                val placeholderBitmap: Bitmap? = null
                request.target?.onStart(null)
                // The size is resolved on the caller's context, before the switch to
                // interceptorDispatcher.
                val size = request.sizeResolver.size()
                val result = withContext(request.interceptorDispatcher) {
                    InterceptorChain(request, engine, size, eventListener, placeholderBitmap).proceed()
                }
                // Any result type other than Success or Error throws here, and the catch below
                // converts that into an ErrorResult.
                when (result) {
                    is SuccessResult -> Unit
                    is ErrorResult -> onError(result, request.target, eventListener)
                    else -> throw NoWhenBranchMatchedException()
                }
                return result
            } catch (throwable: Throwable) {
                // Cancellation is rethrown so it propagates through the coroutine instead of being
                // reported as an ErrorResult.
                if (throwable is CancellationException) {
                    throw throwable
                }
                val result = engine.requestService.errorResult(request, throwable)
                onError(result, request.target, eventListener)
                return result
            } finally {
                // Runs on success, on error and on cancellation alike.
                delegate.lifecycle.removeObserver(delegate)
            }
        }

        @JvmStatic
        fun onError(result: ErrorResult, target: ImageTarget?, eventListener: LoadListener) {
            // Nothing is reported for failed requests.
        }
    }
}
