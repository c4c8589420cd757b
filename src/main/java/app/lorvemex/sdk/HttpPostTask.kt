/*
 * Sends a byte body as a UTF-8 text POST to one URL when run, producing a Unit or SdkError result.
 * Each step (opening, setting the method, connecting, getting and writing the stream, flushing,
 * closing, opening the response) turns its IOException into an SdkError and skips every later
 * step. The connection is disconnected once the request block returns. Any other Throwable is
 * logged and becomes UnexpectedError. The callback must be set before run to get the result, which
 * is posted to ProtectionManager.mainHandler inside a small Runnable.
 */
package app.lorvemex.sdk

import android.util.Log
import java.io.BufferedOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.ProtocolException
import java.net.URL
import java.net.URLConnection

internal class HttpPostTask(
    val url: URL,
    val body: ByteArray,
) : Runnable {

    /**
     * Read only after the request ends; if it is still null then, the result is dropped.
     */
    var callback: Callback<Result<Unit, SdkError>>? = null

    override fun run() {
        val result: Result<Unit, SdkError> = try {
            // Wrapped on its own so an IOException here becomes UploadError, not UnexpectedError
            // from the outer catch.
            val urlConnectionResult: Result<URLConnection?, SdkError> = try {
                Result.Success(url.openConnection())
            } catch (e: IOException) {
                Result.Failure(SdkError.UploadError(url, e.localizedMessage ?: ""))
            }
            when (urlConnectionResult) {
                is Result.Success -> {
                    val urlConnection = urlConnectionResult.value
                    // Null and non-HTTP connections give separate errors; the non-HTTP error
                    // carries the actual connection class.
                    if (urlConnection == null) {
                        Result.Failure(SdkError.UploadConnectError(url))
                    } else if (urlConnection !is HttpURLConnection) {
                        Result.Failure(SdkError.UploadUnexpectedConnectionError(url, urlConnection.javaClass))
                    } else {
                        val connection = urlConnection

                        // Connect timeout in milliseconds, so 5000 is five seconds.
                        connection.connectTimeout = 5000
                        // defaultUseCaches sets the default for connections made later, useCaches
                        // this one; doOutput must be true before outputStream can be used.
                        connection.defaultUseCaches = false
                        connection.useCaches = false
                        connection.doOutput = true
                        connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8")

                        // Labelled block: each return@request leaves with a Failure and skips
                        // later steps, but still reaches disconnect below.
                        val requestResult: Result<Unit, SdkError> = run request@{
                            try {
                                // Must come before connect(); setting the method on a connected
                                // connection throws ProtocolException.
                                connection.requestMethod = "POST"
                            } catch (e: ProtocolException) {
                                return@request Result.Failure(SdkError.UploadError(url, e.localizedMessage ?: ""))
                            }
                            try {
                                connection.connect()
                            } catch (e: IOException) {
                                return@request Result.Failure(SdkError.UploadError(url, e.localizedMessage ?: ""))
                            }

                            val outputStreamResult: Result<OutputStream?, SdkError> = try {
                                Result.Success(connection.outputStream)
                            } catch (e: IOException) {
                                Result.Failure(SdkError.UploadError(url, e.localizedMessage ?: ""))
                            }
                            // A null stream becomes UploadOutputStreamMissingError; a failure
                            // keeps its UploadError.
                            val outputStream = when (outputStreamResult) {
                                is Result.Success -> outputStreamResult.value
                                    ?: return@request Result.Failure(SdkError.UploadOutputStreamMissingError(url))
                                is Result.Failure -> return@request Result.Failure(outputStreamResult.error)
                            }
                            // Bytes sit in the buffer and reach the connection only on the flush
                            // or close below.
                            val bufferedOutputStream = BufferedOutputStream(outputStream)
                            try {
                                bufferedOutputStream.write(body)
                            } catch (e: IOException) {
                                return@request Result.Failure(SdkError.UploadError(url, e.localizedMessage ?: ""))
                            }

                            // Nested labelled block so that a failure after the body is written
                            // still falls through to closing outputStream.
                            val response: Result<Unit, SdkError> = run response@{
                                try {
                                    bufferedOutputStream.flush()
                                } catch (e: IOException) {
                                    return@response Result.Failure(SdkError.UploadError(url, e.localizedMessage ?: ""))
                                }
                                try {
                                    // Closing the buffered wrapper also closes outputStream, so
                                    // the later close is a second close.
                                    bufferedOutputStream.close()
                                } catch (e: IOException) {
                                    return@response Result.Failure(SdkError.UploadError(url, e.localizedMessage ?: ""))
                                }

                                // Getting inputStream sends the request and reads the response
                                // status; an error status throws IOException, which becomes
                                // UploadError.
                                val inputStreamResult: Result<InputStream?, SdkError> = try {
                                    Result.Success(connection.inputStream)
                                } catch (e: IOException) {
                                    Result.Failure(SdkError.UploadError(url, e.localizedMessage ?: ""))
                                }
                                when (inputStreamResult) {
                                    is Result.Success -> {
                                        val inputStream = inputStreamResult.value
                                            ?: return@response Result.Failure(SdkError.UploadInputStreamMissingError(url))
                                        // The response body is never read; only opening the stream
                                        // counts, and a failed close leaves the result a success.
                                        try {
                                            inputStream.close()
                                        } catch (e: IOException) {
                                            // ignored
                                        }
                                        Result.Success(Unit)
                                    }
                                    is Result.Failure -> Result.Failure(inputStreamResult.error)
                                }
                            }

                            // once the body has been written, the raw stream is closed whatever the outcome
                            try {
                                outputStream.close()
                            } catch (e: IOException) {
                                // ignored
                            }

                            response
                        }
                        // Runs for every result the request block returns, whether success or
                        // failure.
                        connection.disconnect()
                        requestResult
                    }
                }
                is Result.Failure -> Result.Failure(urlConnectionResult.error)
            }
        } catch (e: Throwable) {
            // Catches anything else, runtime exceptions and errors included, so a result still
            // exists for the callback.
            Log.e("AdShield", "Unexpected error ${e}")
            Result.Failure(SdkError.UnexpectedError(e))
        }

        callback?.let {
            // The callback is not called directly on the thread running this task; it runs later
            // from the handler's queue.
            ProtectionManager.mainHandler.post(ResultDeliveryRunnable(it, result))
        }
    }

    /**
     * Holds the callback and result as they were when the task posted them.
     */
    private class ResultDeliveryRunnable(val callback: Callback<Result<Unit, SdkError>>, val result: Result<Unit, SdkError>): Runnable {
        override fun run() {
            callback.accept(result)
        }
    }
}
