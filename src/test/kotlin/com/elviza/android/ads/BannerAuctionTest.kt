package com.elviza.android.ads

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An adapter for the test's partners: "plain" loads a view, any other partner has no fill. */
class TestBannerMediator(partner: Partner, context: Context) : Mediator(partner, context) {
    override fun showBannerAd() {
        if (mPartner.partnerName == "plain") {
            mBannerListener.onBannerAdLoaded(this, View(mContext))
        } else {
            mBannerListener.onBannerAdFailed(this, null, ErrorCodes.NO_FILL, "no fill")
        }
    }
    override fun clear() {}
    override fun loadInterstitialAd() {}
    override fun showInterstitialAd() {}
    override fun showPushdownAd() {}
    override fun pause() {}
    override fun resume() {}
}

/**
 * A banner slot runs its auction against the ad server's answer for the placement: the best
 * partner that has an ad wins and its view is shown; a server error fails the slot.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BannerAuctionTest {

    private var server: HttpServer? = null

    @After
    fun tearDown() {
        server?.stop(0)
        System.clearProperty("ads.config.host")
    }

    private fun serve(status: Int, body: String) {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/adserver/ssp/v4/getconfig/") { exchange ->
                exchange.requestBody.readBytes()
                val bytes = body.toByteArray()
                exchange.sendResponseHeaders(status, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
        System.setProperty("ads.config.host", "http://127.0.0.1:${server!!.address.port}")
    }

    private fun partner(name: String, yield: Double, mediator: String = TestBannerMediator::class.java.name) =
        """{"partner_name":"$name","ad_format":"banner|320x50","yield":$yield,"mediator_class_name":"$mediator"}"""

    /** Loads a banner and waits for its listener; returns (loaded partner or null, error code). */
    private fun load(banner: BannerAd): Pair<String?, Int?> {
        var result: Pair<String?, Int?>? = null
        banner.setBannerAdListener(object : BannerAdListener {
            override fun onBannerAdLoaded(view: View, partner: String) { result = partner to null }
            override fun onBannerAdFailed(view: View, partner: String, errorCode: Int) { result = null to errorCode }
            override fun onBannerAdClosed(view: View, partner: String) {}
            override fun onBannerAdClicked(view: View, partner: String) {}
        })
        banner.setAdSize(AdSize.BANNER_320_50)
        banner.loadAd(AdRequest(banner.context))
        val deadline = System.currentTimeMillis() + 20_000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return result!!
    }

    @Test
    fun bestPartnerWithAnAdWinsAndServerErrorFails() {
        serve(200, """{"a":${partner("rich", 2.0)},"b":${partner("plain", 1.0)}}""")
        val banner = BannerAd(RuntimeEnvironment.getApplication())
        // The higher bidder has no fill, so the lower one's view is shown.
        assertEquals("plain" to null, load(banner))
        assertEquals(1, banner.childCount)
        banner.destroyView()
        server!!.stop(0)

        serve(500, "")
        val failed = BannerAd(RuntimeEnvironment.getApplication())
        assertEquals(null to ErrorCodes.NETWORK_ERROR, load(failed))
    }

    @Test
    fun criteoWithNoBidLosesToTheNextPartner() {
        // Criteo's adapter asks the SDK for a bid: the SDK was never set up with an account, so the
        // adapter's load fails and the auction goes on with the next partner.
        serve(200, """{"a":${partner("criteo", 3.0, "com.elviza.android.ads.criteo.CriteoMediator")},"b":${partner("plain", 1.0)}}""")
        val banner = BannerAd(RuntimeEnvironment.getApplication())
        assertEquals("plain" to null, load(banner))
        val internalAd = BannerAd::class.java.getDeclaredField("internalAd").apply { isAccessible = true }.get(banner) as InternalBannerAd
        val criteo = internalAd.mediationManager.mediators.single { it.javaClass.name == "com.elviza.android.ads.criteo.CriteoMediator" }
        assertEquals(ErrorCodes.INTERNAL_ERROR, criteo.errorCode)
    }

    @Test
    fun yahooWithNoFillLosesToTheNextPartner() {
        // Yahoo's adapter requests a 320x50 inline ad from the Verizon SDK: no ad server answers, so
        // the factory reports no fill and the auction goes on with the next partner.
        serve(200, """{"a":${partner("yahoo", 3.0, "com.elviza.android.ads.yahoo.YahooMediator")},"b":${partner("plain", 1.0)}}""")
        val banner = BannerAd(RuntimeEnvironment.getApplication())
        assertEquals("plain" to null, load(banner))
        val internalAd = BannerAd::class.java.getDeclaredField("internalAd").apply { isAccessible = true }.get(banner) as InternalBannerAd
        val yahoo = internalAd.mediationManager.mediators.single { it.javaClass.name == "com.elviza.android.ads.yahoo.YahooMediator" }
        assertEquals(ErrorCodes.NO_FILL, yahoo.errorCode)
        assertEquals(LVDOConstants.LVDOAdStatus.RESPONSE_EMPTY, yahoo.adStatus)
    }

    @Test
    fun prebidWithNoBidLosesToTheNextPartner() {
        // Prebid's adapter sets the account from the partner's extras and loads a BannerView: no
        // Prebid server answers, so the view reports no bid and the next partner's banner is shown.
        val extras = """{\"host\":\"http://127.0.0.1:9/openrtb2/auction\",\"account_id\":\"acct-7\",\"config_id\":\"banner-320\"}"""
        val prebid = """{"partner_name":"prebid","ad_format":"banner|320x50","yield":3.0,"mediator_class_name":"com.elviza.android.ads.prebid.PrebidMediator","extras":"$extras"}"""
        serve(200, """{"a":$prebid,"b":${partner("plain", 1.0)}}""")
        val banner = BannerAd(RuntimeEnvironment.getApplication())
        assertEquals("plain" to null, load(banner))
        assertEquals("acct-7", org.prebid.mobile.PrebidMobile.getPrebidServerAccountId())
        val internalAd = BannerAd::class.java.getDeclaredField("internalAd").apply { isAccessible = true }.get(banner) as InternalBannerAd
        val mediator = internalAd.mediationManager.mediators.single { it.javaClass.name == "com.elviza.android.ads.prebid.PrebidMediator" }
        assertEquals(ErrorCodes.NO_FILL, mediator.errorCode)
        assertEquals(LVDOConstants.LVDOAdStatus.RESPONSE_EMPTY, mediator.adStatus)
    }

    @Test
    fun tamWithNoBidLosesToTheNextPartner() {
        // The price point table holds the label of an APS bid (as the SDK's price point download leaves it);
        // the banner is made from an activity, as APS asks. No APS ad server answers the bid request, so
        // the adapter's load fails and the next partner's banner is shown.
        val context = Robolectric.buildActivity(Activity::class.java).setup().get()
        context.openOrCreateDatabase("chocolate_tam_price_points.db", Context.MODE_PRIVATE, null).use {
            it.execSQL("CREATE TABLE IF NOT EXISTS tam_price_point ( name TEXT PRIMARY KEY, encodedName TEXT, value REAL )")
            it.execSQL("INSERT OR REPLACE INTO tam_price_point VALUES (?, ?, ?)", arrayOf("t300x250p4", "enc-t300x250p4", 4.0))
        }
        val tam = """{"partner_name":"tam","ad_format":"banner|320x50","yield":3.0,"app_id":"app-77","ad_unit_id":"slot-320x50","mediator_class_name":"com.elviza.android.ads.tam.TAMMediator"}"""
        serve(200, """{"a":$tam,"b":${partner("plain", 1.0)}}""")
        val banner = BannerAd(context)
        assertEquals("plain" to null, load(banner))
        assertTrue(com.amazon.device.ads.AdRegistration.isInitialized())
        val internalAd = BannerAd::class.java.getDeclaredField("internalAd").apply { isAccessible = true }.get(banner) as InternalBannerAd
        val mediator = internalAd.mediationManager.mediators.single { it.javaClass.name == "com.elviza.android.ads.tam.TAMMediator" }
        assertEquals(LVDOConstants.LVDOAdStatus.RESPONSE_EMPTY, mediator.adStatus)
    }
}
