/*
 * Renders Facebook Audience Network bids, and install registers one instance under "facebook" in
 * both the inline and blocking renderer maps. Both render paths start the Facebook SDK if needed
 * and create the Facebook ad for the bid's placement. They wrap it in a FANAdController whose
 * ViewBinder decides what happens on load, then start loading with the bid markup and the
 * controller as load listener. Inline banners and native ads are added to the caller's container
 * when they load. Blocking rewarded videos and interstitials are shown from inside the load
 * callback. Unsupported types and thrown exceptions end in an error or a null controller rather
 * than an exception.
 */
package com.valtator.render

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.valtator.NimbusAd
import com.valtator.NimbusError
import com.valtator.NimbusError.ErrorType.RENDERER_ERROR
import com.valtator.internal.Component
import com.valtator.internal.Logger
import com.facebook.ads.AdExperienceType
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.CacheFlag
import com.facebook.ads.InterstitialAd
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdView
import com.facebook.ads.RewardedVideoAd

public class FANAdRenderer : Renderer, Renderer.Blocking, Component {
    override fun install() {
        Renderer.INLINE[FANAdRenderer.FACEBOOK] = this
        Renderer.BLOCKING[FANAdRenderer.FACEBOOK] = this
    }

    public companion object {
        public const val FACEBOOK: String = "facebook"

        // Maps the ad height to the matching Facebook banner size
        internal val NimbusAd.adSize: AdSize?
            get() = when (height()) {
                // For example, height 50 gives BANNER_320_50 only when placementId() is in
                // legacyBannerPlacementIds, and BANNER_HEIGHT_50 otherwise; heights other than 50,
                // 90 or 250 give null.
                50 -> if (isLegacySize()) AdSize.BANNER_320_50 else AdSize.BANNER_HEIGHT_50
                90 -> AdSize.BANNER_HEIGHT_90
                250 -> AdSize.RECTANGLE_HEIGHT_250
                else -> null
            }

        // True if this placement is listed as using the legacy 320x50 banner
        internal fun NimbusAd.isLegacySize(): Boolean = legacyBannerPlacementIds.contains(placementId())

        /**
         * Volatile so that a delegate set on one thread is seen by the native binder, which reads
         * it each time a native ad loads.
         */
        @Volatile
        public var delegate: Delegate? = null

        /**
         * Empty by default, so every banner 50 high uses BANNER_HEIGHT_50 until placements are
         * added.
         */
        public var legacyBannerPlacementIds: Collection<String> = listOf()
    }

    public interface Delegate {
        /**
         * Returning null falls back to the view built by NativeAdView.render.
         */
        public fun customViewForRendering(
            container: ViewGroup,
            nativeAd: NativeAd?,
        ): View?
    }

    override fun <T> render(ad: NimbusAd, container: ViewGroup, listener: T)
            where T : Renderer.Listener, T : NimbusError.Listener {
        // The SDK is initialized from the container's context before any Facebook ad object is
        // created.
        if (!AudienceNetworkAds.isInitialized(container.context)) {
            AudienceNetworkAds.initialize(container.context)
        }
        try {
            when (ad.type()) {
                "static" -> {
                    val adView = AdView(container.context, ad.placementId(), ad.adSize)
                    FANAdController(
                        nimbusAd = ad,
                        adViewBinder = FANAdController.ViewBinder { fbAd ->
                            when {
                                // Accepts the loaded ad only if its placement id matches this
                                // AdView's. The when yields the container or null, and the != null
                                // test turns that into the binder's Boolean result.
                                adView.placementId == fbAd?.placementId -> container.also {
                                    view = adView
                                    container.addView(adView, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
                                }
                                else -> null
                            } != null
                        }
                    ).also { adController ->
                        listener.onAdRendered(adController)
                        // The controller reaches the listener before loading starts, so LOADED and
                        // errors from onAdLoaded go to a controller the caller already holds.
                        adView.loadAd(
                            adView
                                .buildLoadAdConfig()
                                .withAdListener(adController)
                                .withBid(ad.markup())
                                .build()
                        )
                    }
                }
                "native" -> {
                    val nativeAd = NativeAd(container.context, ad.placementId())
                    FANAdController(
                        nimbusAd = ad,
                        adViewBinder = FANAdController.ViewBinder { fbAd ->
                            when {
                                // Requires the very same NativeAd instance, already loaded, before
                                // building a view.
                                nativeAd == fbAd && nativeAd.isAdLoaded -> container.also {
                                    val adView = delegate?.customViewForRendering(it, nativeAd)
                                        ?: NativeAdView.render(it.context, nativeAd)
                                    view = adView
                                    it.addView(adView, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
                                }
                                else -> null
                            } != null
                        }
                    ).also {
                        listener.onAdRendered(it)
                        nativeAd.loadAd(
                            nativeAd
                                .buildLoadAdConfig()
                                .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                                .withBid(ad.markup())
                                .withAdListener(it)
                                .build()
                        )
                    }
                }
                else -> listener.onError(NimbusError(RENDERER_ERROR, "Facebook ad not supported by this renderer", null))
            }
        } catch (exception: Exception) {
            // Exceptions from ad construction or loading are reported to the listener instead of
            // being thrown.
            listener.onError(NimbusError(RENDERER_ERROR, "Error loading Facebook Ad", exception))
        }
    }

    /**
     * Returns the controller as soon as loading starts; the ad is shown later, when onAdLoaded
     * calls the binder.
     */
    override fun render(ad: NimbusAd, context: Context): AdController? = try {
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds.initialize(context)
        }
        when (ad.type()) {
            "video" -> {
                val video = RewardedVideoAd(context, ad.placementId())
                val adController = FANAdController(
                    nimbusAd = ad,
                    adViewBinder = FANAdController.ViewBinder { fbAd ->
                        when {
                            // show() runs only for the same loaded instance. Otherwise the binder
                            // returns false, and onAdLoaded reports a renderer error and destroys
                            // the controller.
                            video == fbAd && video.isAdLoaded -> video
                            else -> null
                        }?.show() ?: false
                    }
                )
                video.loadAd(
                    video.buildLoadAdConfig()
                        .withAdExperience(AdExperienceType.AD_EXPERIENCE_TYPE_REWARDED_INTERSTITIAL)
                        .withBid(ad.markup())
                        .withAdListener(adController)
                        .build()
                )
                adController
            }
            "static" -> {
                val interstitial = InterstitialAd(context, ad.placementId())
                val adController = FANAdController(
                    nimbusAd = ad,
                    adViewBinder = FANAdController.ViewBinder { fbAd ->
                        when {
                            interstitial == fbAd && interstitial.isAdLoaded -> interstitial
                            else -> null
                        }?.show() ?: false
                    }
                )
                interstitial.loadAd(
                    interstitial.buildLoadAdConfig()
                        .withCacheFlags(CacheFlag.ALL)
                        .withBid(ad.markup())
                        .withAdListener(adController)
                        .build()
                )
                adController
            }
            else -> null
        }
    } catch (e: Throwable) {
        // Any Throwable is caught, not just Exception; only a fixed message is logged, and null is
        // returned.
        Logger.log(Log.WARN, "Error loading Facebook Ad")
        null
    }
}
