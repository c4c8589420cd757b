/*
 * Opens the dashboard with a view intent for an account activation link, as the mail's link would
 * open it. The server's answer must come back as a toast naming the account. The signed-out user
 * must then land on the email sign-in.
 */
package com.melrerex.ui.validate_account

import android.content.Intent
import android.net.Uri
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.dashboard.FromTheStart
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(ProcessStartRunner::class)
class ValidateAccountTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun `the activation link activates the account and then offers the consumer sign-in`() {
        // the link of the activation mail; the server keeps its token (stand-in data: demo, a7c41e)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://secure.homes.example/account/activate/har/demo@users.invalid/a7c41e"))
            .setClassName(RuntimeEnvironment.getApplication(), DashboardActivity::class.java.name)
        // The intent is addressed to DashboardActivity by class name, so the launch does not
        // depend on the link's own resolution.
        val activity = FromTheStart.launch(link)
        // The test first waits for any toast, because the toast appears only after the server
        // answers, and only then compares its text.
        FromTheStart.idle { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("Your account demo@users.invalid is activated.", ShadowToast.getTextOfLatestToast())
        // a signed-out user is taken to the consumer sign-in
        FromTheStart.idle { activity.getString(R.string.sign_in_with_email) in FromTheStart.texts(activity) }
    }
}
