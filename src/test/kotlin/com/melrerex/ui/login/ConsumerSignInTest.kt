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

    private fun Activity.accountMenu(id: Int) {
        findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)
        idle()
    }

    private fun Activity.submit(email: String, password: String) {
        findViewById<EditText>(R.id.inputField).setText(email)
        findViewById<EditText>(R.id.secondInput).setText(password)
        findViewById<View>(R.id.submitButton).performClick()
    }

    @Test
    fun signsInByEmailThenTheAccountTabShowsTheUserAndSignOutClearsIt() {
        val activity = FromLauncher.launch()
        activity.selectTab(DashboardTab.ACCOUNT)
        activity.accountMenu(R.id.action_login)
        activity.click(activity.getString(R.string.intro_consumer_login))
        activity.click(activity.getString(R.string.sign_in_with_email))

        // the form's own check refuses a login that is not an email, without asking the server
        activity.submit("demo", "demo")
        idle()
        assertNotNull(activity.findText(activity.getString(R.string.login_email_invalid_error)))
        activity.click(activity.getString(R.string.login_dialog_ok))

        activity.submit("demo@users.invalid", "demo")
        idle { activity.findText("Demo User") != null }
        assertEquals(5001, UserSession.getUser()?.userId)
        assertNotNull(activity.findText("Demo User"))

        activity.accountMenu(R.id.action_logout)
        activity.click("SIGN OUT")
        idle { !UserSession.isLoggedIn() }
        assertFalse(UserSession.isLoggedIn())
        assertNull(activity.findText("Demo User"))
    }

    @Test
    fun aNewGoogleAccountSignsUpOnceTheTermsAreAccepted() {
        // the sign-in service's stand-in hands over this account; the server decides
        System.setProperty("auth0.email", "new.user@users.invalid")
        try {
            val activity = FromLauncher.launch()
            activity.selectTab(DashboardTab.ACCOUNT)
            activity.accountMenu(R.id.action_login)
            activity.click(activity.getString(R.string.intro_consumer_login))
            activity.click(activity.getString(R.string.sign_in_with_google))
            assertFalse(UserSession.isLoggedIn())

            activity.click(activity.getString(R.string.i_agree))
            idle { UserSession.isLoggedIn() }
            assertEquals("new.user@users.invalid", UserSession.getUser()?.email)
        } finally {
            System.clearProperty("auth0.email")
        }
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
