package com.melrerex.ui.agent_branded

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.MaterialToolbar
import com.melrerex.API.models.HarDeepLink
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.agent_branded.agent.AgentListFragment
import com.melrerex.ui.agent_branded.agent.AgentTabsFragment
import com.melrerex.ui.agent_branded.agent.ContactDetailsFragment
import com.melrerex.ui.agent_branded.agent.CustomerFavoritesFragment
import com.melrerex.ui.agent_branded.agent.CustomerRecentlyViewedFragment
import com.melrerex.ui.agent_branded.agent.RequestReviewBottomSheet
import com.melrerex.ui.agent_branded.agent.UpdateContactFragment
import com.melrerex.ui.agent_branded.agent.invitecontacts.InviteContactsBottomSheetFragment
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.FromTheStart.idle
import com.melrerex.ui.dashboard.FromTheStart.openAccountItem
import com.melrerex.ui.dashboard.FromTheStart.scrollTo
import com.melrerex.ui.dashboard.FromTheStart.server
import com.melrerex.ui.dashboard.FromTheStart.shown
import com.melrerex.ui.dashboard.FromTheStart.texts
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The agent's contacts in the agent-branded app, each job from the launcher, signed in as the stand-in's agent (ana). */
@RunWith(ProcessStartRunner::class)
class AgentContactsJobsTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    /** Each job starts from the stand-in's own data. */
    @Before fun freshStandIn() = FromTheStart.restartApiStandIn()

    @Test
    fun `an agent opens a customer from the contacts list and updates their notes`() {
        FromTheStart.send("POST", "/contacts/connect/100/5001", 5001, "") // the customer connected with ana
        FromTheStart.signIn("ana", "agent")
        val activity = openContacts()

        FromTheStart.clickText(activity, "Demo User")
        idle { activity.shown<ContactDetailsFragment>()?.view?.let { "demo@users.invalid" in texts(it) } == true }
        activity.shown<ContactDetailsFragment>()!!.requireView().findViewById<MaterialToolbar>(R.id.toolbar)
            .menu.performIdentifierAction(R.id.actionEdit, 0)
        idle { activity.shown<UpdateContactFragment>()?.isResumed == true }
        val form = activity.shown<UpdateContactFragment>()!!.requireView()
        form.findViewById<EditText>(R.id.notesInput).setText("Wants a yard")
        form.findViewById<MaterialToolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_save, 0)

        idle { "Wants a yard" in server("GET", "/contacts/100") }
    }

    @Test
    fun `an agent invites a kept contact to the agent-branded app`() {
        FromTheStart.send("POST", "/contacts/100", 5002, "{\"firstname\":\"Bo\",\"lastname\":\"Buyer\",\"email\":\"bo@buyers.invalid\"}")
        FromTheStart.signIn("ana", "agent")
        val activity = openContacts()

        activity.shown<AgentTabsFragment>()!!.requireView().findViewById<MaterialToolbar>(R.id.toolbar)
            .menu.performIdentifierAction(R.id.addMenuItem, 0)
        idle { ShadowDialog.getLatestDialog()?.isShowing == true }
        FromTheStart.viewWithText(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.agent_list_invite_contacts))!!.performClick()
        idle { activity.shown<InviteContactsBottomSheetFragment>()?.view?.let { "Bo Buyer" in texts(it) } == true }
        val sheet = activity.shown<InviteContactsBottomSheetFragment>()!!.requireView()
        FromTheStart.viewWithText(sheet, "Bo Buyer")!!.let { var v: View? = it; while (v != null && !v.isClickable) v = v.parent as? View; v!!.performClick() }
        idle()
        sheet.findViewById<View>(R.id.action_button).performClick()

        idle { "sent_date" in server("GET", "/contacts/100") }
    }

    @Test
    fun `an agent sees the listings a customer viewed`() {
        FromTheStart.send("POST", "/contacts/connect/100/5001", 5001, "")
        FromTheStart.send("GET", "/listing/81002", 5001, null) // the customer looked at 48 Oak Hollow Drive
        FromTheStart.signIn("ana", "agent")
        val activity = openContacts()

        FromTheStart.clickText(activity, "Demo User")
        idle { activity.shown<ContactDetailsFragment>()?.view?.let { "demo@users.invalid" in texts(it) } == true }
        FromTheStart.clickText(activity, activity.getString(R.string.recentlyViewedTitle))

        idle { activity.shown<CustomerRecentlyViewedFragment>()?.isResumed == true }
        scrollTo(activity, "48 Oak Hollow Drive")
    }

    @Test
    fun `an agent sees a customer's favorites`() {
        FromTheStart.send("POST", "/contacts/connect/100/5001", 5001, "")
        FromTheStart.send("POST", "/bookmarks?listingid=81002", 5001, null) // the customer keeps 48 Oak Hollow Drive
        FromTheStart.signIn("ana", "agent")
        val activity = openContacts()

        FromTheStart.clickText(activity, "Demo User")
        idle { activity.shown<ContactDetailsFragment>()?.view?.let { "demo@users.invalid" in texts(it) } == true }
        FromTheStart.clickText(activity, activity.getString(R.string.favoritesTitle))

        idle { activity.shown<CustomerFavoritesFragment>()?.isResumed == true }
        scrollTo(activity, "48 Oak Hollow Drive")
    }

    @Test
    fun `an agent opens a customer's request to connect from its notification`() {
        FromTheStart.signIn("ana", "agent")

        val activity = FromTheStart.launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), DashboardActivity::class.java.name)
            .putExtra(DashboardActivity.EXTRA_DEEP_LINK, HarDeepLink.AbaContactRequest(21)))

        // the request is looked up, then its review sheet shows who asked
        val asks = activity.getString(R.string.APP__ACTIVITIES__REQUEST_REVIEW__TITLE, "Demo User")
        idle { activity.shown<RequestReviewBottomSheet>()?.view?.let { asks in texts(it) } == true }
    }

    @Test
    fun `a new contact with a malformed email is refused before anything is sent`() {
        FromTheStart.signIn("ana", "agent")
        val activity = openContacts()
        activity.shown<AgentTabsFragment>()!!.requireView().findViewById<MaterialToolbar>(R.id.toolbar)
            .menu.performIdentifierAction(R.id.addMenuItem, 0)
        idle { ShadowDialog.getLatestDialog()?.isShowing == true }
        FromTheStart.viewWithText(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.agent_list_add_contact))!!.performClick()
        idle { activity.shown<UpdateContactFragment>()?.isResumed == true }

        val form = activity.shown<UpdateContactFragment>()!!.requireView()
        form.findViewById<EditText>(R.id.firstNameInput).setText("Bo")
        form.findViewById<EditText>(R.id.lastNameInput).setText("Buyer")
        form.findViewById<EditText>(R.id.emailInput).setText("bo@buyers")
        form.findViewById<MaterialToolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_save, 0)

        idle { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.toast_invalid_email) }
        assertFalse("Bo" in server("GET", "/contacts/100"))
    }

    private fun openContacts(): DashboardActivity {
        val activity = FromTheStart.launch()
        openAccountItem(activity, activity.getString(R.string.agentTabsFragmentName))
        idle { activity.shown<AgentTabsFragment>()?.isResumed == true }
        activity.findViewById<ViewPager2>(R.id.abaViewPager).currentItem = 0
        idle { activity.shown<AgentListFragment>()?.isResumed == true }
        return activity
    }
}
