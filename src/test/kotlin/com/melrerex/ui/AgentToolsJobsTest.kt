/*
 * Robolectric tests that drive the agent and customer screens end to end against a local API
 * server. Each test sets up any data it needs with `FromTheStart.send`, signs in, and launches
 * `DashboardActivity` from the launcher, a deep-link extra or a URL. It then taps and types
 * through the UI, waiting with `idle` for each screen, and checks either the views shown or what
 * the server returns afterwards. The server starts once for the class and is restarted before
 * every test, so no test depends on another's writes. The CMA helpers build on each other:
 * `openSoldComparables`, then `chooseBothComparables`, then `openPriceRecommendation`.
 * `openMlsRow` and `confirm` frame the MLS edit tests, and `NoPdfRenderer` makes PDF opening fail
 * so two tests can check the resulting toast.
 */
package com.melrerex.ui

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.melrerex.API.models.HarDeepLink
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.agent_branded.agent.AgentTabsFragment
import com.melrerex.ui.agent_branded.agent.RequestReviewBottomSheet
import com.melrerex.ui.agent_branded.customer.ConnectWithAgentBottomSheet
import com.melrerex.ui.agent_branded.customer.InviteBottomSheetFragment
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonParser
import com.melrerex.ui.cma.CmaDetailsFragment
import com.melrerex.ui.cma.CmaFragment
import com.melrerex.ui.cma.new_cma.AddManuallyFragment
import com.melrerex.ui.cma.new_cma.CmaChooseListingsFragment
import com.melrerex.ui.cma.new_cma.CmaComparableDetailsFragment
import com.melrerex.ui.cma.new_cma.CmaComparablesFragment
import com.melrerex.ui.cma.new_cma.CmaSoldDateFilterDialogFragment
import com.melrerex.ui.cma.new_cma.CmaFilterMapFragment
import com.melrerex.ui.cma.new_cma.CmaFiltersFragment
import com.melrerex.ui.cma.new_cma.CmaListingCardFragment
import com.melrerex.ui.cma.new_cma.CmaNameFragment
import com.melrerex.ui.cma.new_cma.CmaPriceRecommendationFragment
import com.melrerex.ui.cma.new_cma.NewCmaFragment
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.FromTheStart.idle
import com.melrerex.ui.AgentSteps.openAccountRow
import com.melrerex.ui.AgentSteps.tapListing
import com.melrerex.ui.AgentSteps.tapDialogButton
import com.melrerex.ui.AgentSteps.tapMenuItem
import com.melrerex.ui.dashboard.FromTheStart.scrollTo
import com.melrerex.ui.dashboard.FromTheStart.server
import com.melrerex.ui.dashboard.FromTheStart.shown
import com.melrerex.ui.dashboard.FromTheStart.texts
import com.melrerex.ui.details.listing.GeneralFragment
import com.melrerex.ui.details.listing.ListingMlsFragment
import com.melrerex.ui.listing_details.mls_edit.EditStatusWithdrawnTerminatedFragment
import com.melrerex.ui.listing_details.mls_edit.ListingStatusFragment
import com.melrerex.ui.listing_details.mls_edit.MlsEditDateFragment
import com.melrerex.ui.listing_details.mls_edit.MlsEditTextFragment
import com.melrerex.ui.mls.forms.FormDetailsFragment
import com.melrerex.ui.pdf_viewer.PdfViewerFragment
import com.melrerex.ui.web_view.WebViewFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.threeten.bp.LocalDate
import java.io.IOException
import com.melrerex.ui.agent_branded.customer.AbaCustomerFragment
import com.melrerex.ui.agent_branded.recommendations.RecommendedListingsFragment
import com.google.android.material.tabs.TabLayout

