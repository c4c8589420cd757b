package com.melrerex.ui.login

import com.google.gson.Gson
import com.melrerex.API.models.UserContainer
import com.melrerex.ProcessStartRunner
import com.melrerex.Utils.TokenRefresher
import com.melrerex.Utils.UserSession
import com.melrerex.ui.dashboard.FromTheStart
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

@RunWith(ProcessStartRunner::class)
class ConsumerSignInTest {

    companion object {
        @BeforeClass @JvmStatic fun startStandIn() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stopStandIn() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun aSessionKeyTheServerRefusesOnRefreshSignsTheUserOut() {
        // a stale session (ets in the past) whose key the server does not know: it answers 400
        UserSession.saveUser(Gson().fromJson("""{"userid":"5001","ukey":"stale","ets":"1"}""", UserContainer::class.java).toUser(), true)

        TokenRefresher(OkHttpClient()).fetchResponse()
        FromTheStart.idle()

        assertFalse(UserSession.isLoggedIn())
        assertEquals("You have been logged out.", ShadowToast.getTextOfLatestToast())
    }
}
