/*
 * Stand-in for the Nimbus SDK (com.adsbynimbus.android:nimbus, here under the package com.valtator;
 * not served by any registry): only the members that the project's com.valtator FAN renderer and
 * demand provider call. It requests and renders no ads.
 */
package com.valtator.internal

import android.util.Log

/** The SDK's log, under the tag "Nimbus". */
object Logger {
    @JvmStatic
    fun log(level: Int, message: String) {
        Log.println(level, "Nimbus", message)
    }
}
