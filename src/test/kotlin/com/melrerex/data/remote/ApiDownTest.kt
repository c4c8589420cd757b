package com.melrerex.data.remote

import com.melrerex.ProcessStartRunner
import com.melrerex.ui.dashboard.FromTheStart
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/** The server's 503 "down" answer: ApiDownInterceptor hands it to the shown screen, which tells the user. */
@RunWith(ProcessStartRunner::class)
class ApiDownTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun aServerDownAnswerShowsItsMessage() {
        FromTheStart.standIn!!.setDown("Down for maintenance until 6 AM")
        FromTheStart.launch()
        // The dialog's showing and its text are awaited separately; the second wait reads the
        // latest dialog's window, which the first wait ensures exists.
        FromTheStart.idle { ShadowDialog.getLatestDialog()?.isShowing == true }
        FromTheStart.idle { "Down for maintenance until 6 AM" in FromTheStart.texts(ShadowDialog.getLatestDialog().window!!.decorView) }
    }
}
