package com.melrerex.ui.validate_account

import com.melrerex.FromLauncher
import com.melrerex.FromLauncher.findText
import com.melrerex.FromLauncher.idle
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

@RunWith(ProcessStartRunner::class)
class ValidateAccountTest {

    companion object {
        @BeforeClass @JvmStatic fun startStandIn() { FromLauncher.startStandIn() }
        @AfterClass @JvmStatic fun stopStandIn() = FromLauncher.stopStandIn()
    }

    @Test
    fun theActivationLinkActivatesTheAccountAndOffersSignIn() {
        // the link of the activation mail the server keeps a token for (stand-in data: demo, a7c41e)
        val activity = FromLauncher.launch("https://secure.homes.example/account/activate/har/demo@users.invalid/a7c41e")
        idle { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("Your account demo@users.invalid is activated.", ShadowToast.getTextOfLatestToast())
        // a signed-out user is taken to the consumer sign-in
        idle { activity.findText(activity.getString(R.string.sign_in_with_email)) != null }
        assertNotNull(activity.findText(activity.getString(R.string.sign_in_with_email)))
    }
}
