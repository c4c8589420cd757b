/*
 * Builds the header map sent with an API request: fixed app and device fields, user identity
 * fields that depend on UserSession, an expiry time, and an MD5 signature over the endpoint URL,
 * the secret from CoreConstants and that expiry.
 */
package com.melrerex.Utils

import android.annotation.SuppressLint
import android.os.Build
import com.melrerex.core.CoreConstants
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * Builds the signed headers for API requests.
 */
object RequestHeaders {

    @SuppressLint("HardwareIds")
    fun buildHeaders(endPoint: String): Map<String, String> {
        val headers = mutableMapOf<String, String>()

        val token = CoreConstants.getToken()
        headers["X-Token"] = token
        headers["X-App-Type"] = "android"
        headers["X-App-Name"] = "har"
        headers["X-Device-Type"] = "android"
        headers["X-Device-Model"] = Build.MODEL
        headers["X-App-Version"] = "4.1.16"
        headers["X-Os-Version"] = Build.VERSION.RELEASE
        headers["X-Device-ID"] = AppHelpers.getAndroidId()
        headers["X-API-Version"] = "9"

        // Logged-in users send their key and id, plus either their realtor id or, for consumers,
        // their agent's member number when one is set. Otherwise only a temporary chat user id is
        // sent, if one exists.
        if (UserSession.isLoggedIn()) {
            val user = UserSession.getUser()
            headers["X-UKEY"] = user.userKey
            headers["X-Userid"] = UserSession.getUserId().toString()

            if (UserSession.hasMemberNumber()) {
                headers["X-User-Type"] = "realtor"
                headers["X-Realtorid"] = UserSession.getMemberNumber().toString()
            } else {
                headers["X-User-Type"] = "consumer"
                user.agentInfo?.let { headers["X-MyRealtorID"] = it.member_number }
            }
        } else if (ChatUtils.getTmpUserId() != null) {
            headers["X-Chat-Userid"] = ChatUtils.getTmpUserId().toString()
        }

        // The value after "&nexturl=" is URL-decoded before signing, so an endpoint ending in
        // "&nexturl=a%2Fb" is signed as "&nexturl=a/b".
        var url = endPoint
        val nexturlStart = url.indexOf("&nexturl=")
        if (nexturlStart > -1) {
            val nexturl = url.substring(nexturlStart + "&nexturl=".length)
            url = url.substring(0, nexturlStart + "&nexturl=".length) +
                    URLDecoder.decode(nexturl, "utf-8")
        }

        // The expiry is 7200 seconds after now in epoch seconds, so a time of 1000 gives 8200. The
        // same value is both sent and signed.
        val expires = (System.currentTimeMillis() / 1000) + 7200
        headers["X-Expires"] = expires.toString()

        val urlEncoded = URLEncoder.encode(url, "utf-8")
        val authToken = "$urlEncoded${CoreConstants.getSecret()}$expires"
        // The signed string is the encoded URL, then the secret, then the expiry, joined with no
        // separators.
        headers["X-Auth"] = AppHelpers.md5(authToken)

        return headers.toMap()
    }
}
