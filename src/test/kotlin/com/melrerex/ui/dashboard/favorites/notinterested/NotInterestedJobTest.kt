package com.melrerex.ui.dashboard.favorites.notinterested

import android.view.View
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.FromTheStart
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** The not-interested page: a listing long pressed there, then its selection's not-interested action, is taken off the page. */
@RunWith(ProcessStartRunner::class)
class NotInterestedJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun `a listing selected on the not-interested page is taken off it`() {
        FromTheStart.signIn()
        FromTheStart.send("POST", "/notinterest/810006", 5001)
        val activity = FromTheStart.launch()
        FromTheStart.openMenuItem(activity, R.string.notInterestedFavoritesText)
        FromTheStart.idle { "5 Willow Bend" in FromTheStart.texts(activity) }

        // a long press on the listing's card starts the selection with it; its action takes it off the page
        var card: View = FromTheStart.labelled("5 Willow Bend")!!
        while (!card.isLongClickable) card = card.parent as View
        FromTheStart.longPress(card)
        FromTheStart.tap("More options")
        FromTheStart.tap("Action not interested")

        FromTheStart.idle { "810006" !in FromTheStart.server("GET", "/notinterest") }
    }
}
