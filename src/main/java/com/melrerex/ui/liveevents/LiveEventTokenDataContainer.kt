/*
 * Maps the Gson-read TokBox credentials into a LiveEventToken. If any value is null, empty or
 * whitespace-only, it returns null and logs which values are missing.
 */
package com.melrerex.ui.liveevents

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import timber.log.Timber

@Keep
data class LiveEventTokenDataContainer(
    @SerializedName("tokbox_api_key")
    val tokBoxApiKey: String?,
    @SerializedName("session_id")
    val tokBoxSessionId: String?,
    @SerializedName("access_token")
    val tokBoxToken: String?,
) {
    fun toLiveEventToken(): LiveEventToken? {
        // These are copied into locals so the blank checks smart-cast them to non-null String for
        // the constructor below.
        val apiKey = tokBoxApiKey
        val sessionId = tokBoxSessionId
        val accessToken = tokBoxToken

        return if (apiKey.isNullOrBlank() || sessionId.isNullOrBlank() || accessToken.isNullOrBlank()) {
            // Only report which values are missing, never the credentials themselves
            Timber.d(
                "tokBoxApiKey=${if (apiKey.isNullOrBlank()) "missing" else "present"}\n" +
                    "tokBoxSessionId=${if (sessionId.isNullOrBlank()) "missing" else "present"}\n" +
                    "tokBoxToken=${if (accessToken.isNullOrBlank()) "missing" else "present"}",
            )
            // Callers get null rather than an exception, and LiveEventTokenContainer passes that
            // null on.
            null
        } else {
            LiveEventToken(
                tokBoxApiKey = apiKey,
                tokBoxSessionId = sessionId,
                tokBoxToken = accessToken,
            )
        }
    }
}
