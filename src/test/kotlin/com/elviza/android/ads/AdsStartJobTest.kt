package com.elviza.android.ads

import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.listing_details.AdViewContainer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * The app's ads from the start: HARApplication's ElviZaAds.init asks the ad server (the API stand-in,
 * which answers the app key's partners and site from its data set) for its init config, and an ad
 * slot's auction asks it for the slot's partners.
 */
@RunWith(ProcessStartRunner::class)
class AdsStartJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startApiStandIn() {
            FromTheStart.startApiStandIn()
            // The ad SDK's server setting, beside api.host (the start command sets both; FromTheStart only api.host).
            System.setProperty("ads.config.host", FromTheStart.standIn!!.url().trimEnd('/'))
        }

        @AfterClass
        @JvmStatic
        fun stopApiStandIn() {
            System.clearProperty("ads.config.host")
            FromTheStart.stopApiStandIn()
        }

        /** Set by ElvizaInternal when an init succeeds (in this process's preferences, so by this start's init). */
        private const val INIT_TIMESTAMP = "com.vdopia.ads.lw.INIT_TIMESTAMP"

        fun initializedByThisStart() =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).contains(INIT_TIMESTAMP)
    }

    @Test
    fun theStartsAdsInitTakesTheAdServersConfig() {
        FromTheStart.launch()
        FromTheStart.idle { initializedByThisStart() }

        val ads = ElvizaInternal.getInstance()
        assertTrue(ads.isInitialized)
        assertEquals("HAR Homes", ElvizaInternal.appName)
        assertEquals("US", ads.country)
    }

    @Test
    fun anAdSlotWhosePartnersAllHaveNoFillStaysHidden() {
        val activity = FromTheStart.launch()
        FromTheStart.idle { initializedByThisStart() }
        // The ad row of a listings list (ListingsFragment's ad_view_listings) asks for its banner.
        val root = activity.findViewById<ViewGroup>(android.R.id.content)
        val container = LayoutInflater.from(activity).inflate(R.layout.ad_view_listings, root, false) as AdViewContainer
        var failure: Int? = null
        container.bannerAdListener = object : BannerAdListener {
            override fun onBannerAdLoaded(view: View, adsNetwork: String?) {}
            override fun onBannerAdFailed(view: View, adsNetwork: String?, errorCode: Int) { failure = errorCode }
            override fun onBannerAdClicked(view: View, adsNetwork: String?) {}
            override fun onBannerAdClosed(view: View, adsNetwork: String?) {}
        }

        container.loadAd()
        FromTheStart.idle { failure != null }

        // The ad server named both of the app's 320x50 partners; neither had an ad.
        assertEquals(ErrorCodes.NO_FILL, failure)
        assertEquals(View.GONE, container.visibility)
        val banner = AdViewContainer::class.java.getDeclaredField("adView").apply { isAccessible = true }.get(container) as BannerAd
        assertEquals(0, banner.childCount)
        val internalAd = BannerAd::class.java.getDeclaredField("internalAd").apply { isAccessible = true }.get(banner) as InternalBannerAd
        val asked = internalAd.mediationManager.mediators
        assertEquals(
            listOf("com.elviza.android.ads.prebid.PrebidMediator", "com.elviza.android.ads.yahoo.YahooMediator"),
            asked.map { it.javaClass.name })
        asked.forEach { assertEquals(LVDOConstants.LVDOAdStatus.RESPONSE_EMPTY, it.adStatus) }
    }
}
