/*
 * Mutable value holder for a network log's URL, headers, request body and response.
 */
package app.networklog.snapshot

internal data class NetworkLogSnapshot(
    var url: String?,
    var requestHeaders: Map<String, Any>?,
    var requestBody: String?,
    var responseHeaders: Map<String, Any>?,
    var response: String?
)
