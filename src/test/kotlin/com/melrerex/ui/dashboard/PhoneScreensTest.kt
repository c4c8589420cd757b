package com.melrerex.ui.dashboard

import android.view.View
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The screens within three touches of the start on a phone of 360 x 740 dp, reached by touch from the
 * launcher: on each, every control that shows has a size, lies on the screen (or in a list that scrolls
 * it in) and takes a touch at its middle (FromTheStart.unusable); target/screens holds their pictures.
 */
@RunWith(ProcessStartRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class PhoneScreensTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    private fun usable(screen: String, part: View? = null) {
        FromTheStart.idle()
        FromTheStart.picture(FromTheStart.windows().last(), "phone-$screen")
        assertEquals(screen, emptyList<String>(), FromTheStart.unusable(part))
    }

    @Test
    fun `from the start through sign-in to each tab and a way in from it`() {
        val activity = FromTheStart.launch()
        usable("search")
        FromTheStart.tap("Account")
        usable("account")
        FromTheStart.tap(activity.getString(R.string.loginButton))
        usable("intro")
        FromTheStart.tap(activity.getString(R.string.intro_consumer_login))
        usable("consumer-login")
        FromTheStart.tap(activity.getString(R.string.sign_in_with_email))
        usable("email-sign-in")
        FromTheStart.type(activity.findViewById(R.id.inputField), "demo@users.invalid")
        FromTheStart.type(activity.findViewById(R.id.secondInput), "demo")
        FromTheStart.tap(activity.findViewById<View>(R.id.submitButton))
        FromTheStart.idle { "Demo User" in FromTheStart.texts(activity) }

        FromTheStart.tap("Search")
        FromTheStart.closeTooltips()
        usable("search-map")
        // the shown tab's button again opens its menu sheet, over the map
        FromTheStart.tap("Search")
        usable("search-menu", activity.findViewById(R.id.headerPanel))
        FromTheStart.pressBack()
        for ((tab, wayIn) in listOf("Favorites" to "Sort by", "Notifications" to "Chat", "Explore" to "Explore schools", "Account" to "Saved searches")) {
            FromTheStart.tap(tab)
            usable(tab)
            FromTheStart.tap(wayIn)
            usable("$tab-$wayIn")
            FromTheStart.pressBack()
        }
    }
}
