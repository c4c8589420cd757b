/*
 * Shows one banner ad inside a FrameLayout and keeps the container hidden unless a banner has
 * loaded. loadAd builds the banner, adds it as a child and attaches an internal listener. That
 * listener sets the container's visibility first, then passes each event on to bannerAdListener if
 * one is set. pause and resume pass lifecycle calls to the current banner. destroyAd detaches,
 * destroys and removes the banner and clears the reference.
 */
package com.melrerex.ui.listing_details

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.elviza.android.ads.AdRequest
import com.elviza.android.ads.AdSize
import com.elviza.android.ads.BannerAd
import com.elviza.android.ads.BannerAdListener

class AdViewContainer : FrameLayout {

    /**
     * Optional outside listener; it gets every banner event after the container has updated its
     * own visibility.
     */
    var bannerAdListener: BannerAdListener? = null
    /**
     * Holds the banner from the latest loadAd; it is null before the first load and after
     * destroyAd, so pause, resume and destroyAd then do nothing.
     */
    private var adView: BannerAd? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)


    /**
     * Creates the banner, keeps this container hidden until an ad has loaded and starts loading.
     */
    fun loadAd() {
        adView = BannerAd(context).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
            isFocusable = false
            setAdSize(AdSize.BANNER_320_50)
            this@AdViewContainer.addView(this)
            // Hidden until onBannerAdLoaded fires, so no empty space shows while the request is
            // pending.
            this@AdViewContainer.visibility = View.GONE
            setBannerAdListener(object : BannerAdListener {
                override fun onBannerAdLoaded(view: View, adsNetwork: String?) {
                    this@AdViewContainer.visibility = View.VISIBLE
                    this@AdViewContainer.bannerAdListener?.onBannerAdLoaded(view, adsNetwork)
                }

                override fun onBannerAdFailed(view: View, adsNetwork: String?, errorCode: Int) {
                    this@AdViewContainer.visibility = View.GONE
                    this@AdViewContainer.bannerAdListener?.onBannerAdFailed(view, adsNetwork, errorCode)
                }

                override fun onBannerAdClicked(view: View, adsNetwork: String?) {
                    this@AdViewContainer.bannerAdListener?.onBannerAdClicked(view, adsNetwork)
                }

                override fun onBannerAdClosed(view: View, adsNetwork: String?) {
                    this@AdViewContainer.bannerAdListener?.onBannerAdClosed(view, adsNetwork)
                }

            })
        }

        val adRequest = AdRequest(context)
        adView?.loadAd(adRequest)
    }

    fun destroyAd() {
        // The listener is cleared first so that no callback reaches this container or the outside
        // listener while the banner is torn down.
        adView?.setBannerAdListener(null)
        adView?.destroyView()
        adView?.let { removeView(it) }
        adView = null
    }

    fun pause() {
        adView?.onPause()
    }

    fun resume() {
        adView?.onResume()
    }
}
