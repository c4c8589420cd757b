package com.melrerex.data.remote

import com.melrerex.Utils.RequestHeaders
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class QueryParamInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.A()
        // The leading dot in the suffix keeps names like xhomes-portal.example out. Every other
        // host but the one the api.host setting names (ApiHost) passes through with no added headers.
        if (originalRequest.q().F() != "homes-portal.example" && !originalRequest.q().F().endsWith(".homes-portal.example") && !ApiHost.isSetHost(originalRequest.q().F())) {
            return chain.proceed(originalRequest)
        }
        val requestBuilder = originalRequest.n()
        // "?" and O() are appended only when O() is non-null, so a request without them gets no
        // trailing "?".
        val requestURLWithParams = if (originalRequest.q().O() == null) {
            originalRequest.q().x()
        } else {
            originalRequest.q().x() + "?" + originalRequest.q().O()
        }
        val requestHeaders: Map<String, String> = RequestHeaders.buildHeaders(requestURLWithParams)
        for ((key, value) in requestHeaders) {
            requestBuilder.n(key, value)
        }
        val newRequest = requestBuilder.b()
        return chain.proceed(newRequest)
    }
}
