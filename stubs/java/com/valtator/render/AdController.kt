/*
 * Stand-in for the Nimbus SDK (com.adsbynimbus.android:nimbus, here under the package com.valtator;
 * not served by any registry): only the members that the project's com.valtator FAN renderer and
 * demand provider call. It requests and renders no ads.
 */
package com.valtator.render

import android.view.View
import com.valtator.NimbusError

/** Controls a rendered ad and tells its listeners what happens to it. */
abstract class AdController {

    /** Told of an ad's events and errors. */
    interface Listener : NimbusError.Listener {
        fun onAdEvent(adEvent: AdEvent)
    }

    @JvmField
    val listeners: MutableList<Listener> = mutableListOf()

    @JvmField
    var state: AdState = AdState.NOT_READY

    open fun getView(): View? = null

    abstract fun destroy()

    protected fun dispatchAdEvent(adEvent: AdEvent) {
        state = when (adEvent) {
            AdEvent.LOADED -> AdState.READY
            AdEvent.DESTROYED -> AdState.DESTROYED
            else -> state
        }
        listeners.forEach { it.onAdEvent(adEvent) }
    }

    protected fun dispatchError(error: NimbusError) {
        listeners.forEach { it.onError(error) }
    }
}
