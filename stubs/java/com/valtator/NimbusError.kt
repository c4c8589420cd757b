/*
 * Stand-in for the Nimbus SDK (com.adsbynimbus.android:nimbus, here under the package com.valtator;
 * not served by any registry): only the members that the project's com.valtator FAN renderer and
 * demand provider call. It requests and renders no ads.
 */
package com.valtator

/** An error while requesting or rendering an ad. */
class NimbusError(
    @JvmField val errorType: ErrorType,
    message: String?,
    cause: Throwable?,
) : Exception(message, cause) {

    enum class ErrorType {
        CONTROLLER_ERROR,
        RENDERER_ERROR,
    }

    fun interface Listener {
        fun onError(error: NimbusError)
    }
}
