/*
 * Turns Facebook Audience Network callbacks into ad events for one NimbusAd. The renderer's
 * ViewBinder receives the loaded ad in onAdLoaded and either attaches it or shows it. A true
 * result dispatches LOADED; otherwise a renderer error is dispatched and the controller is
 * destroyed. Impressions and clicks are also passed to trackEvent. Errors, interstitial dismissal
 * and rewarded close all end in destroy.
 */
package com.valtator.render

import android.view.View
import android.view.ViewGroup
import com.valtator.NimbusAd
import com.valtator.NimbusError
import com.valtator.NimbusError.ErrorType.CONTROLLER_ERROR
import com.valtator.NimbusError.ErrorType.RENDERER_ERROR
import com.valtator.render.internal.trackEvent
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener
import com.facebook.ads.NativeAdListener
import com.facebook.ads.RewardedVideoAdListener

public class FANAdController(
    public val nimbusAd: NimbusAd,
    @JvmField public var adViewBinder: ViewBinder?,
) : AdController(), NativeAdListener, InterstitialAdListener, RewardedVideoAdListener {

    override fun getView(): View? = adViewBinder?.view

    // Holds the loaded Facebook ad and its view; bindingAdapter attaches or shows the ad once it is loaded
    public class ViewBinder(public val bindingAdapter: ViewBinder.(Ad?) -> Boolean) {
        @JvmField
        public var view: View? = null

        @JvmField
        public var ad: Ad? = null

        public fun release() {
            // destroy() returns Unit, so the also block clears the reference only after an
            // existing ad has been destroyed.
            ad?.destroy()?.also { ad = null }
            val currentView = view
            (currentView?.parent as? ViewGroup)?.removeView(currentView)
            view = null
        }

        public fun bind(ad: Ad?): Boolean = bindingAdapter(this, ad)
    }

    override fun destroy() {
        // Skips the release and the DESTROYED event once the state is already DESTROYED.
        if (state == AdState.DESTROYED) return
        adViewBinder?.release()
        adViewBinder = null
        dispatchAdEvent(AdEvent.DESTROYED)
    }

    override fun onAdLoaded(ad: Ad) {
        // A null binder, left by an earlier destroy, and a binder that rejects the ad both take
        // the error path.
        if (adViewBinder?.bind(ad) == true) {
            dispatchAdEvent(AdEvent.LOADED)
        } else {
            dispatchError(NimbusError(RENDERER_ERROR, AdError.INTERNAL_ERROR.errorMessage, null))
            destroy()
        }
    }

    override fun onRewardedVideoCompleted(): Unit = dispatchAdEvent(AdEvent.COMPLETED)
    override fun onRewardedVideoClosed(): Unit = destroy()
    override fun onInterstitialDisplayed(ad: Ad) {}
    override fun onInterstitialDismissed(ad: Ad): Unit = destroy()
    override fun onLoggingImpression(ad: Ad) {
        dispatchAdEvent(AdEvent.IMPRESSION)
        trackEvent(nimbusAd, AdEvent.IMPRESSION)
    }
    override fun onAdClicked(ad: Ad) {
        dispatchAdEvent(AdEvent.CLICKED)
        trackEvent(nimbusAd, AdEvent.CLICKED)
    }
    override fun onMediaDownloaded(ad: Ad) {}
    override fun onError(ad: Ad, adError: AdError): Unit =
        dispatchError(NimbusError(CONTROLLER_ERROR, adError.errorMessage, null)).also {
            destroy()
        }
}
