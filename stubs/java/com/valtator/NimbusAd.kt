/*
 * Stand-in for the Nimbus SDK (com.adsbynimbus.android:nimbus, here under the package com.valtator;
 * not served by any registry): only the members that the project's com.valtator FAN renderer and
 * demand provider call. It requests and renders no ads.
 */
package com.valtator

/** One ad won in a Nimbus auction. */
interface NimbusAd {
    fun type(): String
    fun placementId(): String?
    fun markup(): String
    fun height(): Int
    fun network(): String
}
