/*
 * Checks each response for HTTP 503. If the body parses as a HARError whose status is "down", it
 * posts an ApiDown exception to ApiDownNotifier and then throws that exception, which fails the
 * call. Other responses, and 503 bodies that cannot be read or parsed, are returned unchanged.
 */
package com.melrerex.data.remote

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.melrerex.API.models.NetworkException
import com.melrerex.API.response.HARError
import com.melrerex.helpers.ApiDownNotifier
import com.melrerex.toMessage
import com.melrerex.toUrl
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber
import java.io.IOException

class ApiDownInterceptor : Interceptor {

    companion object {
        private val gson = Gson()
    }

    @SuppressLint("TimberExceptionLogging")
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == 503) {
            val responseJson = try {
                response.body?.let {
                    val responseString = it.source()
                    // Buffers the whole body and reads a clone of that buffer, so the response
                    // body is left unconsumed for the caller.
                    responseString.request(Long.MAX_VALUE)
                    responseString.buffer.clone().readUtf8()
                }
            } catch (e: IOException) {
                Timber.e(e)
                null
            }
            if (responseJson != null) {
                try {
                    val harError = gson.fromJson(responseJson, HARError::class.java)
                    if (harError?.status == "down") {
                        val down = NetworkException.ApiDown(harError.message.toMessage(), harError.matrix_url.toUrl())
                        ApiDownNotifier.post(down)
                        throw down
                    }
                } catch (e: JsonSyntaxException) {
                    // Malformed JSON is logged with the raw body text, and the 503 response is
                    // still returned.
                    Timber.e(e, responseJson)
                }
            }
        }
        return response
    }
}
