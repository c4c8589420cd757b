package com.melrerex.ui.login

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.google.gson.Gson
import com.melrerex.API.models.UserContainer
import com.melrerex.FromLauncher
import com.melrerex.FromLauncher.click
import com.melrerex.FromLauncher.findText
import com.melrerex.FromLauncher.idle
import com.melrerex.FromLauncher.selectTab
import com.melrerex.ProcessStartRunner
import com.melrerex.Utils.TokenRefresher
import com.melrerex.Utils.UserSession
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.DashboardTab
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

@RunWith(ProcessStartRunner::class)
class ConsumerSignInTest {

    companion object {
        @BeforeClass @JvmStatic fun startStandIn() { FromLauncher.startStandIn() }
        @AfterClass @JvmStatic fun stopStandIn() = FromLauncher.stopStandIn()
    }

    @Test
    fun aSessionKeyTheServerRefusesOnRefreshSignsTheUserOut() {
        FromLauncher.deviceId()
        // a stale session (ets in the past) whose key the server does not know: it answers 400
        UserSession.saveUser(Gson().fromJson("""{"userid":"5001","ukey":"stale","ets":"1"}""", UserContainer::class.java).toUser(), true)

        TokenRefresher(OkHttpClient()).fetchResponse()
        idle()

        assertFalse(UserSession.isLoggedIn())
        assertEquals("You have been logged out.", ShadowToast.getTextOfLatestToast())
    }
}
