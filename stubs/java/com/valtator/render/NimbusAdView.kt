/*
 * Stand-in for the Nimbus SDK (com.adsbynimbus.android:nimbus, here under the package com.valtator;
 * not served by any registry): the view Nimbus renders an ad in; the stand-in renders none.
 */
package com.valtator.render

import android.content.Context
import android.widget.FrameLayout

/** The container view of a rendered Nimbus ad. */
class NimbusAdView(context: Context) : FrameLayout(context) {

    /** Removes the ad's views. */
    fun destroy() {
        removeAllViews()
    }
}
