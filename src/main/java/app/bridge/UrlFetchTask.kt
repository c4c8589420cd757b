/*
 * Performs one blocking GET of url on the calling thread and passes the Result to handler, the
 * callback type that ConfigFetchHandler and ScriptFetchHandler implement; only a 2xx response with
 * a non-null stream yields Success.
 */
package app.bridge

import android.util.Log
import app.lorvemex.sdk.Result
import app.lorvemex.sdk.SdkError
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads url as text with one GET and hands the outcome to handler on this thread; every
 * failure becomes a Download* SdkError rather than an exception.
 */
internal class UrlFetchTask(
    private val url: URL,
    private val handler: ResultCallback<Result<String, SdkError>>,
) : Runnable {
    override fun run() {
        val result: Result<String, SdkError> = try {
            val connection = url.openConnection()
            // Non-HTTP schemes such as file: open another connection type and are reported as no
            // data without being read.
            if (connection !is HttpURLConnection) {
                Result.Failure(SdkError.DownloadNoDataError(url))
            } else {
                connection.connectTimeout = 5000
                // Skips any installed HTTP response cache, so each run goes to the server.
                connection.useCaches = false
                try {
                    // Reading responseCode sends the request; an IOException from it or from
                    // reading the body reaches the outer catch after finally has disconnected.
                    val status = connection.responseCode
                    if (status !in 200..299) {
                        Result.Failure(
                            SdkError.DownloadFailureCodeError(
                                url, status, connection.responseMessage ?: "", connection.headerFields
                            )
                        )
                    } else {
                        val stream = connection.inputStream
                        if (stream == null) {
                            Result.Failure(SdkError.DownloadMissingStreamError(url))
                        } else {
                            // use closes the stream even when reading throws; the body is decoded
                            // as UTF-8 whatever charset the response declares.
                            Result.Success(stream.use { it.readBytes().toString(Charsets.UTF_8) })
                        }
                    }
                } finally {
                    connection.disconnect()
                }
            }
        } catch (e: IOException) {
            Result.Failure(SdkError.DownloadRetrievalError(url, e.localizedMessage ?: ""))
        } catch (e: Throwable) {
            Log.e("Lorvemex", "Unexpected error $e")
            Result.Failure(SdkError.UnexpectedError(e))
        }
        // Called outside the try, so an exception thrown by handler leaves run instead of becoming
        // a Failure.
        handler.accept(result)
    }
}
