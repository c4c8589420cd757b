package com.elviza.android.ads

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The app's ads start: with no ad server answering, init retries the config fetch, then fails and
 * tells the caller through its callback; a config with no demand partners still ends in success.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ElviZaAdsInitTest {

    @After
    fun tearDown() {
        System.clearProperty("ads.config.host")
    }

    @Test
    fun initWithNoServerFailsThroughItsCallback() {
        // A port on this machine that nothing listens on.
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty("ads.config.host", "http://127.0.0.1:$port")
        val error = CountDownLatch(1)
        var message: String? = null

        ElviZaAds.init(RuntimeEnvironment.getApplication(), "YOUR_ELVIZA_APP_ID", null, object : InitCallback {
            override fun onSuccess() {}

            override fun onError(msg: String) {
                message = msg
                error.countDown()
            }
        })

        assertTrue(error.await(30, TimeUnit.SECONDS))
        assertEquals("init failed. please try again.", message)
        assertEquals(ElvizaInternal.InitState.failed, ElvizaInternal.getInstance().initState)
    }

    @Test
    fun initWithNoDemandPartnersSucceedsThroughItsCallback() {
        // An ad server whose init config names no demand partners for the app.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/adserver/ssp/v4/getinitconfig/") { exchange ->
                val bytes = """{"country":"US","demandPartners":[]}""".toByteArray()
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
        System.setProperty("ads.config.host", "http://127.0.0.1:${server.address.port}")
        val success = CountDownLatch(1)

        try {
            ElviZaAds.init(RuntimeEnvironment.getApplication(), "YOUR_ELVIZA_APP_ID", null, object : InitCallback {
                override fun onSuccess() = success.countDown()

                override fun onError(msg: String) {}
            })

            assertTrue(success.await(30, TimeUnit.SECONDS))
            assertEquals(ElvizaInternal.InitState.initialized, ElvizaInternal.getInstance().initState)
        } finally {
            server.stop(0)
        }
    }
}
