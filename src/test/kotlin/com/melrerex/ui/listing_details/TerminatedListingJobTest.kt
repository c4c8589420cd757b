package com.melrerex.ui.listing_details

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.AgentSteps.openAccountRow
import com.melrerex.ui.AgentSteps.tapListing
import com.melrerex.ui.AgentSteps.tapDialogButton
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.FromTheStart.idle
import com.melrerex.ui.dashboard.FromTheStart.scrollTo
import com.melrerex.ui.dashboard.FromTheStart.server
import com.melrerex.ui.dashboard.FromTheStart.shown
import com.melrerex.ui.details.adapter.DetailItems
import com.melrerex.ui.details.adapter.DetailsAdapter
import com.melrerex.ui.details.listing.GeneralFragment
import com.melrerex.ui.details.listing.ListingDetailsFragment
import com.melrerex.ui.details.listing.ListingMlsFragment
import com.melrerex.ui.listing_details.mls_edit.EditStatusWithdrawnTerminatedFragment
import com.melrerex.ui.listing_details.mls_edit.ListingStatusFragment
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/**
 * An agent terminates their listing 810001 from its MLS status row: the details come back as a terminated listing's
 * (the agent's buttons and remarks, no MLS fields), and the listing opens again from My listings.
 */
@RunWith(ProcessStartRunner::class)
class TerminatedListingJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    /** A shown view with this text, laid out within the screen (not squeezed to nothing nor pushed below it). */
    private fun onScreen(activity: DashboardActivity, text: String) = FromTheStart.views(activity.window.decorView)
        .any { it.isShown && (it as? TextView)?.text?.toString() == text && it.getGlobalVisibleRect(Rect()) }

    @Test
    fun `an agent terminates their listing, sees its details and opens it again from My listings`() {
        FromTheStart.signIn("ana", "agent", agent = true)
        val activity = FromTheStart.launch()
        openAccountRow(activity, activity.getString(R.string.myListingsName))
        scrollTo(activity, "1200 Maple Street")
        tapListing("1200 Maple Street")
        idle { activity.shown<ListingMlsFragment>()?.isResumed == true }
        scrollTo(activity, activity.getString(R.string.mls_status))
        FromTheStart.tap(activity.getString(R.string.mls_status))

        // requireView throws while the fragment has no view, so the test waits for the status
        // fragment to resume before it reads the fragment.
        idle { activity.shown<ListingStatusFragment>()?.isResumed == true }
        val status = activity.shown<ListingStatusFragment>()!!.requireView()
        FromTheStart.tap(status.findViewById<View>(R.id.statusTerminatedCheckableButton))
        FromTheStart.tap(status.findViewById<View>(R.id.nextButton))
        idle { activity.shown<EditStatusWithdrawnTerminatedFragment>()?.isResumed == true }
        val form = activity.shown<EditStatusWithdrawnTerminatedFragment>()!!.requireView()
        FromTheStart.tap(form.findViewById<View>(R.id.thirdText))
        // Waits until the latest dialog is a DatePickerDialog that is showing, because the cast on
        // the next line fails on an older or missing dialog.
        idle { (ShadowDialog.getLatestDialog() as? DatePickerDialog)?.isShowing == true }
        // Accepts the picker without changing its date; the wait below confirms the field has text
        // before the form is saved.
        tapDialogButton(ShadowDialog.getLatestDialog() as DatePickerDialog, DialogInterface.BUTTON_POSITIVE)
        idle { form.findViewById<TextView>(R.id.thirdText).text.isNotBlank() }
        FromTheStart.tap(form.findViewById<View>(R.id.saveButton))
        // Saving brings up a confirmation AlertDialog, and its positive button sends the change.
        idle { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        tapDialogButton(ShadowDialog.getLatestDialog() as AlertDialog, DialogInterface.BUTTON_POSITIVE)
        // Proves the save on the server side: the agent view of listing 810001 is fetched on each
        // poll until its JSON holds the TERM status string.
        idle { "\"Status\":\"TERM\"" in server("GET", "/listing/810001/agentview") }

        // the reloaded details, from their top: the agent's buttons show on the first screen
        fun details() = FromTheStart.views(activity.shown<ListingMlsFragment>()!!.requireView())
            .filterIsInstance<RecyclerView>().first { it.adapter is DetailsAdapter }
        // Waits until the MLS fragment has resumed and its DetailsAdapter list holds a
        // ListingMlsAgentRemarks item, which is the reloaded terminated listing. details() looks
        // up the RecyclerView afresh on each call instead of keeping one reference.
        idle {
            activity.shown<ListingMlsFragment>()?.isResumed == true &&
                (details().adapter as DetailsAdapter).currentList.any { it is DetailItems.ListingMlsAgentRemarks }
        }
        // Scrolls back to the top, because onScreen only counts a view that has a visible global
        // rect.
        details().scrollToPosition(0)
        idle { onScreen(activity, activity.getString(R.string.header_button_report)) }

        // back (the MLS screen, then the listing's own details) to My listings, which shows the listing to open again
        activity.onBackPressedDispatcher.onBackPressed()
        // The first back leaves the MLS screen, and GeneralFragment resumes.
        idle { activity.shown<GeneralFragment>()?.isResumed == true }
        activity.onBackPressedDispatcher.onBackPressed()
        // The second back has to remove ListingDetailsFragment entirely and show the listing's row
        // in My listings again.
        idle { activity.shown<ListingDetailsFragment>() == null && onScreen(activity, "1200 Maple Street") }
        tapListing("1200 Maple Street")
        // Reopening the listing lands on the MLS fragment with the report button visible again.
        idle { activity.shown<ListingMlsFragment>()?.isResumed == true && onScreen(activity, activity.getString(R.string.header_button_report)) }
    }
}
