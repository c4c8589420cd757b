/*
 * Fails a request before it is sent with NotConnected when AppHelpers reports no network. Any
 * IOException from the rest of the chain is replaced with RequestFailed.
 */
package com.melrerex.data.remote

import android.annotation.SuppressLint
import com.melrerex.API.models.NetworkException
import com.melrerex.Utils.AppHelpers
import okhttp3.Interceptor
import okhttp3.Response
import org.apache.commons.lang3.StringUtils
import timber.log.Timber
import java.io.IOException

class ConnectivityInterceptor : Interceptor {
    @SuppressLint("TimberExceptionLogging")
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!AppHelpers.isNetworkConnected()) {
            NetworkException.NotConnected.also {
                Timber.d(it.message)
                throw it
            }
        }
        return try {
            chain.proceed(chain.request())
        } catch (ex: IOException) {
            when {
                // These three cancellation or closed-socket messages are logged at info level and
                // anything else as an error. RequestFailed is thrown in both cases.
                StringUtils.equalsAny(ex.message, "Canceled", "stream was reset: CANCEL", "Socket closed") ->
                    Timber.i(ex.message)
                else ->
                    Timber.e(ex)
            }
            throw NetworkException.RequestFailed
        }
    }
}
