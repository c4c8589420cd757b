package coil

import android.graphics.Bitmap
import coil.intercept.RealInterceptorChain
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.size.Size

/** Runs [request] through the interceptors of [imageLoader]. */
internal suspend fun executeMainResult(
    request: ImageRequest,
    imageLoader: RealImageLoader,
    size: Size,
    eventListener: EventListener,
    placeholderBitmap: Bitmap?,
): ImageResult {
    // Create the chain.
    val chain = RealInterceptorChain(
        initialRequest = request,
        interceptors = imageLoader.interceptors,
        index = 0,
        request = request,
        size = size,
        eventListener = eventListener,
        isPlaceholderCached = placeholderBitmap != null
    )

    // Proceed with the chain.
    return chain.proceed(request)
}
