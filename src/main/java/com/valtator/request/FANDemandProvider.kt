/*
 * Adds Facebook Audience Network bidding data to outgoing requests through a request interceptor.
 * initialize stores the app id and launches a coroutine that starts the SDK and fetches a bidder
 * token. It registers this object with RequestManager right away, without waiting for that
 * coroutine. Until a token arrives, modifyRequest leaves requests unchanged.
 */
package com.valtator.request

import android.content.Context
import android.util.Log

import com.valtator.Nimbus
import com.valtator.internal.Components
import com.valtator.internal.Logger
import com.valtator.openrtb.request.User
import com.facebook.ads.AdSettings
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.BidderTokenProvider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Class that initializes the Facebook Audience Network Wrapper
 */
object FANDemandProvider : NimbusRequest.Interceptor {

    /**
     * Assigned before the coroutine is launched, so it is already set whenever modifyRequest finds
     * a token.
     */
    lateinit var appId: String

    /**
     * Stays null if fetching fails, and null turns modifyRequest into a no-op.
     */
    @JvmField
    var bidderToken: String? = null

    /**
     * A flag that can be set to `true` to ensure a test ad is returned on every test request.
     */
    @JvmField
    var forceTestAd = false

    @JvmStatic
    fun initialize(context: Context, facebookAppId: String) {
        appId = facebookAppId

        Components.getNimbusScope().launch {
            if (!AudienceNetworkAds.isInitialized(context.applicationContext)) {
                AudienceNetworkAds.initialize(context.applicationContext)
            }

            AdSettings.setMediationService("Ads By Nimbus")
            if (Nimbus.usPrivacyString != null) AdSettings.setDataProcessingOptions(arrayOf("LDU"), 1, 1000)

            // The bidder token is fetched off the calling dispatcher
            withContext(Dispatchers.IO) {
                // runCatching turns a thrown error into a logged warning and a null token.
                bidderToken = runCatching { BidderTokenProvider.getBidderToken(context) }.apply {
                    exceptionOrNull()?.let {
                        Logger.log(Log.WARN, "Error retrieving Facebook Bidder Token ${it.message}")
                    }
                }.getOrNull()
            }
        }

        // Runs immediately, while the token fetch may still be pending.
        RequestManager.interceptors.add(this)
    }

    override fun modifyRequest(request: NimbusRequest) {
        bidderToken?.let { token ->
            Logger.log(Log.DEBUG, "Including Facebook Audience Network")

            request.request.apply {
                user = (user ?: User()).apply {
                    // Reuses any existing extension, keeping its other fields, and only creates a
                    // new one when none exists.
                    ext = ext?.apply { facebook_buyeruid = token } ?: User.Extension(facebook_buyeruid = token)
                }

                // Only the first impression gets the app id.
                imp[0].ext.apply {
                    facebook_app_id = appId

                    // An already chosen test ad type is left as it is.
                    if (forceTestAd && Nimbus.testMode && facebook_test_ad_type.isNullOrEmpty()) {
                        facebook_test_ad_type = AdSettings.TestAdType.IMG_16_9_LINK.adTypeString
                    }
                }
            }
        }
    }
}
