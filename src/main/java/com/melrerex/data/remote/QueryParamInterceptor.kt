package com.melrerex.data.remote

import com.melrerex.Utils.RequestHeaders
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class QueryParamInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // The leading dot in the suffix keeps names like xhomes-portal.example out. Every other
        // host but the one the api.host setting names (ApiHost) passes through with no added headers.
        if (originalRequest.url.host != "homes-portal.example" && !originalRequest.url.host.endsWith(".homes-portal.example") && !ApiHost.isSetHost(originalRequest.url.host)) {
            return chain.proceed(originalRequest)
        }
        val requestBuilder = originalRequest.newBuilder()
        // "?" and the query are appended only when the URL has one, so a request without them gets no
        // trailing "?".
        val requestURLWithParams = if (originalRequest.url.encodedQuery == null) {
            originalRequest.url.encodedPath
        } else {
            originalRequest.url.encodedPath + "?" + originalRequest.url.encodedQuery
        }
        val requestHeaders: Map<String, String> = RequestHeaders.buildHeaders(requestURLWithParams)
        for ((key, value) in requestHeaders) {
            requestBuilder.addHeader(key, value)
        }
        val newRequest = requestBuilder.build()
        return chain.proceed(newRequest)
    }
}
