package com.melrerex.ui.listing_details

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.AgentSteps.openAccountRow
import com.melrerex.ui.AgentSteps.tapListing
import com.melrerex.ui.AgentSteps.tapDialogButton
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.FromTheStart.idle
import com.melrerex.ui.dashboard.FromTheStart.scrollTo
import com.melrerex.ui.dashboard.FromTheStart.shown
import com.melrerex.ui.details.listing.ListingMlsFragment
import com.melrerex.ui.listing_details.mls_edit.EditStatusSoldFragment
import com.melrerex.ui.listing_details.mls_edit.ListingStatusFragment
import com.melrerex.ui.listing_details.mls_edit.MlsEditDateFragment
import com.melrerex.ui.listing_details.mls_edit.EditStatusActiveFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.LocalDate

/**
 * What the MLS edit refuses on ana's listing 810001 (listed at $425,000 in the stand-in's data, which sends no listing
 * date unless one was kept): when it is marked sold, the sold price's range, then the dates with no listing date to
 * bound them; a new expiration date, missing, before the listing date or past; an active listing saved without one.
 */
@RunWith(ProcessStartRunner::class)
class MlsEditRulesTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    /** Each case starts from the stand-in's own data. */
    @Before fun freshStandIn() = FromTheStart.restartApiStandIn()

    @Test
    fun `a sold price outside half to one and a half of the list price is refused, and dates without a listing date pass on to the next rule`() {
        val sold = openSoldForm()
        val price = sold.findViewById<EditText>(R.id.priceText)

        // $212,499 is under half of $425,000
        FromTheStart.type(price, "212499")
        assertEquals(message(R.string.mls_edit_error_price_out_of_range), refusal(sold))
        // $637,500, one and a half times, is in (the range holds its ends): the next rule asks for the pending date
        FromTheStart.type(price, "637500")
        assertEquals(message(R.string.mls_edit_error_pending_date_required), refusal(sold))

        // both dates today; before the mend the pending date was compared with the missing listing date (a crash)
        pick(sold, R.id.dateLabel)
        pick(sold, R.id.statusLabel)
        assertEquals(message(R.string.mls_edit_error_coop_sale_required), refusal(sold))
    }

    @Test
    fun `an expiration date must be chosen, and a future one passes on to the confirmation`() {
        val form = openRow(R.string.mls_expiration_date).shown<MlsEditDateFragment>()!!.requireView()

        assertEquals(message(R.string.date_required_error), refusal(form))

        val date = LocalDate.now().plusDays(30)
        FromTheStart.tap(form.findViewById<View>(R.id.dateText))
        tapDialogButton((ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(date.year, date.monthValue - 1, date.dayOfMonth) }, DialogInterface.BUTTON_POSITIVE)
        idle { form.findViewById<TextView>(R.id.dateText).text.isNotBlank() }
        FromTheStart.tap(form.findViewById<View>(R.id.saveButton))
        val question = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(message(R.string.popup_mls_edit_update_confirm_text), question.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun `a kept expiration date before the listing date is refused for that, though it is past too`() {
        keepDates(listingDate = LocalDate.now().minusDays(10), expirationDate = LocalDate.now().minusDays(20))
        val form = openRow(R.string.mls_expiration_date).shown<MlsEditDateFragment>()!!.requireView()

        assertEquals(message(R.string.date_before_listing_error), refusal(form))
    }

    @Test
    fun `a kept expiration date after the listing date but before today is refused as past`() {
        keepDates(listingDate = LocalDate.now().minusDays(30), expirationDate = LocalDate.now().minusDays(5))
        val form = openRow(R.string.mls_expiration_date).shown<MlsEditDateFragment>()!!.requireView()

        assertEquals(message(R.string.date_in_past_error), refusal(form))
    }

    @Test
    fun `an active listing without a listing date is saved with its new expiration date`() {
        val activity = openRow(R.string.mls_status)
        idle { activity.shown<ListingStatusFragment>()?.isResumed == true }
        val status = activity.shown<ListingStatusFragment>()!!.requireView()
        FromTheStart.tap(status.findViewById<View>(R.id.statusActiveCheckableButton))
        FromTheStart.tap(status.findViewById<View>(R.id.nextButton))
        idle { activity.shown<EditStatusActiveFragment>()?.isResumed == true }
        val form = activity.shown<EditStatusActiveFragment>()!!.requireView()

        pick(form, R.id.secondText)
        FromTheStart.tap(form.findViewById<View>(R.id.saveButton))
        tapDialogButton(ShadowDialog.getLatestDialog() as AlertDialog, DialogInterface.BUTTON_POSITIVE)
        idle { "\"ExpirationDate\"" in FromTheStart.server("GET", "/listing/810001/agentview") }
    }

    /** The listing's contract and expiration dates as the MLS keeps them (sent as the agent, before the app starts). */
    private fun keepDates(listingDate: LocalDate, expirationDate: LocalDate) = FromTheStart.send("POST", "/listing/810001", 5002,
        "{\"data\":{\"action\":\"updExtExpired\",\"data\":{\"ListingContractDate\":\"${listingDate}T00:00:00\",\"ExpirationDate\":\"${expirationDate}T00:00:00\"}}}")

    private fun message(id: Int) = org.robolectric.RuntimeEnvironment.getApplication().getString(id)

    /** Save, and the refusal the error dialog gives (closed after). */
    private fun refusal(form: View): String {
        FromTheStart.tap(form.findViewById<View>(R.id.saveButton))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val text = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        tapDialogButton(dialog, DialogInterface.BUTTON_NEGATIVE) // its Close
        return text
    }

    private fun pick(form: View, label: Int) {
        FromTheStart.tap(form.findViewById<View>(label))
        tapDialogButton(ShadowDialog.getLatestDialog() as DatePickerDialog, DialogInterface.BUTTON_POSITIVE)
        idle { form.findViewById<TextView>(label).text.isNotBlank() }
    }

    /** The agent's listing 810001 from My listings, its MLS status row, Sold, Next. */
    private fun openSoldForm(): View {
        val activity = openRow(R.string.mls_status)
        idle { activity.shown<ListingStatusFragment>()?.isResumed == true }
        val status = activity.shown<ListingStatusFragment>()!!.requireView()
        FromTheStart.tap(status.findViewById<View>(R.id.statusSoldCheckableButton))
        FromTheStart.tap(status.findViewById<View>(R.id.nextButton))
        idle { activity.shown<EditStatusSoldFragment>()?.isResumed == true }
        return activity.shown<EditStatusSoldFragment>()!!.requireView()
    }

    /** The agent's listing 810001 from My listings (it opens on its MLS data), the MLS row with this label, its form shown. */
    private fun openRow(label: Int): DashboardActivity {
        FromTheStart.signIn("ana", "agent")
        val activity = FromTheStart.launch()
        openAccountRow(activity, activity.getString(R.string.myListingsName))
        scrollTo(activity, "1200 Maple Street")
        tapListing("1200 Maple Street")
        idle { activity.shown<ListingMlsFragment>()?.isResumed == true }
        scrollTo(activity, activity.getString(label))
        FromTheStart.tap(activity.getString(label))
        idle { activity.shown<MlsEditDateFragment>()?.isResumed == true || activity.shown<ListingStatusFragment>()?.isResumed == true }
        return activity
    }
}