/** The agent tools' jobs, each from the launcher, signed in with the API stand-in's agent (ana) or customer (demo). */
@RunWith(ProcessStartRunner::class)
class AgentToolsJobsTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    /** Each job starts from the stand-in's own data. */
    @Before fun freshStandIn() = FromTheStart.restartApiStandIn()

    /**
     * Agent side of a connection: sign in as the agent, open the agent tabs from the account rows,
     * pick the customer's pending request and approve it from its bottom sheet.
     */
    @Test
    fun `an agent approves a customer's request to connect from the agent-branded app's requests tab`() {
        FromTheStart.signIn("ana", "agent")
        val activity = FromTheStart.launch()
        openAccountRow(activity, activity.getString(R.string.agentTabsFragmentName))
        // Waiting on `isResumed` rather than mere presence means the fragment has finished its
        // transition before the next tap reaches its views.
        idle { activity.shown<AgentTabsFragment>()?.isResumed == true }

        FromTheStart.tap(activity.getString(R.string.agent_tab_requests))
        FromTheStart.tap("Demo User")
        idle { activity.shown<RequestReviewBottomSheet>()?.isResumed == true }
        // The approve button is looked up inside the bottom sheet's own view, so a button with the
        // same id elsewhere on screen cannot be tapped instead.
        FromTheStart.tap(activity.shown<RequestReviewBottomSheet>()!!.requireView().findViewById<View>(R.id.cardActionButton))

        // The result is checked on the server, not on screen: the customer record read back must
        // carry an approved status.
        idle { "\"status\":\"approved\"" in server("GET", "/branded/5002") }
    }

    /**
     * The invite deep link names member number 100 and agent code AG100; the bottom sheet it opens
     * sends a connection request.
     */
    @Test
    fun `a customer connects with an agent from the agent's invite link`() {
        FromTheStart.signIn("demo", "demo")
        // Clearing the customer's existing request first lets the sheet's action create a fresh
        // pending one, which the final check looks for.
        FromTheStart.send("DELETE", "/branded/request/21/tk-21", 5001, "{}") // no request of the customer's is pending
        // The deep link travels as an intent extra on a launcher intent, the same way the app
        // receives it when started from outside.
        val activity = FromTheStart.launch(launcher().putExtra(DashboardActivity.EXTRA_DEEP_LINK, HarDeepLink.AbaInviteRequest(100, "AG100")))
        idle { activity.shown<ConnectWithAgentBottomSheet>()?.view != null }

        FromTheStart.tap(activity.shown<ConnectWithAgentBottomSheet>()!!.requireView().findViewById<View>(R.id.pageActionId))

        // Both conditions must hold in the same response: the request is pending and it names
        // member 100, the agent the link pointed at.
        idle { server("GET", "/branded/5001").let { "\"status\":\"pending\"" in it && "\"member_number\":\"100\"" in it } }
    }

    /**
     * The agent's side is done through the API, acting as user 5002: add the customer as a
     * contact, invite them, then read back the invitation key.
     */
    @Test
    fun `a customer accepts their agent's invitation from its link`() {
        // the agent's step: the customer kept as a contact and invited; the invitation's link carries its key
        FromTheStart.send("POST", "/contacts/100", 5002, "{\"list\":[{\"userid\":\"5001\",\"firstname\":\"Demo\",\"lastname\":\"User\",\"email\":\"demo@users.invalid\"}]}")
        // A body of just ids, as opposed to a full contact list, is the invite step; it is what
        // gives the contact an `invite_token`.
        FromTheStart.send("POST", "/contacts/100", 5002, "{\"ids\":[\"5001\"]}")
        // Reads `invite_token` from the first entry of the contact list; the contact added above
        // is the only one in a freshly restarted server.
        val key = JsonParser.parseString(server("GET", "/contacts/100", 5002)).asJsonObject.getAsJsonArray("list")[0].asJsonObject["invite_token"].asString
        FromTheStart.signIn("demo", "demo")

        // Launching from a URL exercises the app's link parsing: the member id, user id and key in
        // the query select the invitation to accept.
        val activity = FromTheStart.launch("https://www.homes.example/inviteview?memberid=100&userid=5001&key=$key")
        // The sheet counts as loaded only once the inviting agent's name appears among its texts,
        // meaning the invitation details arrived from the server.
        idle { activity.shown<InviteBottomSheetFragment>()?.view?.let { v -> "Ana Reyes" in texts(v) } == true }
        FromTheStart.tap(activity.shown<InviteBottomSheetFragment>()!!.requireView().findViewById<View>(R.id.actionButton))

        // Acceptance is confirmed from the agent's side: the agent's connection list must now
        // include user 5001.
        idle { "\"userid\":\"5001\"" in server("GET", "/contacts/connect/100", 5002) }
    }

    /**
     * Recommendation is done as the agent through the API; the customer then opens the
     * recommendations screen straight from a deep link.
     */
    @Test
    fun `a customer sees the listings their agent recommended`() {
        FromTheStart.send("POST", "/recommend/5001", 5002, "{\"id\":[1]}") // the agent's step: listing 1 recommended to the customer
        FromTheStart.signIn("demo", "demo")

        val activity = FromTheStart.launch(launcher().putExtra(DashboardActivity.EXTRA_DEEP_LINK, HarDeepLink.RecommendedListings))

        // `scrollTo` both scrolls and fails the test if the recommended listing's street line
        // never appears.
        scrollTo(activity, "1200 Maple Street")
    }

    /**
     * A long press starts a selection mode in which the tab row must be hidden; tapping Done ends
     * it and the tabs must come back.
     */
    @Test
    fun `a customer's recommended listings hide their tabs during a selection and show them again after it`() {
        FromTheStart.send("POST", "/recommend/5001", 5002, "{\"id\":[1]}")
        FromTheStart.signIn("demo", "demo")
        val activity = FromTheStart.launch(launcher().putExtra(DashboardActivity.EXTRA_DEEP_LINK, HarDeepLink.RecommendedListings))
        scrollTo(activity, "1200 Maple Street")

        val tabs = activity.shown<RecommendedListingsFragment>()!!.requireView().findViewById<TabLayout>(R.id.tabLayout)
        assertTrue(tabs.isShown)
        // The text view found is usually a child of the card; its ancestors are climbed until the
        // view that takes long clicks, the card itself, is reached.
        var card: View = FromTheStart.viewWithText(activity.window.decorView, "1200 Maple Street")!!
        while (!card.isLongClickable) card = card.parent as View
        // The long press must land on that long-clickable card for the selection mode to start.
        FromTheStart.longPress(card)
        // The `tabs` reference stays the same view throughout, so `isShown` here reflects
        // visibility changes made by the selection mode.
        idle { !tabs.isShown }
        FromTheStart.tap("Done")
        idle { tabs.isShown }
    }

    /**
     * Unlike the deep-link tests, this one reaches the recommendations through the account rows,
     * so the customer must first be the agent's client.
     */
    @Test
    fun `a customer is interested in a listing their agent recommended`() {
        // Posted as the customer (5001) with an empty body, this links the customer to member 100
        // before the app loads.
        FromTheStart.send("POST", "/contacts/connect/100/5001", 5001, "") // demo is ana's client
        FromTheStart.send("POST", "/recommend/5001", 5002, "{\"id\":[2]}") // ana recommends 48 Oak Hollow Drive
        FromTheStart.signIn("demo", "demo")
        val activity = FromTheStart.launch()
        openAccountRow(activity, activity.getString(R.string.personalAgentName))
        scrollTo(activity, activity.getString(R.string.recommendations))
        FromTheStart.tap(activity.getString(R.string.recommendations))
        scrollTo(activity, "48 Oak Hollow Drive")
        // `tapListing` opens the listing details, where a recommended listing carries the
        // Interested button checked next.
        tapListing("48 Oak Hollow Drive")

        // the details show the recommendation's buttons; Interested sends it and shows its badge
        idle { activity.shown<GeneralFragment>()?.view?.findViewById<View>(R.id.openInterestedButton)?.isShown == true }
        FromTheStart.tap(activity.shown<GeneralFragment>()!!.requireView().findViewById<View>(R.id.openInterestedButton))
        // The badge showing proves the screen updated; the server check after it proves the status
        // was sent, not only drawn.
        idle { activity.shown<GeneralFragment>()!!.requireView().findViewById<View>(R.id.interestedBadge)?.isShown == true }
        assertTrue("\"status\":\"interested\"" in server("GET", "/recommend", 5001))
    }

    /** Robolectric has no PDF renderer (android.graphics.pdf): it refuses the file as a device without one would. */
    @Implements(PdfRenderer::class)
    class NoPdfRenderer {
        /**
         * Robolectric replaces the real constructor with this `__constructor__`, so each
         * `PdfRenderer` built while the shadow is active throws before it can open the file.
         */
        @Implementation
        fun __constructor__(input: ParcelFileDescriptor) {
            throw IOException("no PDF renderer")
        }
    }

    /**
     * Walks the forms screen: association cards, switching associations from the sort button, a
     * search, the form details, and finally the PDF.
     */
    @Test
    @Config(shadows = [NoPdfRenderer::class])
    fun `an agent opens a form's PDF from the forms list`() {
        FromTheStart.signIn("ana", "agent")
        val activity = FromTheStart.launch()
        openAccountRow(activity, activity.getString(R.string.formsName))

        // the list opens on the saved forms (none yet) under the associations' cards, with no results bar; a card shows its
        // association's forms, as does each association picked from the bar's sort button
        idle { FromTheStart.labelled(activity.getString(R.string.forms_tar)) != null && texts(activity).none { it.endsWith("Results count") } }
        FromTheStart.tap(activity.getString(R.string.forms_tar))
        idle { "Residential Real Estate Listing Agreement" in texts(activity) }
        // Holds the association currently shown, because the sort button's label is formatted with
        // that association's name and must be matched exactly to tap it.
        var shown = R.string.forms_tar
        // Worked through: the first pass taps the label made from `forms_tar`, picks the local
        // association and waits for its lease form; the second taps the label made from the local
        // association, picks TREC and waits for the disclosure notice.
        for ((association, form) in listOf(R.string.forms_local_association to "Residential Lease", R.string.forms_trec to "Seller's Disclosure Notice")) {
            FromTheStart.tap(activity.getString(R.string.forms_sort_by, activity.getString(shown)))
            FromTheStart.tap(activity.getString(association))
            idle { form in texts(activity) }
            // After each pick the sort button's label names the new association, so the next pass
            // has to look for that label.
            shown = association
        }
        // a search lists the matching forms
        FromTheStart.type(activity.findViewById<EditText>(R.id.queryText), "Residential")
        scrollTo(activity, "Residential Real Estate Listing Agreement")
        FromTheStart.tap("Residential Real Estate Listing Agreement")
        // The details screen counts as loaded when its texts include the form's number.
        idle { activity.shown<FormDetailsFragment>()?.view?.let { "TXR-1101" in texts(it) } == true }
        FromTheStart.tap(activity.shown<FormDetailsFragment>()!!.requireView().findViewById<View>(R.id.bottom_divider))

        // the viewer downloads the form's PDF from the server (an absolute URL) and hands it to the renderer, which refuses it here
        idle { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.pdf_file_corrupted) }
    }

    /**
     * Withdraws the listing through the status screen, the withdrawn details form with its date
     * picker, save and the confirm question, then reads the status back from the MLS view.
     */
    @Test
    fun `an agent withdraws their listing from its MLS status row and the MLS reads the status back`() {
        val activity = openMlsRow(R.string.mls_status)
        idle { activity.shown<ListingStatusFragment>()?.isResumed == true }

        val status = activity.shown<ListingStatusFragment>()!!.requireView()
        FromTheStart.tap(status.findViewById<View>(R.id.statusWithdrawnCheckableButton))
        FromTheStart.tap(status.findViewById<View>(R.id.nextButton))
        idle { activity.shown<EditStatusWithdrawnTerminatedFragment>()?.isResumed == true }
        val withdrawn = activity.shown<EditStatusWithdrawnTerminatedFragment>()!!.requireView()
        // Tapping the date field opens a `DatePickerDialog`; accepting it unchanged writes today's
        // date back into the field.
        FromTheStart.tap(withdrawn.findViewById<View>(R.id.thirdText))
        tapDialogButton(ShadowDialog.getLatestDialog() as DatePickerDialog, DialogInterface.BUTTON_POSITIVE)
        // A non-blank date field shows the picker's result reached the form before save is
        // pressed.
        idle { withdrawn.findViewById<android.widget.TextView>(R.id.thirdText).text.isNotBlank() }
        FromTheStart.tap(withdrawn.findViewById<View>(R.id.saveButton))
        confirm()

        // WITH is the status code the MLS view must report after the withdrawal.
        idle { "\"Status\":\"WITH\"" in server("GET", "/listing/810001/agentview") }
    }

    @Test
    fun `an agent moves their listing's expiration date and the MLS reads the date back`() {
        // Opens the expiration date row of the agent's own listing and waits for its date editor.
        val activity = openMlsRow(R.string.mls_expiration_date)
        idle { activity.shown<MlsEditDateFragment>()?.isResumed == true }

        val form = activity.shown<MlsEditDateFragment>()!!.requireView()
        // Three months ahead of today, so the expected date changes with the run day but stays in
        // the future.
        val date = LocalDate.now().plusMonths(3)
        FromTheStart.tap(form.findViewById<View>(R.id.dateText))
        // `DatePickerDialog` counts months from zero, hence `monthValue - 1`; setting the date
        // before the positive button makes the dialog report that date.
        tapDialogButton((ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(date.year, date.monthValue - 1, date.dayOfMonth) }, DialogInterface.BUTTON_POSITIVE)
        idle { form.findViewById<android.widget.TextView>(R.id.dateText).text.isNotBlank() }
        FromTheStart.tap(form.findViewById<View>(R.id.saveButton))
        confirm()

        // `LocalDate` prints as ISO year-month-day, so the expected value is that date at
        // midnight, the format the MLS view returns.
        idle { "\"ExpirationDate\":\"${date}T00:00:00\"" in server("GET", "/listing/810001/agentview") }
    }

    @Test
    fun `an agent rewrites their listing's public remarks and the MLS reads them back`() {
        // Opens the public remarks row; its text editor takes free text.
        val activity = openMlsRow(R.string.mls_public_remarks)
        idle { activity.shown<MlsEditTextFragment>()?.isResumed == true }

        val form = activity.shown<MlsEditTextFragment>()!!.requireView()
        FromTheStart.type(form.findViewById<EditText>(R.id.valueText), "New roof in 2024, walk to the park.")
        FromTheStart.tap(form.findViewById<View>(R.id.saveButton))
        confirm()

        // The whole typed sentence must come back unchanged in the public remarks.
        idle { "\"PublicRemarks\":\"New roof in 2024, walk to the park.\"" in server("GET", "/listing/810001/agentview") }
    }

    /** ana's listing 810001 from My listings: it opens on its MLS data (the agent's own listing); the row with this label. */
    private fun openMlsRow(label: Int): DashboardActivity {
        // Every MLS edit starts from the agent's My listings, opening the first listing, which
        // shows its MLS tab because it is the agent's own.
        FromTheStart.signIn("ana", "agent")
        val activity = FromTheStart.launch()
        openAccountRow(activity, activity.getString(R.string.myListingsName))
        scrollTo(activity, "1200 Maple Street")
        tapListing("1200 Maple Street")
        idle { activity.shown<ListingMlsFragment>()?.isResumed == true }
        // The row is scrolled into view before tapping, since `tap` finds it by its label text.
        scrollTo(activity, activity.getString(label))
        FromTheStart.tap(activity.getString(label))
        return activity
    }

    /** The MLS edit's "update the MLS?" question, answered yes. */
    private fun confirm() {
        // Letting the main looper run first means the question asked after save is already shown
        // when the latest dialog is read and cast.
        idle()
        // Answering yes is what sends the edit to the server; the callers then poll the MLS view
        // for the new value.
        tapDialogButton(ShadowDialog.getLatestDialog() as AlertDialog, DialogInterface.BUTTON_POSITIVE)
    }

    /**
     * Checks that both of the agent's listings load in My listings; each `scrollTo` fails if its
     * listing never appears.
     */
    @Test
    fun `an agent opens their MLS listings`() {
        FromTheStart.signIn("ana", "agent")
        val activity = FromTheStart.launch()

        openAccountRow(activity, activity.getString(R.string.myListingsName))

        // AG100's listings in the stand-in's data: 810001 and 810002
        scrollTo(activity, "1200 Maple Street")
        scrollTo(activity, "48 Oak Hollow Drive")
    }

    /**
     * Opens one calculator and checks the URL handed to the web view.
     */
    @Test
    fun `an agent opens a financial calculator from the calculators list`() {
        FromTheStart.signIn("ana", "agent")
        val activity = FromTheStart.launch()
        openAccountRow(activity, activity.getString(R.string.financialCalculatorsName))

        scrollTo(activity, "Net proceeds")
        FromTheStart.tap("Net proceeds")

        // `shown` lists the fragments on screen; the check needs a resumed `WebViewFragment`, not
        // merely one that has been added.
        idle { shown(activity).any { it is WebViewFragment && it.isResumed } }
        // The expected URL is plain concatenation of the `api.host` system property and the
        // calculator path, so it matches only if the app builds the URL from the same host in the
        // same way.
        assertEquals(System.getProperty("api.host") + "calculators/proceeds", shown(activity).last { it is WebViewFragment }.requireArguments().getString("URL"))
    }

    /**
     * A CMA is posted as the agent before sign-in, so the list must show it on first load.
     */
    @Test
    fun `an agent finds their saved CMA in the CMA list`() {
        // a CMA the agent saved earlier (what CmaDetails.buildToSubmit posts)
        FromTheStart.send("POST", "/cma/v2", 5002,
            "{\"preview\":\"0\",\"subject\":{\"address\":\"1200 Maple Street\",\"harid\":7001,\"mlsnum\":\"810001\"},\"client\":{\"name\":\"Demo User\"},\"criteria\":{\"location_opt\":\"1\"}}")
        FromTheStart.signIn("ana", "agent")
        val activity = FromTheStart.launch()

        openAccountRow(activity, activity.getString(R.string.cmaName))

        // The client name must be shown, and the subject's street must appear within some text,
        // since the row may combine it with other words.
        idle { "Demo User" in texts(activity) && texts(activity).any { "1200 Maple Street" in it } }
        // Guards against the list loading with an error shown alongside the entry.
        assertFalse("Generic error message" in texts(activity))
    }

    /**
     * Same intent shape the system uses to start the app's launcher activity; the deep-link tests
     * add their extra to it.
     */
    private fun launcher() = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(org.robolectric.RuntimeEnvironment.getApplication(), DashboardActivity::class.java.name)

    /**
     * A full new CMA built with the helpers, then the price figures checked on the recommendation
     * screen.
     */
    @Test
    fun `an agent creates a CMA of their listing from two sold comparables and sees its price recommendation`() {
        val recommendation = openPriceRecommendation()

        // 810008 sold at $498,000 (1,900 sq ft), 810009 at $462,000 (1,800): $259.46 a foot, times the subject's 1,850
        idle { texts(recommendation.requireView()).containsAll(listOf("\$480,000", "\$259.46", "\$480,001")) }
    }

    /**
     * Adds a named dollar adjustment, checks the recalculated range, saves, and reads the
     * adjustment back from the saved CMA's criteria.
     */
    @Test
    fun `an agent adds an adjustment to the recommended price and saves the CMA with it`() {
        val recommendation = openPriceRecommendation()
        val activity = recommendation.requireActivity() as DashboardActivity

        // Tapping the content container adds an empty adjustment row at the top of the body, which
        // is then read as child 0.
        FromTheStart.tap(recommendation.requireView().findViewById<View>(R.id.contentContainer)) // a new adjustment row
        idle()
        val row = recommendation.requireView().findViewById<ViewGroup>(R.id.bodyLayout).getChildAt(0)
        FromTheStart.type(row.findViewById<EditText>(R.id.editSecond), "New roof")
        // The done action on the amount field commits the value, which is what makes the screen
        // recompute the range.
        row.findViewById<EditText>(R.id.editFirst).apply { FromTheStart.type(this, "5000") }.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // $480,001 and $5,000 more: the range is 2 % either side
        idle { recommendation.requireView().findViewById<TextView>(R.id.bodyText).text.toString() == "\$475,301 - \$494,701" }

        FromTheStart.tap(recommendation.requireView().findViewById<View>(R.id.titleText)) // save
        idle { activity.shown<CmaDetailsFragment>()?.isResumed == true }
        // The saved CMA's id is taken from the first entry of the agent's CMA list, the only one
        // after a fresh restart.
        val id = JsonParser.parseString(server("GET", "/cma")).asJsonObject.getAsJsonArray("result")[0].asJsonObject["id"].asString
        // The criteria read back must hold the adjustment's name and its amount as a number.
        idle { server("GET", "/cma/criteria/$id").let { "\"name\":\"New roof\"" in it && "\"value\":5000" in it } }
    }

    @Test
    @Config(shadows = [NoPdfRenderer::class])
    fun `an agent previews the CMA's report from the price recommendation`() {
        // Same path as the two tests above, but the preview button sends the report to the PDF
        // viewer, where the shadow makes rendering fail.
        val recommendation = openPriceRecommendation()
        val activity = recommendation.requireActivity() as DashboardActivity

        // This view is the preview action, as the trailing comment says; the toast checked below
        // is the viewer's failure message.
        FromTheStart.tap(recommendation.requireView().findViewById<View>(R.id.subtitleText)) // preview

        // the preview's PDF viewer downloads the report from the server and hands it to the renderer, which refuses it here
        idle { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.pdf_file_corrupted) }
    }

    /**
     * The chooser starts with two sold comparables; choosing zip code as the search type must
     * leave only the one in the subject's zip code.
     */
    @Test
    fun `an agent narrows the sold comparables to the subject's zip code from the CMA filters`() {
        val activity = openSoldComparables()
        val toolbar = activity.shown<CmaChooseListingsFragment>()!!.requireView().findViewById<MaterialToolbar>(R.id.toolbar)
        // The toolbar subtitle carries the listing count, so it is compared with the same format
        // string filled with 2.
        assertEquals(activity.getString(R.string.cma_listings_count, 2), toolbar.subtitle.toString())
        tapMenuItem(toolbar, R.id.filter_btn)

        idle { activity.shown<CmaFiltersFragment>()?.isResumed == true }
        val filters = activity.shown<CmaFiltersFragment>()!!.requireView()
        FromTheStart.tap(filters.findViewById<View>(R.id.searchTypeZipcodeButton))
        FromTheStart.tap(filters.findViewById<View>(R.id.applyButton))

        // 810009 sold in another zip code (77019): 810008 (77006, the subject's) is the one left to choose
        idle {
            // `takeIf { it.isResumed }` makes the check wait until the chooser is back in front,
            // so the old subtitle from before the filter cannot satisfy it.
            activity.shown<CmaChooseListingsFragment>()?.takeIf { it.isResumed }?.requireView()?.findViewById<MaterialToolbar>(R.id.toolbar)
                ?.subtitle?.toString() == activity.getString(R.string.cma_listings_count, 1)
        }
    }

    @Test
    fun `the CMA filters' subdivision choice names the subject's subdivision, and the map shape choice opens the map to draw on`() {
        val activity = openSoldComparables()
        tapMenuItem(activity.shown<CmaChooseListingsFragment>()!!.requireView().findViewById<MaterialToolbar>(R.id.toolbar), R.id.filter_btn)
        idle { activity.shown<CmaFiltersFragment>()?.isResumed == true }
        val filters = activity.shown<CmaFiltersFragment>()!!.requireView()
        FromTheStart.tap(filters.findViewById<View>(R.id.searchTypeSubdivisionButton))

        // the subject's details name its subdivision (their General rows)
        idle { filters.findViewById<TextView>(R.id.subdivisionText).text.toString() == activity.getString(R.string.cma_filters_subdivision_format, "Montrose") }

        FromTheStart.tap(filters.findViewById<View>(R.id.searchTypeShapeButton))
        // With the shape option chosen, tapping its empty placeholder opens the filter map.
        FromTheStart.tap(filters.findViewById<View>(R.id.emptyText))
        idle { activity.shown<CmaFilterMapFragment>()?.isResumed == true }
        // The tap fails if no draw label is on screen, which is the check on this last step.
        FromTheStart.tap(activity.getString(R.string.draw))
    }

    /**
     * Draws the visible region as the shape, saves it, and applies the filters; the test passes
     * once the chooser is back in front.
     */
    @Test
    fun `a map shape drawn on the CMA filters' map is applied to the comparables`() {
        val activity = openSoldComparables()
        tapMenuItem(activity.shown<CmaChooseListingsFragment>()!!.requireView().findViewById<MaterialToolbar>(R.id.toolbar), R.id.filter_btn)
        idle { activity.shown<CmaFiltersFragment>()?.isResumed == true }
        FromTheStart.tap(activity.shown<CmaFiltersFragment>()!!.requireView().findViewById<View>(R.id.searchTypeShapeButton))
        FromTheStart.tap(activity.shown<CmaFiltersFragment>()!!.requireView().findViewById<View>(R.id.emptyText))
        idle { activity.shown<CmaFilterMapFragment>()?.isResumed == true }
        FromTheStart.tap(activity.getString(R.string.draw_visible_region))
        FromTheStart.tap(activity.getString(R.string.save))

        idle { activity.shown<CmaFiltersFragment>()?.isResumed == true }
        FromTheStart.tap(activity.shown<CmaFiltersFragment>()!!.requireView().findViewById<View>(R.id.applyButton))
        idle { activity.shown<CmaChooseListingsFragment>()?.isResumed == true }
    }

    /**
     * Opens the sold date filter of a new CMA and checks its starting range.
     */
    @Test
    fun `the CMA filters' sold date opens its choice of months`() {
        val activity = openSoldComparables()
        tapMenuItem(activity.shown<CmaChooseListingsFragment>()!!.requireView().findViewById<MaterialToolbar>(R.id.toolbar), R.id.filter_btn)
        idle { activity.shown<CmaFiltersFragment>()?.isResumed == true }
        // a new CMA's sold date is its last twelve months
        FromTheStart.tap(activity.shown<CmaFiltersFragment>()!!.requireView().findViewById<View>(R.id.dateInclude))

        // The dialog counts as shown once its "Sold within" label is among its texts.
        idle { activity.shown<CmaSoldDateFilterDialogFragment>()?.view?.let { "Sold within" in texts(it) } == true }
        // its slider stands at twelve months, from a year ago to today
        val us = org.threeten.bp.format.DateTimeFormatter.ofPattern("MM/dd/yyyy", java.util.Locale.US)
        val dialog = texts(activity.shown<CmaSoldDateFilterDialogFragment>()!!.requireView())
        // The message prints all of the dialog's texts if the check fails; the range runs from
        // twelve months before today to today.
        assertTrue(dialog.toString(), dialog.containsAll(listOf("12 months", LocalDate.now().minusMonths(12).format(us) + " - " + LocalDate.now().format(us))))
    }

    @Test
    fun `an agent refreshes a saved CMA's comparables and saves it again with its own price range`() {
        // a CMA saved earlier with a price range of its own, $300K to $500K, and two sold comparables (810008, 810009)
        FromTheStart.send("POST", "/cma/v2", 5002,
            "{\"preview\":\"0\",\"subject\":{\"address\":\"1200 Maple Street\",\"harid\":7001,\"mlsnum\":\"810001\"},\"client\":{\"name\":\"Demo User\"}," +
                "\"criteria\":{\"location_opt\":\"1\",\"sold_within_month\":\"12\",\"price_from\":\"300000\",\"price_to\":\"500000\",\"for_sale\":\"1\",\"sold_listings\":\"8,9\"}}")
        FromTheStart.signIn("ana", "agent")
        val activity = FromTheStart.launch()
        openAccountRow(activity, activity.getString(R.string.cmaName))
        FromTheStart.tap("Demo User")
        idle { activity.shown<CmaDetailsFragment>()?.isResumed == true }
        // Refreshing the criteria reopens the comparables step for the saved CMA, from which Next
        // and save repeat the creation flow.
        FromTheStart.tap(activity.getString(R.string.cma_refresh_criteria))
        idle { activity.shown<CmaComparablesFragment>()?.isResumed == true }
        FromTheStart.tap(activity.shown<CmaComparablesFragment>()!!.requireView().findViewById<View>(R.id.nextButton))
        idle { activity.shown<CmaPriceRecommendationFragment>()?.isResumed == true }
        FromTheStart.tap(activity.shown<CmaPriceRecommendationFragment>()!!.requireView().findViewById<View>(R.id.titleText)) // save

        val id = JsonParser.parseString(server("GET", "/cma")).asJsonObject.getAsJsonArray("result")[0].asJsonObject["id"].asString
        // The saved criteria must keep the CMA's own price bounds, which the check expects as bare
        // numbers.
        idle { server("GET", "/cma/criteria/$id").let { "\"price_from\":300000" in it && "\"price_to\":500000" in it } }
    }

    /**
     * Switches the chooser to its map and chooses a comparable by tapping its marker and then its
     * info window.
     */
    @Test
    fun `an agent adds a sold comparable from its marker on the comparables' map`() {
        val activity = openSoldComparables()
        val choose = activity.shown<CmaChooseListingsFragment>()!!
        tapMenuItem(choose.requireView().findViewById<MaterialToolbar>(R.id.toolbar), R.id.map_view_toggle_button)
        // `single()` also checks there is exactly one map fragment in the chooser.
        val mapFragment = choose.childFragmentManager.fragments.filterIsInstance<SupportMapFragment>().single()
        var map: GoogleMap? = null
        // `getMapAsync` calls back on the main looper once the map is ready; `idle` runs the
        // looper until the callback has set `map`.
        mapFragment.getMapAsync { map = it }
        idle { map != null }

        // 64 Birch Road's marker (810008 stands at 29.741, -95.388), then the info window it opens above it (the map centres it)
        fun pin() = map!!.projection.toScreenLocation(LatLng(29.741, -95.388))
        // Offsets are given in dp and scaled by the screen density into pixels, so they match the
        // marker's height above its anchor on any density.
        val dp = activity.resources.displayMetrics.density
        // 24 dp above the anchor lands on the marker's body, which opens its info window.
        tap(mapFragment.requireView(), pin().x.toFloat(), pin().y - 24 * dp)
        // 80 dp above the anchor lands on the info window, which adds the comparable.
        tap(mapFragment.requireView(), pin().x.toFloat(), pin().y - 80 * dp)

        // the comparable is chosen: its card offers to take it out again
        val remove = activity.getString(R.string.remove_from_cma)
        // The chosen card is found by carrying both its street line and the remove label, meaning
        // it was added to the CMA.
        idle { shown(activity).any { it is CmaListingCardFragment && it.view?.let { v -> texts(v).containsAll(listOf("64 Birch Road", remove)) } == true } }
    }

    /**
     * Sends a raw touch to one view; down and up at the same point with no time between them count
     * as a tap, not a drag.
     */
    private fun tap(view: View, x: Float, y: Float) {
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            MotionEvent.obtain(0, 0, action, x, y, 0).also { view.dispatchTouchEvent(it) }.recycle()
        }
        // Running the looper afterwards lets the view handle the tap and update the screen before
        // the caller goes on.
        idle()
    }

    /** From the CMA list: a new CMA of ana's listing 810001 for Demo User, both sold comparables added, Next. */
    private fun openPriceRecommendation(): CmaPriceRecommendationFragment {
        // Next on the comparables screen leads to the price recommendation once both sold
        // comparables are chosen.
        val activity = chooseBothComparables()
        FromTheStart.tap(activity.shown<CmaComparablesFragment>()!!.requireView().findViewById<View>(R.id.nextButton))

        idle { activity.shown<CmaPriceRecommendationFragment>()?.isResumed == true }
        return activity.shown<CmaPriceRecommendationFragment>()!!
    }

    /**
     * Opens a chosen comparable's details, removes it, then adds it back with Add manually by its
     * MLS number.
     */
    @Test
    fun `an agent takes a chosen comparable out of the CMA from its details`() {
        val activity = chooseBothComparables()
        tapListing("64 Birch Road")
        idle { activity.shown<CmaComparableDetailsFragment>()?.view?.let { activity.getString(R.string.remove_from_cma) in texts(it) } == true }
        // its sold price range, as ana may not see sold prices
        assertTrue("\$475K-500K" in texts(activity))
        FromTheStart.tap(activity.getString(R.string.remove_from_cma))

        // After removal the comparables list must still hold the other comparable and no longer
        // the removed one.
        idle { activity.shown<CmaComparablesFragment>()?.isResumed == true && "210 Hawthorne Street" in texts(activity) && "64 Birch Road" !in texts(activity) }

        // Add manually brings it back by its MLS number
        FromTheStart.tap(activity.getString(R.string.add_manually))
        idle { activity.shown<AddManuallyFragment>()?.isResumed == true }
        val form = activity.shown<AddManuallyFragment>()!!.requireView()
        // The MLS number search mode is chosen before typing, so the query is read as an MLS
        // number.
        FromTheStart.tap(form.findViewById<View>(R.id.searchByMlsNumberButton))
        FromTheStart.type(form.findViewById<EditText>(R.id.queryText), "810008")
        FromTheStart.tap(form.findViewById<View>(R.id.primaryButton))
        // The comparable is back when the comparables screen is resumed and lists its street
        // again.
        idle { activity.shown<CmaComparablesFragment>()?.isResumed == true && "64 Birch Road" in texts(activity) }
    }

    /** From the CMA list: a new CMA of ana's listing 810001 for Demo User, both sold comparables added, back on the comparables. */
    private fun chooseBothComparables(): DashboardActivity {
        val activity = openSoldComparables()
        // Both passes take the first card still offering Add; once a listing is added its card
        // changes, so the second pass finds the other listing.
        repeat(2) { // each card's button adds its listing (the cards are made again after each change; a swipe brings the next)
            val add = activity.getString(R.string.add_to_cma)
            idle { shown(activity).any { it is CmaListingCardFragment && it.view?.let { v -> add in texts(v) } == true } }
            val button = shown(activity).filterIsInstance<CmaListingCardFragment>().first { it.view?.let { v -> add in texts(v) } == true }
                .requireView().findViewById<View>(R.id.button)
            // The button may sit on a page of the pager that is off screen; swiping until it is
            // shown lets the following tap reach it.
            AgentSteps.swipeUntilShown(activity.shown<CmaChooseListingsFragment>()!!.requireView().findViewById(R.id.listingsViewPager), button)
            FromTheStart.tap(button)
            idle()
        }
        // Going back from the chooser returns to the comparables screen with both additions in
        // place.
        activity.onBackPressedDispatcher.onBackPressed()
        idle { activity.shown<CmaComparablesFragment>()?.isResumed == true }
        return activity
    }

    /** From the CMA list: a new CMA of ana's listing 810001 for Demo User, its sold comparables to choose from (both shown). */
    private fun openSoldComparables(): DashboardActivity {
        // Every CMA test starts here: sign in as the agent, open the CMA list and start a new CMA
        // from its toolbar menu.
        FromTheStart.signIn("ana", "agent")
        val activity = FromTheStart.launch()
        openAccountRow(activity, activity.getString(R.string.cmaName))
        idle { activity.shown<CmaFragment>()?.isResumed == true }
        tapMenuItem(activity.shown<CmaFragment>()!!.requireView().findViewById<MaterialToolbar>(R.id.toolbar), R.id.action_new_cma)

        // the subject: the agent's listing, found by its MLS number; the client's name
        idle { activity.shown<NewCmaFragment>()?.isResumed == true }
        val search = activity.shown<NewCmaFragment>()!!.requireView()
        // The MLS number mode is chosen so the typed number finds the agent's listing as the
        // subject.
        FromTheStart.tap(search.findViewById<View>(R.id.mls_number_button))
        FromTheStart.type(search.findViewById<EditText>(R.id.queryText), "810001")
        FromTheStart.tap(search.findViewById<View>(R.id.firstButton))
        idle { activity.shown<CmaNameFragment>()?.isResumed == true }
        val name = activity.shown<CmaNameFragment>()!!.requireView()
        FromTheStart.type(name.findViewById<EditText>(R.id.nameText), "Demo User")
        // The typed client name is what later rows and lists show for this CMA.
        FromTheStart.tap(name.findViewById<View>(R.id.nextButton))

        // the sold comparables the search around the subject finds
        idle { activity.shown<CmaComparablesFragment>()?.isResumed == true }
        // Opening the sold listings row starts the search around the subject.
        FromTheStart.tap(activity.shown<CmaComparablesFragment>()!!.requireView().findViewById<View>(R.id.soldListingsLayout))
        // Done once the chooser is present and two resumed cards are on screen, the two sold
        // comparables of the server's data.
        idle { activity.shown<CmaChooseListingsFragment>()?.let { shown(activity).count { it is CmaListingCardFragment && it.isResumed } } == 2 }
        // The swipe intro must be dismissed first, or it sits over the cards the callers tap.
        FromTheStart.tap(activity.getString(R.string.dismiss)) // the swipe intro
        return activity
    }

    /**
     * The deep link carries the approved-connection push; it must open the customer's agent screen
     * with the agent's name shown.
     */
    @Test
    fun `the push of an approved connection opens the customer's agent screen`() {
        FromTheStart.signIn("demo", "demo")
        val activity = FromTheStart.launch(launcher().putExtra(DashboardActivity.EXTRA_DEEP_LINK, HarDeepLink.AbaContactApproved))

        idle { shown(activity).any { it is AbaCustomerFragment && it.isResumed } }
        // The agent's name appears only after the screen has loaded the agent from the server.
        idle { "Ana Reyes" in texts(activity) }
    }
}
