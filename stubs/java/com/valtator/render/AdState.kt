/*
 * Stand-in for the Nimbus SDK (com.adsbynimbus.android:nimbus, here under the package com.valtator;
 * not served by any registry): only the members that the project's com.valtator FAN renderer and
 * demand provider call. It requests and renders no ads.
 */
package com.valtator.render

/** Where a rendered ad is in its life. */
enum class AdState {
    NOT_READY,
    READY,
    DESTROYED,
}
