/*
 * Stand-in for the Nimbus SDK (com.adsbynimbus.android:nimbus, here under the package com.valtator;
 * not served by any registry): only the members that the project's com.valtator FAN renderer and
 * demand provider call. It requests and renders no ads.
 */
package com.valtator.render

import android.content.Context
import android.view.ViewGroup
import com.valtator.NimbusAd
import com.valtator.NimbusError

/** Renders an ad of one network inside a container. */
interface Renderer {

    fun <T> render(ad: NimbusAd, container: ViewGroup, listener: T)
            where T : Listener, T : NimbusError.Listener

    /** Told when the ad's controller exists. */
    fun interface Listener {
        fun onAdRendered(controller: AdController)
    }

    /** Renders a full-screen ad. */
    interface Blocking {
        fun render(ad: NimbusAd, context: Context): AdController?
    }

    companion object {
        /** Inline renderers by network name. */
        @JvmField
        val INLINE: MutableMap<String, Renderer> = mutableMapOf()

        /** Full-screen renderers by network name. */
        @JvmField
        val BLOCKING: MutableMap<String, Blocking> = mutableMapOf()

        /** Renders the ad with its network's inline renderer; with none installed, the listener gets the error. */
        @JvmStatic
        fun <T> loadAd(ad: NimbusAd, container: ViewGroup, listener: T)
                where T : Listener, T : NimbusError.Listener {
            INLINE[ad.network()]?.render(ad, container, listener)
                ?: listener.onError(NimbusError(NimbusError.ErrorType.RENDERER_ERROR, "No renderer installed for ${ad.network()}", null))
        }
    }
}
