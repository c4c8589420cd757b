/*
 * Defines the closed set of network failures as IOExceptions, two fixed-message singletons and an
 * ApiDown case with its own message and optional Uri.
 */
package com.melrerex.API.models

import android.net.Uri
import java.io.IOException

sealed class NetworkException(override val message: String?) : IOException(message) {
    object NotConnected : NetworkException("Network not connected.")
    object RequestFailed : NetworkException("Request failed.")
    data class ApiDown(override val message: String?, val matrixUrl: Uri?) : NetworkException(message)
}
