package com.melrerex.core

/**
 * The app's API credentials, read by RequestHeaders for every signed request: the token goes
 * into X-Token, the secret into the X-Auth hash. Placeholders like the app's other keys
 * ("YOUR_API_KEY"); the local API stand-in does not check them.
 */
object CoreConstants {
    private const val API_TOKEN = "YOUR_API_TOKEN"
    private const val API_SECRET = "YOUR_API_SECRET"

    @JvmStatic
    fun getToken(): String = API_TOKEN

    @JvmStatic
    fun getSecret(): String = API_SECRET
}
