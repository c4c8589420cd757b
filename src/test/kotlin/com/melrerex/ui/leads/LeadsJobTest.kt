/*
 * Covers an agent's leads from the account screen: opening a lead, deleting it, and replying by
 * email on a device where no app handles mail. Each test signs in as an agent, opens the leads
 * row, taps the same unread lead and waits for its message before acting. The API server restarts
 * before every test, so the deletion in one test cannot take away the lead that the others open.
 */
package com.melrerex.ui.leads

import com.google.android.material.appbar.MaterialToolbar
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.AgentSteps.openAccountRow
import com.melrerex.ui.AgentSteps.tapMenuItem
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.FromTheStart.shown
import com.melrerex.ui.overflowmenu.OverflowMenuFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(ProcessStartRunner::class)
class LeadsJobTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    /** Each job starts from the stand-in's own data (one deletes the lead the other opens). */
    @Before fun freshStandIn() = FromTheStart.restartApiStandIn()

    @Test
    fun anAgentOpensALeadFromTheLeadsList() {
        FromTheStart.signIn("ana", "agent", agent = true)
        val activity = FromTheStart.launch()

        // openAccountRow finds the leads row by its label string.
        openAccountRow(activity, activity.getString(R.string.agentLeadsName))
        FromTheStart.tap("Demo User (Unread)")

        FromTheStart.idle { activity.shown<LeadDetailsFragment>() != null && "Could I see it on Saturday morning?" in FromTheStart.texts(activity) }
        assertTrue("1200 Maple Street" in FromTheStart.texts(activity).joinToString())
    }

    @Test
    fun anAgentDeletesALeadFromItsDetails() {
        FromTheStart.signIn("ana", "agent", agent = true)
        val activity = FromTheStart.launch()
        openAccountRow(activity, activity.getString(R.string.agentLeadsName))
        FromTheStart.tap("Demo User (Unread)")
        FromTheStart.idle { activity.shown<LeadDetailsFragment>() != null && "Could I see it on Saturday morning?" in FromTheStart.texts(activity) }

        // tapMenuItem fires the toolbar's delete_and_send item, and its confirmation menu then
        // shows the Leads_setLoadingText label that is tapped next.
        tapMenuItem(activity.shown<LeadDetailsFragment>()!!.requireView().findViewById<MaterialToolbar>(R.id.toolbar), R.id.delete_and_send)
        FromTheStart.idle { activity.shown<OverflowMenuFragment>()?.view != null }
        FromTheStart.tap(activity.getString(R.string.Leads_setLoadingText))

        // Success is first read from the toast, and the server's leads are then fetched to confirm
        // that the message is gone.
        FromTheStart.idle { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.delete_lead_success) }
        assertFalse("Could I see it on Saturday morning?" in FromTheStart.server("GET", "/leads/100"))
    }

    @Test
    fun `replying by email on a device with no mail app shows a message instead of crashing`() {
        FromTheStart.signIn("ana", "agent", agent = true)
        val activity = FromTheStart.launch()
        openAccountRow(activity, activity.getString(R.string.agentLeadsName))
        FromTheStart.tap("Demo User (Unread)")
        FromTheStart.idle { activity.shown<LeadDetailsFragment>() != null && "Could I see it on Saturday morning?" in FromTheStart.texts(activity) }

        // no app on this device takes a mailto: link
        shadowOf(activity.application).checkActivities(true)
        FromTheStart.tap(activity.getString(R.string.reply_by_email))
        // Asserted with no wait, so the toast must be shown within the tap itself.
        assertEquals(activity.getString(R.string.Utils_webCallDismiss), ShadowToast.getTextOfLatestToast())
    }
}
