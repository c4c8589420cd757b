/*
 * Acts as the image loader's coroutine exception handler: any uncaught exception in its context
 * goes to the loader's logger, and is dropped unlogged when no logger is set.
 */
package coil

import coil.util.log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class RealImageLoaderExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val imageLoader: RealImageLoader
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        imageLoader.logger?.log("RealImageLoader", exception)
    }
}
