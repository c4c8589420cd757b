/*
 * Launches DashboardActivity on listing links and checks the details screen's rows and the screens
 * they lead to. The links are app-scheme details links and a web home-detail link. Most tests
 * reach a row through the private row helper, which reads the GeneralFragment's DetailsAdapter,
 * scrolls until the item's view is shown and returns that view for a tap. back then returns to the
 * resumed details before the next row is sought. Favorites tests sign in and set up bookmarks
 * through FromTheStart.send or server before launching, so the details load with that state.
 * Intents handed to other apps are read from Robolectric's shadow of the activity.
 */
package com.melrerex.ui.details.listing

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.details.adapter.DetailItems
import com.melrerex.ui.details.adapter.DetailsAdapter
import com.melrerex.ui.details.adapter.ListingHeaderViewHolder2
import org.junit.AfterClass
import com.melrerex.ui.dashboard.FromTheStart.idle
import com.melrerex.ui.dashboard.FromTheStart.shown
import com.melrerex.ui.details.agent.AgentDetailsFragment
import com.melrerex.ui.details.broker.BrokerDetailsFragment
import com.melrerex.ui.details.listing.gallery.ListingGalleryFragment
import com.melrerex.ui.dashboard.explore.sell_your_home.SellYourHomeFragment
import com.melrerex.ui.favorites.ManageFavoriteFoldersSheet
import com.melrerex.ui.login.LoginFragment
import com.melrerex.ui.mortgage.MortgageCalculatorFragment
import com.melrerex.ui.web_view.WebViewFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 7: a listing opens from a deep link at the launcher and shows its sections (its agent's card, its broker's row, its features, its mortgage). */
@RunWith(ProcessStartRunner::class)
class ListingDetailsJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun deepLinkOpensTheListingSections() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("har://details/810001"))
            .setClassName(RuntimeEnvironment.getApplication(), DashboardActivity::class.java.name)
        val activity = FromTheStart.launch(link)

        // The agent's and the broker's names both appearing among the activity's texts shows that
        // the agent's card and the broker's row have loaded.
        FromTheStart.idle { FromTheStart.texts(activity).containsAll(listOf("Ana Reyes", "Bayou City Realty")) }
    }

    @Test
    fun aFavoritedListingShowsItsFavoritesRow() {
        FromTheStart.signIn()
        // The bookmark is posted before launch, so the details load with the listing already a
        // favorite.
        FromTheStart.send("POST", "/bookmarks?listingid=810004", 5001)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("har://details/810004"))
            .setClassName(RuntimeEnvironment.getApplication(), DashboardActivity::class.java.name)
        val activity = FromTheStart.launch(link)

        // The favorites row builds its folder chips, with the add-folder button after them.
        FromTheStart.idle { activity.findViewById<android.view.View>(R.id.addFolderButton)?.parent == activity.findViewById(R.id.foldersLayout) }
    }

    @Test
    fun aHomeDetailLinkOpensTheHomesListing() {
        // The web home-detail link is given to launch as a string. It has to open the same details
        // screen as the app's own links.
        val activity = FromTheStart.launch("https://www.homes.example/homedetail/915-pecan-lane/7004")

        // The header item's address, read from the adapter, shows which listing loaded.
        FromTheStart.idle { shownList(activity)?.let { it.adapter as DetailsAdapter }?.currentList
            ?.filterIsInstance<DetailItems.ListingHeader>()?.firstOrNull()?.listingDetails?.address == "915 Pecan Lane" }
    }

    @Test
    fun aPriceReducedListingShowsThePriceItWasReducedFrom() {
        val activity = FromTheStart.launch("har://details/810004")

        // the header, bound: the price before the reduction, then the reduction and its share of that price
        FromTheStart.idle { header(activity)?.itemView?.let { v -> FromTheStart.views(v).map { (it as? TextView)?.text?.toString() } }
            ?.containsAll(listOf("$399,900", "S1 saving s2 $10,000 2.5")) == true }
        // the savings read on one line, within the window
        val savings = FromTheStart.viewWithText(header(activity)!!.itemView, "S1 saving s2 $10,000 2.5") as TextView
        FromTheStart.picture(savings, "price-reduced-header")
        // getGlobalVisibleRect fills this rect with the part of the view that is on screen.
        val shows = android.graphics.Rect()
        // A visible width equal to the view's width means nothing is clipped sideways, and a line
        // count of one means the text did not wrap.
        assertTrue(savings.getGlobalVisibleRect(shows) && shows.width() == savings.width && savings.lineCount == 1)
    }

    @Test
    fun aListingShowsItsFeaturesAndItsMortgage() {
        val activity = FromTheStart.launch("har://details/810001")
        // The fragment's view must exist before its list is looked up; without it, requireView on
        // the next line would throw.
        FromTheStart.idle { FromTheStart.shown(activity).any { it is GeneralFragment && it.view != null } }
        val adapter = FromTheStart.shown(activity).first { it is GeneralFragment }.requireView()
            .findViewById<RecyclerView>(R.id.recyclerView).adapter as DetailsAdapter
        // rows pairs each details item's key with its value. The check therefore matches each
        // label to its own value, not just texts found anywhere.
        fun rows() = adapter.currentList.filterIsInstance<DetailItems.ListingDetailsItem>().map { it.detailsItem.key to it.detailsItem.value }

        FromTheStart.idle { rows().containsAll(listOf("Subdivision" to "Montrose", "Living Room" to "16x14, 1st floor", "Roof" to "Composition")) }
        // Only the presence of a mortgage item is checked here. Its numbers are covered by the
        // calculator step in another test.
        assertTrue(adapter.currentList.any { it is DetailItems.ListingMortgage })
    }

    @Test
    fun aFavoritesNoteShowsInItsDetails() {
        FromTheStart.signIn()
        FromTheStart.send("POST", "/bookmarks?listingid=810004", 5001)
        // The note is set by a PUT on the existing bookmark. In the query, + stands for a space,
        // so the note reads "Ask about the roof".
        FromTheStart.send("PUT", "/bookmarks/810004?note=Ask+about+the+roof", 5001)
        val activity = FromTheStart.launch("har://details/810004")

        idle { FromTheStart.viewWithText(row(activity) { it is DetailItems.ListingFavorites }, "Ask about the roof") != null }
    }

    @Test
    fun theFavoritesFolderChipShowsTheListingsFolders() {
        FromTheStart.signIn()
        // The folder's id is read from the server's JSON reply and goes into the next path. This
        // files the listing in that folder before launch.
        val folder = JSONObject(FromTheStart.server("POST", "/bookmarks/folder?name=Weekend")).getInt("id")
        FromTheStart.send("POST", "/bookmarks/listing/810004/folder/$folder", 5001)
        val activity = FromTheStart.launch("har://details/810004")

        // folded, the row shows the first folder's chip, which unfolds the list of folders
        val favorites = row(activity) { it is DetailItems.ListingFavorites }
        // The chip has to be shown before it is tapped.
        idle { FromTheStart.viewWithText(favorites, "Weekend")?.isShown == true }
        // Tapping the chip unfolds the list of folders, which is confirmed by foldersLayout being
        // shown within the details.
        FromTheStart.tap(FromTheStart.viewWithText(favorites, "Weekend")!!)
        idle { FromTheStart.views(activity.shown<GeneralFragment>()!!.requireView()).any { it.id == R.id.foldersLayout && it.isShown } }
    }

    @Test
    fun aSchoolRowOpensTheSchoolsPage() {
        val activity = FromTheStart.launch("har://details/810001")

        // The school row is picked by its school's name. The page it opens must have a URL ending
        // in that school's path.
        FromTheStart.tap(row(activity) { (it as? DetailItems.ListingSchool)?.school?.name == "Wharton Elementary" })
        idle { activity.shown<WebViewFragment>()?.isResumed == true }
        assertTrue(activity.shown<WebViewFragment>()!!.requireArguments().getString("URL")!!.endsWith("/school/1"))
    }

    @Test
    fun theHeadersBadgesOpenTheVirtualTourAndTheListingInTheSameBuilding() {
        val activity = FromTheStart.launch("har://details/810002")

        FromTheStart.tap(row(activity) { it is DetailItems.ListingHeader }.findViewById<View>(R.id.virtualTourBadge))
        idle { activity.shown<ListingGalleryFragment>()?.isResumed == true }
        // back waits for the details to be resumed, so the header row is looked up again on the
        // restored screen.
        back(activity)

        FromTheStart.tap(row(activity) { it is DetailItems.ListingHeader }.findViewById<View>(R.id.relatedListingButtonBadge))
        // The related-listing badge opens another ListingDetailsFragment. Its MLS_NUM argument,
        // 810003, tells it apart from the 810002 details it came from.
        idle { activity.shown<ListingDetailsFragment>()?.let { it.isResumed && it.requireArguments().getString("MLS_NUM") == "810003" } == true }
    }

    /** A guest's rows open their pages: the alert, the neighborhood, the source's site and the listing there, the video, the agent's sell form, sign-in. */
    @Test
    fun aGuestsRowsOpenTheirPages() {
        val activity = FromTheStart.launch("har://details/810002")
        // page returns the URL argument only for a resumed WebViewFragment and null otherwise.
        // Each check therefore matches the page opened by the latest tap.
        fun page() = activity.shown<WebViewFragment>()?.takeIf { it.isResumed }?.requireArguments()?.getString("URL")

        FromTheStart.tap(row(activity) { it is DetailItems.ListingAlertMessage }.findViewById<View>(R.id.messageText))
        idle { page() == "https://www.homes.example/alerts/810002" }
        back(activity)

        FromTheStart.tap(row(activity) { it is DetailItems.ListingSubdivisionPhoto }.findViewById<View>(R.id.subdivisionText))
        idle { page()?.endsWith("/neighborhood/Heights") == true }
        back(activity)

        FromTheStart.tap(row(activity) { it is DetailItems.ListingSource }.findViewById<View>(R.id.logo))
        idle { page() == "https://www.houstonmls.example" }
        back(activity)
        FromTheStart.tap(row(activity) { it is DetailItems.ListingSource }.findViewById<View>(R.id.sourceName))
        idle { page() == "https://www.houstonmls.example/listing/810002" }
        back(activity)

        FromTheStart.tap(row(activity) { it is DetailItems.ListingGmaVideo }.findViewById<View>(R.id.thumbnail))
        // The video leaves the app, so it appears as a started VIEW intent rather than a fragment.
        // nextStartedActivity gives null once no intents remain, which ends the sequence after
        // every intent started so far has been checked.
        idle { generateSequence { shadowOf(activity).nextStartedActivity }.any { it.action == Intent.ACTION_VIEW && it.data.toString() == "https://video.homes.example/810002.mp4" } }

        FromTheStart.tap(row(activity) { it is DetailItems.ListingSellYourHome }.findViewById<View>(R.id.sellYourHomeButton))
        idle { activity.shown<SellYourHomeFragment>()?.isResumed == true }
        // The sell form receives the listing agent's key, AG100, as AGENT_KEY.
        assertEquals("AG100", activity.shown<SellYourHomeFragment>()!!.requireArguments().getString("AGENT_KEY"))
        back(activity)

        // For a guest, the traffic report row offers sign-in, and tapping it opens LoginFragment.
        FromTheStart.tap(row(activity) { it is DetailItems.ListingTrafficReport }.findViewById<View>(R.id.signInButton))
        idle { activity.shown<LoginFragment>()?.isResumed == true }
    }

    /** The favorites row's Add folder opens the folder sheet; a favorite removed there leaves the details without the row. */
    @Test
    fun theFavoritesRowsFolderSheetHandsItsChangesBack() {
        FromTheStart.signIn()
        // a favorite in no folder: its row offers Add folder
        FromTheStart.send("POST", "/bookmarks?listingid=810001", 5001)
        val activity = FromTheStart.launch("har://details/810001")

        // For a favorite in no folder, emptyEditButton is the row's Add folder control.
        FromTheStart.tap(row(activity) { it is DetailItems.ListingFavorites }.findViewById<View>(R.id.emptyEditButton))
        idle { activity.shown<ManageFavoriteFoldersSheet>()?.isResumed == true }
        // Removing the favorite takes two taps: the sheet's remove item, then the confirmation's
        // REMOVE button.
        FromTheStart.tap("Remove from favorites")
        FromTheStart.tap("REMOVE")
        idle { activity.shown<ManageFavoriteFoldersSheet>() == null }
        // The header has to remain while the favorites row goes. This shows that the details
        // rebuilt their list after the sheet closed, rather than losing the screen.
        idle { shownList(activity)?.let { it.adapter as DetailsAdapter }?.currentList?.let { items -> items.any { it is DetailItems.ListingHeader } && items.none { it is DetailItems.ListingFavorites } } == true }
    }

    /** The details' list, once their screen is up. */
    private fun shownList(activity: DashboardActivity): RecyclerView? =
        FromTheStart.shown(activity).firstOrNull { it is GeneralFragment && it.view != null }?.requireView()?.findViewById(R.id.recyclerView)

    /** The listing's header as the details bind it, its row scrolled into view. */
    private fun header(activity: DashboardActivity): RecyclerView.ViewHolder? = shownList(activity)?.let { list ->
        val position = (list.adapter as DetailsAdapter).currentList.indexOfFirst { it is DetailItems.ListingHeader }
        // With no header yet, the result is null. The caller's condition then fails instead of
        // scrolling to position -1.
        if (position < 0) return null
        list.scrollToPosition(position)
        // idle after the scroll lets layout bind the header's row before it is looked up.
        FromTheStart.idle()
        // The cast gives null when the row is not yet bound or is held by another type of holder.
        list.findViewHolderForAdapterPosition(position) as? ListingHeaderViewHolder2
    }

    /** The listing's rows open their screens in the tab: its agent, its broker, its mortgage, a similar listing; its footer shares it. */
    @Test
    fun rowsOpenTheAgentASimilarListingAndTheShareChooser() {
        val activity = FromTheStart.launch("har://details/810003")
        // Ben Okafor's name appearing shows that the agent's card has loaded before its row is
        // tapped.
        idle { "Ben Okafor" in FromTheStart.texts(activity) }

        FromTheStart.tap(row(activity) { it is DetailItems.Agent })
        idle { activity.shown<AgentDetailsFragment>()?.isResumed == true }
        // The agent row passes its agent's key, AG200, to AgentDetailsFragment as AGENT_KEY.
        assertEquals("AG200", activity.shown<AgentDetailsFragment>()!!.requireArguments().getString("AGENT_KEY"))
        back(activity)

        FromTheStart.tap(row(activity) { it is DetailItems.ListingBroker })
        idle { activity.shown<BrokerDetailsFragment>()?.isResumed == true }
        // The broker row passes its broker's key, BR2, as BROKER_KEY.
        assertEquals("BR2", activity.shown<BrokerDetailsFragment>()!!.requireArguments().getString("BROKER_KEY"))
        back(activity)

        FromTheStart.tap(row(activity) { it is DetailItems.ListingMortgage }.findViewById<View>(R.id.btnMoreInfo))
        idle { activity.shown<MortgageCalculatorFragment>()?.isResumed == true }
        // the calculator's amortization schedule, by its label
        FromTheStart.tap(activity.getString(R.string.mortgageCalculatorAmortization))
        idle { activity.shown<WebViewFragment>()?.isResumed == true }
        // the schedule's loan: $315,000 less its 20 % down payment
        assertEquals("252000.0", Uri.parse(activity.shown<WebViewFragment>()!!.requireArguments().getString("URL")).getQueryParameter("p"))
        // One back press leaves the schedule for the calculator. back then leaves the calculator
        // for the details.
        activity.onBackPressedDispatcher.onBackPressed()
        idle { activity.shown<MortgageCalculatorFragment>()?.isResumed == true }
        back(activity)

        // the similar listings load once their placeholder row is shown (they may have come before the agent's screen closed)
        row(activity) { it is DetailItems.LoadingPlaceholder || it is DetailItems.Listings }
        // The first row call returns once either the placeholder or the loaded listings are bound.
        // This call then waits for the loaded Listings row itself.
        val similar = row(activity) { it is DetailItems.Listings }
        idle { FromTheStart.viewWithText(similar, "1200 Maple Street") != null }
        FromTheStart.tap(DetailsSteps.rowOf(FromTheStart.viewWithText(similar, "1200 Maple Street")!!))
        // The similar listing's card opens a new ListingDetailsFragment for 810001.
        idle { activity.shown<ListingDetailsFragment>()?.let { it.isResumed && it.requireArguments().getString("MLS_NUM") == "810001" } == true }
        back(activity)

        FromTheStart.tap(row(activity) { it is DetailItems.ListingFooter }.findViewById<View>(R.id.primaryButton))
        // nextStartedActivity removes each intent it returns, so the intents are gathered across
        // checks. A chooser seen in one pass would otherwise be gone by the next.
        val started = mutableListOf<Intent>()
        idle {
            generateSequence { shadowOf(activity).nextStartedActivity }.forEach { started.add(it) }
            started.any { it.action == Intent.ACTION_CHOOSER }
        }
        // The chooser carries the share intent in EXTRA_INTENT, and that intent's EXTRA_TEXT holds
        // the shared link, which must not be blank.
        val link = started.first { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        assertTrue(link, link!!.isNotBlank())
    }

    /** The shown details' row holding the first item that [matches], scrolled into view. */
    private fun row(activity: DashboardActivity, matches: (DetailItems) -> Boolean): View {
        // The details must be resumed before their list is read, for example right after launch or
        // after returning from another screen.
        idle { activity.shown<GeneralFragment>()?.isResumed == true }
        val list = activity.shown<GeneralFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as DetailsAdapter
        fun position() = adapter.currentList.indexOfFirst(matches)
        fun placeholder() = adapter.currentList.indexOfFirst { it is DetailItems.LoadingPlaceholder }
        // the similar listings above it load once their placeholder shows, and push the rows below them down
        idle {
            // A placeholder that sits before the target is scrolled to first. When the similar
            // listings replace it, the target's index changes, so position is read again on every
            // pass. For example, with the placeholder at 4 and the target at 9, the list scrolls
            // to 4. Once the placeholder is gone, it scrolls to the target's new index.
            val above = placeholder().takeIf { it in 0 until position() }
            list.scrollToPosition(above ?: position())
            idle()
            // The wait ends only when no placeholder remains above the target, the item is in the
            // list, and the view of its holder is shown.
            above == null && position() >= 0 && list.findViewHolderForAdapterPosition(position())?.itemView?.isShown == true
        }
        // position is read again here because earlier loads may have moved the item.
        return list.findViewHolderForAdapterPosition(position())!!.itemView
    }

    private fun back(activity: DashboardActivity) {
        // After the back press, the details must be resumed again so that the next row lookup
        // finds their list.
        activity.onBackPressedDispatcher.onBackPressed()
        idle { activity.shown<GeneralFragment>()?.isResumed == true }
    }
}
