/*
 * Fetches one OkHttp Response, possibly null. As a fun interface it accepts lambdas, and @Throws
 * exposes its checked exceptions to Java callers.
 */
package com.melrerex.Utils

import com.melrerex.API.models.NetworkException
import java.util.concurrent.ExecutionException
import okhttp3.Response

fun interface ResponseSupplier {
    @Throws(
        InterruptedException::class,
        ExecutionException::class,
        NetworkException.RequestFailed::class,
    )
    fun fetchResponse(): Response?
}
