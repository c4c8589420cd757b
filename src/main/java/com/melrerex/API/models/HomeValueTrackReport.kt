/*
 * Holds a server message and a payload carrying an optional link.
 */
package com.melrerex.API.models

import android.net.Uri

data class HomeValueTrackReport(
    val message: String,
    val payload: Payload
) {
    data class Payload(
        val url: Uri?
    )
}
