package app.bridge

import app.lorvemex.sdk.Result
import app.lorvemex.sdk.SdkError
import java.net.URL

/**
 * Hands a config fetch that could not start (its cache-busting URL could not be built) to
 * completion, on the thread that runs it (the main thread).
 */
internal class ConfigFetchFailure(
    private val completion: ConfigLoadCallback,
    private val url: URL,
    private val failure: Result.Failure<URL, SdkError>,
) : Runnable {
    override fun run() {
        completion.accept(Result.Failure(failure.error))
    }
}
