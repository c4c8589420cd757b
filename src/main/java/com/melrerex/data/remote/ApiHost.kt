package com.melrerex.data.remote

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

/**
 * The one setting that points the app's API hosts at another server: the system property
 * `api.host`, a base URL such as http://127.0.0.1:8089/ (the local stand-in in stubs/server, which
 * the start command and the tests start). Each place that names a host passes its URL through
 * [url]; with the property unset every URL keeps its own host.
 */
object ApiHost {
    const val PROPERTY = "api.host"

    private val host get() = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() }?.toHttpUrl()

    /** The URL with the set host's scheme, host and port (path and query kept), or the URL itself. */
    @JvmStatic
    fun url(url: String): String {
        val host = host ?: return url
        return url.toHttpUrl().newBuilder().scheme(host.scheme).host(host.host).port(host.port).build().toString()
    }

    /** The request moved to the set host, for calls whose URL is written whole in an annotation. */
    @JvmStatic
    fun request(request: Request): Request {
        if (host == null) return request
        return request.newBuilder().url(url(request.url.toString())).build()
    }

    /** Whether the setting is on and names this host, which then gets the main API's signed headers. */
    @JvmStatic
    fun isSetHost(name: String): Boolean = host?.host == name
}
