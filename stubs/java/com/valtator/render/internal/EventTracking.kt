/*
 * Stand-in for the Nimbus SDK (com.adsbynimbus.android:nimbus, here under the package com.valtator;
 * not served by any registry): only the members that the project's com.valtator FAN renderer and
 * demand provider call. It requests and renders no ads.
 */
package com.valtator.render.internal

import com.valtator.NimbusAd
import com.valtator.render.AdEvent

/** Reports an ad event to the ad's tracking URLs; the ads here carry none. */
fun trackEvent(ad: NimbusAd, event: AdEvent) {
}
