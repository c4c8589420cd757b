package com.melrerex.ui.listing_details

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.stubs.ApiStandIn
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.FromTheStart.idle
import com.melrerex.ui.dashboard.FromTheStart.scrollTo
import com.melrerex.ui.dashboard.FromTheStart.shown
import com.melrerex.ui.details.listing.ListingDetailsFragment2
import com.melrerex.ui.listing_details.mls_edit.EditStatusSoldFragment
import com.melrerex.ui.listing_details.mls_edit.ListingStatusFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/**
 * What the MLS edit refuses when an agent marks their listing sold (listed at $425,000 in the stand-in's data, which
 * sends no listing date): the sold price's range, then the dates with no listing date to bound them.
 */
@RunWith(ProcessStartRunner::class)
class MlsSoldRulesTest {

    companion object {
        private var standIn: ApiStandIn? = null

        @BeforeClass @JvmStatic fun start() {
            standIn = ApiStandIn().also { it.start(0) }
            System.setProperty("api.host", standIn!!.url())
        }

        @AfterClass @JvmStatic fun stop() {
            standIn?.stop()
            System.clearProperty("api.host")
        }
    }

    @Test
    fun `a sold price outside half to one and a half of the list price is refused, and dates without a listing date pass on to the next rule`() {
        val sold = openSoldForm()
        val price = sold.findViewById<EditText>(R.id.priceText)

        // $212,499 is under half of $425,000
        price.setText("212499")
        assertEquals(message(R.string.mls_edit_error_price_out_of_range), refusal(sold))
        // $637,500, one and a half times, is in (the range holds its ends): the next rule asks for the pending date
        price.setText("637500")
        assertEquals(message(R.string.mls_edit_error_pending_date_required), refusal(sold))

        // both dates today; before the mend the pending date was compared with the missing listing date (a crash)
        pick(sold, R.id.dateLabel)
        pick(sold, R.id.statusLabel)
        assertEquals(message(R.string.mls_edit_error_coop_sale_required), refusal(sold))
    }

    private fun message(id: Int) = org.robolectric.RuntimeEnvironment.getApplication().getString(id)

    /** Save, and the refusal the error dialog gives (closed after). */
    private fun refusal(form: View): String {
        form.findViewById<View>(R.id.saveButton).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val text = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        dialog.dismiss()
        idle()
        return text
    }

    private fun pick(form: View, label: Int) {
        form.findViewById<View>(label).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle { form.findViewById<TextView>(label).text.isNotBlank() }
    }

    /** The agent's listing 81001 from My listings, its MLS status row, Sold, Next. */
    private fun openSoldForm(): View {
        FromTheStart.signIn("ana", "agent")
        val activity = FromTheStart.launch()
        FromTheStart.openAccountItem(activity, activity.getString(R.string.myListingsName))
        scrollTo(activity, "1200 Maple Street")
        FromTheStart.clickText(activity, "1200 Maple Street")
        idle { activity.shown<ListingDetailsFragment2>()?.isResumed == true }
        scrollTo(activity, activity.getString(R.string.mls_status))
        FromTheStart.clickText(activity, activity.getString(R.string.mls_status))
        idle { activity.shown<ListingStatusFragment>()?.isResumed == true }
        val status = activity.shown<ListingStatusFragment>()!!.requireView()
        status.findViewById<View>(R.id.statusSoldCheckableButton).performClick()
        status.findViewById<View>(R.id.nextButton).performClick()
        idle { activity.shown<EditStatusSoldFragment>()?.isResumed == true }
        return activity.shown<EditStatusSoldFragment>()!!.requireView()
    }
}
