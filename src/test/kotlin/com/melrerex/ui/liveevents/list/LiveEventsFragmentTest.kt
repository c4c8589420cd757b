package com.melrerex.ui.liveevents.list

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.google.android.material.appbar.MaterialToolbar
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.FromTheStart.shown
import com.melrerex.ui.liveevents.LiveEventSpeedTestFragment
import com.melrerex.ui.liveevents.LiveEventStatusBarView
import com.melrerex.ui.liveevents.details.LiveEventDetailsFragment
import com.melrerex.ui.liveevents.player.LiveEventPlayerActivity
import com.melrerex.ui.liveevents.player.LiveEventPlayerModel
import com.melrerex.ui.liveevents.player.LiveEventPlayerRecordedFragment
import com.melrerex.ui.liveevents.streaming.HomeValuesDialogComponent
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job 36 from the program's start: the account tab's agent tools, "Live events", the list, an event's details, joining it. */
@RunWith(ProcessStartRunner::class)
class LiveEventsFragmentTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun `an agent opens the live events list from the account tab and an event's details`() {
        val activity = openEventDetails("Open house at 1200 Maple Street")
        // The failure message is the list of shown texts, so a failing run prints what was on
        // screen.
        assertTrue(FromTheStart.texts(activity).toString(), "Open house at 1200 Maple Street" in FromTheStart.texts(activity))
    }

    @Test
    fun `joining an event that starts in three days tells the agent when it opens`() {
        val activity = openEventDetails("Open house at 1200 Maple Street")
        // last() picks the most recently added LiveEventDetailsFragment when more than one is
        // shown.
        val details = FromTheStart.shown(activity).filterIsInstance<LiveEventDetailsFragment>().last()
        // Row 0 of the details list joins the event. For an event three days ahead, the tap brings
        // a dialog instead of a new screen.
        FromTheStart.tap(details.requireView().findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView)
        FromTheStart.idle { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
        // Only the start of the message is compared, so whatever follows the fixed text does not
        // affect the result.
        assertTrue(message, message.startsWith("Live event too early to join message"))
    }

    @Test
    fun `the host joins the running event - its keys, the connection test, then the stream, which cannot reach the video service`() {
        val activity = openEventDetails("Live tour of 301 Elm Street")
        val details = activity.shown<LiveEventDetailsFragment>()!!
        FromTheStart.tap(details.requireView().findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView)

        // the stand-in handed the host's publisher keys: the connection test opens with the event
        FromTheStart.idle { activity.shown<LiveEventSpeedTestFragment>()?.isResumed == true }
        val speedTest = activity.shown<LiveEventSpeedTestFragment>()!!.requireView()
        // Next stays hidden until a speed result arrives.
        assertFalse(speedTest.findViewById<View>(R.id.nextButton).isShown)
        // the test page (events.example, no such server here) hands its upload speed to the app's "Android" interface
        val page = shadowOf(speedTest.findViewById<WebView>(R.id.webView)).getJavascriptInterface("Android") as LiveEventSpeedTestFragment.SpeedTestJsInterface
        // Keeps a reference to the latest dialog from before the result, so the identity check
        // below can tell whether a new dialog appeared.
        val dialogBefore = ShadowDialog.getLatestDialog()
        // A result of 12.5 counts as fast: Next shows and no new dialog follows.
        page.onSpeedTestCompleted(12.5f)
        FromTheStart.idle { speedTest.findViewById<View>(R.id.nextButton).isShown }
        // fast enough: no slow-connection dialog, the way on to the stream is open
        assertTrue(ShadowDialog.getLatestDialog() === dialogBefore)

        // Next: the stream screen builds its publisher and connects its session with the keys; the video service
        // (OpenTok's cloud) is not reachable, and the screen shows its own failed state
        FromTheStart.tap(speedTest.findViewById<View>(R.id.nextButton))
        // Waits for the stream component's popover, which is where the failed state is shown.
        FromTheStart.idle { activity.shown<HomeValuesDialogComponent>()?.view?.findViewById<View>(R.id.popover)?.isShown == true }
        val stream = activity.shown<HomeValuesDialogComponent>()!!.requireView()
        val shownTexts = FromTheStart.texts(stream)
        assertTrue(shownTexts.toString(), "Live streaming failed title" in shownTexts && "Live streaming failed message" in shownTexts)
        assertEquals("Status scheduled", stream.findViewById<LiveEventStatusBarView>(R.id.statusBarView).findViewById<TextView>(R.id.statusText).text.toString())
        // The content frame holds exactly one child view while the failed state is shown.
        assertTrue(stream.findViewById<ViewGroup>(R.id.contentFrame).childCount == 1)

        // back leaves the failed stream (its publisher's view taken down) for the connection test
        activity.onBackPressedDispatcher.onBackPressed()
        // Back removes the stream component and resumes the connection test.
        FromTheStart.idle { activity.shown<HomeValuesDialogComponent>() == null && activity.shown<LiveEventSpeedTestFragment>()?.isResumed == true }
    }

    @Test
    fun `a slow connection test warns the host, who goes back to the event`() {
        val activity = openEventDetails("Live tour of 301 Elm Street")
        FromTheStart.tap(activity.shown<LiveEventDetailsFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .findViewHolderForAdapterPosition(0)!!.itemView)
        FromTheStart.idle { activity.shown<LiveEventSpeedTestFragment>()?.isResumed == true }
        val speedTest = activity.shown<LiveEventSpeedTestFragment>()!!.requireView()
        val page = shadowOf(speedTest.findViewById<WebView>(R.id.webView)).getJavascriptInterface("Android") as LiveEventSpeedTestFragment.SpeedTestJsInterface
        // A result of 0.8 brings the slow warning, and its message ends with that speed.
        page.onSpeedTestCompleted(0.8f)

        FromTheStart.idle { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("Live events speed test slow message 0.8", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The negative button leads back: the connection test fragment is removed and the event
        // details resume.
        FromTheStart.tap(dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE))
        FromTheStart.idle { activity.shown<LiveEventSpeedTestFragment>() == null && activity.shown<LiveEventDetailsFragment>()?.isResumed == true }
    }

    @Test
    fun `joining another agent's running event - the server keeps its keys and the app says so`() {
        val activity = openEventDetails("Live Q&A at 2300 Travis Street")
        val details = activity.shown<LiveEventDetailsFragment>()!!
        FromTheStart.tap(details.requireView().findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView)
        // Another agent's event opens no connection test. The test waits for any toast, then
        // checks its exact text.
        FromTheStart.idle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Only the host publishes", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.shown<LiveEventSpeedTestFragment>() == null)
    }

    @Test
    fun `the host's stream test opens the connection test`() {
        FromTheStart.signIn("ana", "agent")
        val activity = FromTheStart.launch()
        FromTheStart.openAccountItem(activity, activity.getString(R.string.liveEventsMenuTitle))
        // The stream test is reached from the Live events account item by tapping its title text,
        // not from an event's details.
        FromTheStart.tap("Speed test title")

        // the server's test event and the host's keys for it: the connection test opens on it
        FromTheStart.idle { activity.shown<LiveEventSpeedTestFragment>()?.isResumed == true }

        // a slow result; the host goes on anyway: the test stream opens, paused, with its practice prompt
        val speedTest = activity.shown<LiveEventSpeedTestFragment>()!!.requireView()
        (shadowOf(speedTest.findViewById<WebView>(R.id.webView)).getJavascriptInterface("Android") as LiveEventSpeedTestFragment.SpeedTestJsInterface)
            .onSpeedTestCompleted(1.2f)
        // A result of 1.2 still brings the slow dialog, and its continue button is tapped by its
        // text.
        FromTheStart.tap("Live events speed test slow continue")
        // The test ends when a view labelled with the tap target's primary and secondary texts
        // exists.
        FromTheStart.idle { FromTheStart.labelled("Tap target primary text. Tap target secondary text") != null }
    }

    @Test
    fun `an ended event's Watch button opens the player on its recording`() {
        FromTheStart.signIn("ana", "agent")
        val activity = FromTheStart.launch()
        FromTheStart.openAccountItem(activity, activity.getString(R.string.liveEventsMenuTitle))
        FromTheStart.idle { activity.shown<LiveEventsFragment>()?.view != null }
        // The second tab holds the past events, where the ended event is listed.
        FromTheStart.tap(activity.getString(R.string.tabTitleSecond)) // the past events
        FromTheStart.tap("Open house at 2300 Travis Street")
        FromTheStart.idle { activity.findViewById<View>(R.id.endedWatchButton)?.isShown == true }
        FromTheStart.tap(activity.findViewById<View>(R.id.endedWatchButton))

        // nextStartedActivity is the intent that the Watch button started. Robolectric does not
        // launch it, so the test builds the player from it below.
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(LiveEventPlayerActivity::class.java.name, player.component!!.className)
        @Suppress("DEPRECATION")
        val recording = player.getParcelableExtra<LiveEventPlayerModel>("LIVE_EVENT_PLAYER_MODEL")!!.videoAssets.single().url.toString()
        assertEquals(System.getProperty("api.host") + "events/302/video/302-1", recording)

        // the player screen opens on the recording, shows the event ended, and plays it from the stand-in
        val screen = Robolectric.buildActivity(LiveEventPlayerActivity::class.java, player).setup().get()
        fun playerView() = screen.supportFragmentManager.fragments.filterIsInstance<LiveEventPlayerRecordedFragment>().singleOrNull()?.view
        FromTheStart.idle { playerView()?.findViewById<PlayerView>(R.id.playerView)?.player?.playbackState == Player.STATE_READY }
        val view = playerView()!!
        assertEquals("Status ended", view.findViewById<LiveEventStatusBarView>(R.id.statusBar).findViewById<TextView>(R.id.statusText).text.toString())
        // the user reads it under the player, within the window
        val status = FromTheStart.viewWithText(view, "Status ended")!!
        // The status text must have a visible rect that intersects the window's bounds, not only
        // exist in the layout.
        assertTrue(Rect().let { status.getGlobalVisibleRect(it) && it.intersect(0, 0, view.rootView.width, view.rootView.height) })
        assertEquals("Open house at 2300 Travis Street", view.findViewById<MaterialToolbar>(R.id.toolbar).title.toString())
        val playing = view.findViewById<PlayerView>(R.id.playerView).player!!
        assertEquals(recording, playing.currentMediaItem!!.localConfiguration!!.uri.toString())
        // playWhenReady is true, so playback starts without a tap.
        assertTrue(playing.playWhenReady)
    }

    /** Agent ana signs in; the launcher, the account tab's "Live events", the list, then that event's details. */
    private fun openEventDetails(name: String): DashboardActivity {
        FromTheStart.signIn("ana", "agent")
        val activity = FromTheStart.launch()
        FromTheStart.openAccountItem(activity, activity.getString(R.string.liveEventsMenuTitle))

        // the upcoming tab's list, row by row (the tabs' pager is a list too: it stays on its first page)
        FromTheStart.idle { activity.shown<LiveEventsListFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0 > 0 }
        // The tab pager keeps fragments for other pages, so the list is taken from the fragment
        // whose view is shown.
        val list = FromTheStart.shown(activity).filterIsInstance<LiveEventsListFragment>().first { it.view?.isShown == true }.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Scrolls one row at a time and stops as soon as the name is on screen. If the name never
        // appears, the tap below fails.
        for (position in 0 until list.adapter!!.itemCount) {
            if (name in FromTheStart.texts(activity)) break
            list.scrollToPosition(position)
            FromTheStart.idle()
        }
        FromTheStart.tap(name)
        // Two waits in turn: first the details fragment resumes, then the event's name is rendered
        // in it.
        FromTheStart.idle { FromTheStart.shown(activity).any { it is LiveEventDetailsFragment && it.isResumed } }
        FromTheStart.idle { name in FromTheStart.texts(activity) }
        return activity
    }
}
