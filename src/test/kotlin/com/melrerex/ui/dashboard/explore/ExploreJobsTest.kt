/*
 * Drives Explore tab flows from a launched DashboardActivity against the API server FromTheStart
 * runs for the class: apartments found by management company, a community's details, map preview
 * and gallery, sell your home, nearby places and schools, home values and the apps card. Every
 * step goes through FromTheStart's taps and typing and waits by handing a condition to
 * FromTheStart.idle. Some conditions also act, such as retyping or re-tapping a marker, so the
 * action is repeated with each check. The private helpers share no state. openCompanyResults and
 * openExploreRow reach screens. allowLocation comes before a screen that asks for location, and
 * refuseLocationSettings then answers the settings request it starts.
 */
package com.melrerex.ui.dashboard.explore

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.melrerex.API.models.HarDeepLink
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.explore.apartments.details.ApartmentDetailsAdapter
import com.melrerex.ui.dashboard.explore.apartments.details.ApartmentDetailsFragment
import com.melrerex.ui.dashboard.explore.apartments.details.floor_plan.FloorPlanFragment
import com.melrerex.ui.dashboard.explore.apartments.gallery.ApartmentGalleryListFragment
import com.melrerex.ui.dashboard.explore.apartments.gallery.SlidePhotoFragment
import com.melrerex.ui.dashboard.explore.apartments.gallery.SlideshowActivity
import com.melrerex.ui.dashboard.explore.apartments.result.map.ApartmentMapFragment
import com.melrerex.ui.dashboard.explore.apartments.result.map.ApartmentPreviewSheet
import com.melrerex.ui.dashboard.explore.harapps.ExploreAppsFragment
import com.melrerex.ui.dashboard.explore.apartments.search.ApartmentsSearchFragment
import com.melrerex.ui.dashboard.explore.sell_your_home.SellYourHomeSearchFragment
import com.melrerex.ui.base.LocationSettingsRequestActivity
import com.melrerex.ui.dashboard.search.SearchTypeBottomSheet
import com.melrerex.ui.details.listing.ListingDetailsFragment
import com.melrerex.ui.homevalues.HomeValuesMapFragment
import com.melrerex.ui.nearby_search.places.NearbyPlacesFragment
import com.melrerex.ui.web_view.WebViewFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Explore tab's jobs 18 (apartments: a company's communities, the results' map, a community's gallery), 22 (sell your home) and 23 (nearby places, schools and home values), each from the launcher. */
@RunWith(ProcessStartRunner::class)
class ExploreJobsTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun `a management company's communities lead to a community's contact, floor plans and drive times`() {
        val activity = FromTheStart.launch()
        openCompanyResults(activity)
        // Switching to the list view shows the company's communities as text rows. The assertion
        // after the wait checks that a community outside the picked company's results is absent.
        FromTheStart.tap(activity.findViewById<View>(R.id.listViewButton))
        FromTheStart.idle { "Maple Court Apartments" in FromTheStart.texts(activity) }
        assertFalse("Cinco Lakes Residences" in FromTheStart.texts(activity))
        FromTheStart.tap("Maple Court Apartments")

        FromTheStart.idle { FromTheStart.shown(activity).any { it is ApartmentDetailsFragment && it.isResumed } }
        // The details view is kept for the Contact and floor plan checks. Scrolling goes through
        // the local scrollTo, which moves the details' RecyclerView row by row.
        val details = FromTheStart.shown(activity).first { it is ApartmentDetailsFragment }.requireView()
        // the Contact section reads the company's name over its phone, beside the phone's icon (all three were drawn on one spot)
        FromTheStart.idle { scrollTo(activity, details.findViewById(R.id.recyclerView), "713-555-0140") }
        // Destructures the two found views; the !! fails the test if either text is missing from
        // the details view.
        val (name, phone) = listOf("Gulf Living", "713-555-0140").map { FromTheStart.viewWithText(details, it)!! }
        // row_image is looked up in each text's own parent, so the icon compared is the one in
        // that text's row.
        assertFalse(overlap(name, phone) || listOf(name, phone).any { overlap(it, (it.parent as View).findViewById(R.id.row_image)) })
        FromTheStart.idle { scrollTo(activity, details.findViewById(R.id.recyclerView), "Aspen") }
        // the plan's rent reads under its rooms, beside its picture (all three were drawn on one spot), and opens the plan
        val rent = FromTheStart.viewWithText(details, "\$1,200(Aspen)")!!
        // The rent is compared with the two views beside it in its parent, photo and text1.
        // overlap ignores views off screen, so both must be drawn for a clash to count.
        assertFalse(listOf(R.id.photo, R.id.text1).any { overlap(rent, (rent.parent as View).findViewById(it)) })
        FromTheStart.tap("\$1,200(Aspen)")
        FromTheStart.idle { FromTheStart.shown(activity).any { it is FloorPlanFragment && it.isResumed } }

        // back on the community, its map's Drive time (a blank button before) opens the drive times from its place
        FromTheStart.pressBack()
        FromTheStart.idle { FromTheStart.shown(activity).any { it is ApartmentDetailsFragment && it.isResumed } }
        val community = FromTheStart.shown(activity).first { it is ApartmentDetailsFragment }.requireView()
        FromTheStart.idle { scrollTo(activity, community.findViewById(R.id.recyclerView), activity.getString(R.string.drive_time)) }
        FromTheStart.tap(activity.getString(R.string.drive_time))
        FromTheStart.idle { FromTheStart.shown(activity).any { it is WebViewFragment && it.isResumed } }
        // The drive time page's URL carries the community's place: 29.745, -95.391, the point the
        // marker test taps, written with seven decimals. last picks the newest WebViewFragment if
        // several are shown.
        assertTrue(FromTheStart.shown(activity).last { it is WebViewFragment }.requireArguments().getString("URL")!!.contains("drivetime?lat=29.7450000&lng=-95.3910000"))
    }

    @Test
    fun `a community's rows, both amenities groups among them, each keep their own id`() {
        val activity = FromTheStart.launch()
        openCompanyResults(activity)
        FromTheStart.tap(activity.findViewById<View>(R.id.listViewButton))
        FromTheStart.tap("Maple Court Apartments")
        FromTheStart.idle { FromTheStart.shown(activity).any { it is ApartmentDetailsFragment && it.isResumed } }
        val rows = FromTheStart.shown(activity).first { it is ApartmentDetailsFragment }.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter!!
        FromTheStart.idle { rows.itemCount > 0 }
        // Reads getItemId for each position. Equal sizes of the list and its set mean no two rows
        // share an id; for example, ids 4, 7, 7 give a set of two and fail.
        val ids = (0 until rows.itemCount).map(rows::getItemId)
        assertEquals(ids.size, ids.toSet().size)
    }

    @Test
    fun `a community's marker on the results' map opens its preview`() {
        val activity = FromTheStart.launch()
        openCompanyResults(activity)
        // The map is a child fragment of ApartmentMapFragment under R.id.mapFragment; the cast
        // fails the test if another fragment sits there.
        val mapFragment = FromTheStart.shown(activity).first { it is ApartmentMapFragment }
            .childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment
        var map: GoogleMap? = null
        // getMapAsync hands the GoogleMap to a callback later, so map is used only after the wait
        // sees it set.
        mapFragment.getMapAsync { map = it }
        FromTheStart.idle { map != null }
        FromTheStart.idle {
            // a tap on Maple Court's marker, where the map now shows it
            val marker = map!!.projection.toScreenLocation(LatLng(29.745, -95.391))
            // A DOWN and then an UP at the same spot make a tap for the map's view.
            touch(mapFragment.requireView(), MotionEvent.ACTION_DOWN, marker.x.toFloat(), marker.y - 10f)
            touch(mapFragment.requireView(), MotionEvent.ACTION_UP, marker.x.toFloat(), marker.y - 10f)
            FromTheStart.idle()
            FromTheStart.shown(activity).any { it is ApartmentPreviewSheet }
        }
        // The preview is a DialogFragment, and its texts live in the dialog's own window, so the
        // name is looked up in that window's decor view, not the activity's.
        val sheet = (FromTheStart.shown(activity).first { it is ApartmentPreviewSheet } as DialogFragment).requireDialog()
        FromTheStart.idle { "Maple Court Apartments" in FromTheStart.texts(sheet.window!!.decorView) }
    }

    @Test
    fun `a community's photo opens its gallery`() {
        val activity = FromTheStart.launch()
        openCompanyResults(activity)
        FromTheStart.tap(activity.findViewById<View>(R.id.listViewButton))
        FromTheStart.tap("Maple Court Apartments")
        // The photo page shown on the details is an ApartmentDetailsAdapter.PhotoFragment; its
        // photo view is what gets tapped.
        FromTheStart.idle { FromTheStart.shown(activity).any { it is ApartmentDetailsAdapter.PhotoFragment && it.isResumed } }
        FromTheStart.tap(FromTheStart.shown(activity).first { it is ApartmentDetailsAdapter.PhotoFragment }.requireView().findViewById<View>(R.id.photo))

        FromTheStart.idle { FromTheStart.shown(activity).any { it is ApartmentGalleryListFragment && it.isResumed } }
        val gallery = FromTheStart.shown(activity).first { it is ApartmentGalleryListFragment }.requireView()
        // the stand-in's community has one photo, which opens the slideshow at it
        val photos = gallery.findViewById<RecyclerView>(R.id.recyclerView)
        // Both counts are waited for, because the adapter can hold its item before the
        // RecyclerView has laid out the child that getChildAt(0) returns.
        FromTheStart.idle { photos.adapter?.itemCount == 1 && photos.childCount == 1 }
        FromTheStart.tap(photos.getChildAt(0))
        // Robolectric records a started activity without running it, so the slideshow is built
        // here from the intent the tap started and brought up with setup().
        val slideshow = Robolectric.buildActivity(SlideshowActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // SlidePhotoFragment sits one level down, among the child fragments of the slideshow's own
        // fragments.
        FromTheStart.idle { slideshow.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { it is SlidePhotoFragment && it.isResumed } }
    }

    @Test
    fun `a client of an agent picks a home to sell and gets the agent's form for it`() {
        // Sent to the API server before signIn. The form checked at the end depends on the
        // signed-in user being an agent's client, as the test name states.
        FromTheStart.server("POST", "/contacts/connect/100/5001", 5001)
        FromTheStart.signIn()
        val activity = FromTheStart.launch()
        openExploreRow(activity, activity.getString(R.string.explore_sell_your_home))
        FromTheStart.tap(activity.findViewById<View>(R.id.bottomFrame))
        FromTheStart.idle { FromTheStart.shown(activity).any { it is SellYourHomeSearchFragment && it.isResumed } }

        FromTheStart.type(activity.findViewById<EditText>(R.id.queryEditText), "1200 Maple")
        FromTheStart.idle { FromTheStart.texts(activity).any { it.startsWith("1200 Maple Street") } }
        // The first suggestion that starts with the typed street is tapped by its full text,
        // whatever follows the street.
        FromTheStart.tap(FromTheStart.texts(activity).first { it.startsWith("1200 Maple Street") })

        FromTheStart.idle { FromTheStart.shown(activity).any { it is WebViewFragment } }
        // webView digs the WebView out of the fragment's view.
        val page = (FromTheStart.shown(activity).first { it is WebViewFragment }.requireView() as View).let(::webView)
        // lastLoadedUrl is Robolectric's record of the URL last loaded into the WebView. It is
        // decoded before matching, so an encoded homeid and agent still match, and the raw URL is
        // the failure message.
        FromTheStart.idle { shadowOf(page).lastLoadedUrl != null }
        // the form of the signed-in user's agent, for the home picked
        assertTrue(shadowOf(page).lastLoadedUrl, Uri.decode(shadowOf(page).lastLoadedUrl).contains("form?homeid=7001&agent=AG100"))
    }

    @Test
    fun `places around the user are listed when location stays off`() {
        FromTheStart.signIn()
        val activity = FromTheStart.launch()
        // Both location permissions are granted before the row is tapped; refuseLocationSettings
        // then waits for the settings request and refuses it.
        allowLocation()
        openExploreRow(activity, activity.getString(R.string.explore_poi_places))
        refuseLocationSettings(activity)
        FromTheStart.idle { FromTheStart.shown(activity).any { it is NearbyPlacesFragment && it.isResumed } }

        // The places are read from the screen's second tab; the wait passes once a known place's
        // name shows.
        FromTheStart.tap(activity.getString(R.string.nearby_places_second_tab_title))
        FromTheStart.idle { "Maple Street Coffee" in FromTheStart.texts(activity) }
    }

    @Test
    fun `schools around the user are listed when location stays off, a level without one leaves the others to pick, and a school's marker opens its page`() {
        FromTheStart.signIn()
        val activity = FromTheStart.launch()
        allowLocation()
        openExploreRow(activity, activity.getString(R.string.explore_poi_schools))
        refuseLocationSettings(activity)

        FromTheStart.idle { "Wharton Elementary" in FromTheStart.texts(activity) }
        // no private school near: the list says so, and the levels stay to pick another; a school's name reads over its address
        FromTheStart.tap(activity.getString(R.string.private_school))
        FromTheStart.idle { activity.getString(R.string.no_data_available) in FromTheStart.texts(activity) }
        FromTheStart.tap(activity.getString(R.string.middle_school))
        FromTheStart.idle { "Lanier Middle" in FromTheStart.texts(activity) }
        // Both texts are found in the whole window, and the school's name must not overlap its
        // address on screen.
        assertFalse(overlap(FromTheStart.viewWithText(activity.window.decorView, "Lanier Middle")!!, FromTheStart.viewWithText(activity.window.decorView, "2600 WOODHEAD ST")!!))
        FromTheStart.tap(activity.getString(R.string.elementary_school))
        FromTheStart.idle { "Wharton Elementary" in FromTheStart.texts(activity) }

        // a school's marker, at the school's place on the map, opens the school's page
        val mapFragment = FromTheStart.shown(activity).filterIsInstance<SupportMapFragment>().last()
        var map: GoogleMap? = null
        mapFragment.getMapAsync { map = it }
        FromTheStart.idle { map != null }
        // Wharton Elementary stands at 29.753, -95.393: its marker, then the info window it opens above it
        val dp = activity.resources.displayMetrics.density
        for (above in listOf(24, 80)) {
            val pin = map!!.projection.toScreenLocation(LatLng(29.753, -95.393))
            touch(mapFragment.requireView(), MotionEvent.ACTION_DOWN, pin.x.toFloat(), pin.y - above * dp)
            touch(mapFragment.requireView(), MotionEvent.ACTION_UP, pin.x.toFloat(), pin.y - above * dp)
            FromTheStart.idle()
        }

        FromTheStart.idle { FromTheStart.shown(activity).any { it is WebViewFragment && it.isResumed } }
        val page = FromTheStart.shown(activity).last { it is WebViewFragment }.requireArguments().getString("URL")!!
        // The expected URL joins api.host directly to school/1 with no slash added between them.
        assertEquals(System.getProperty("api.host") + "school/1", page)
    }

    @Test
    fun `a home's value near the map's centre opens from the nearby search menu`() {
        val app = RuntimeEnvironment.getApplication()
        // Starts from an intent carrying the NearbySearchMenu deep link, which brings up
        // SearchTypeBottomSheet; its thirdText choice leads to the home values map.
        val activity = FromTheStart.launch(
            Intent(app, DashboardActivity::class.java).putExtra(DashboardActivity.EXTRA_DEEP_LINK, HarDeepLink.NearbySearchMenu),
        )
        allowLocation()
        // The sheet is awaited as showing, not only added, so requireDialog below returns a shown
        // dialog.
        FromTheStart.idle { FromTheStart.shown(activity).any { it is SearchTypeBottomSheet && it.dialog?.isShowing == true } }
        FromTheStart.tap((FromTheStart.shown(activity).first { it is SearchTypeBottomSheet } as DialogFragment).requireDialog()
            .findViewById<View>(R.id.thirdText))
        refuseLocationSettings(activity)
        FromTheStart.idle { FromTheStart.shown(activity).any { it is HomeValuesMapFragment && it.isResumed } }

        // the map is dragged until a home of the stand-in's data set is under its centre, which is then tapped
        val mapFragment = FromTheStart.shown(activity).first { it is HomeValuesMapFragment }
            .childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment
        var map: GoogleMap? = null
        mapFragment.getMapAsync { map = it }
        FromTheStart.idle { map != null }
        val mapView = mapFragment.requireView()
        // The home's screen point is taken before any drag. It is then dragged to the view's
        // centre with DOWN, MOVE and UP, so the home ends under the centre. For example, a 360 x
        // 640 px view has its centre at 180, 320.
        val home = map!!.projection.toScreenLocation(LatLng(29.7442, -95.39))
        val centreX = mapView.width / 2f
        val centreY = mapView.height / 2f
        touch(mapView, MotionEvent.ACTION_DOWN, home.x.toFloat(), home.y.toFloat())
        touch(mapView, MotionEvent.ACTION_MOVE, centreX, centreY)
        touch(mapView, MotionEvent.ACTION_UP, centreX, centreY)
        FromTheStart.idle()
        val opened = System.currentTimeMillis()
        // Each pass taps 10 px above the centre, where the home's marker stands. The condition
        // holds only once more than 1,000 ms have passed since the drag and a
        // ListingDetailsFragment is shown, so the taps go on until then.
        FromTheStart.idle {
            // the home values of the new area arrive, then a tap on the home's marker opens its listing
            touch(mapView, MotionEvent.ACTION_DOWN, centreX, centreY - 10)
            touch(mapView, MotionEvent.ACTION_UP, centreX, centreY - 10)
            System.currentTimeMillis() - opened > 1_000 && FromTheStart.shown(activity).any { it is ListingDetailsFragment }
        }
        // The listing's details must show the agent's name from the server's data.
        FromTheStart.idle { "Ana Reyes" in FromTheStart.texts(activity) }
    }

    @Test
    fun `the HAR apps card lists the apps and opens an app's store page`() {
        val activity = FromTheStart.launch()
        openExploreRow(activity, activity.getString(R.string.explore_har_apps))
        FromTheStart.idle { FromTheStart.shown(activity).any { it is ExploreAppsFragment && it.isResumed } }
        assertTrue(activity.getString(R.string.har_apps_tab_professionals) in FromTheStart.texts(activity))

        // the consumers' tab lists the rentals app, not installed here: its button opens the app's store page
        val rentals = activity.getString(R.string.rentals)
        FromTheStart.idle { rentals in FromTheStart.texts(activity) }
        var row = FromTheStart.viewWithText(activity.window.decorView, rentals)!!
        // Climbs from the text to the direct child of the RecyclerView, the app's row, so
        // badgeText is looked up in that row only.
        while (row.parent !is RecyclerView) row = row.parent as View
        FromTheStart.tap(row.findViewById<View>(R.id.badgeText))
        // The application's shadow records activities started by the tap. The intent's data must
        // be the app's store page and its package the store app's.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("https://play.google.com/store/apps/details?id=com.melrerex.rentals", opened.dataString)
        assertEquals("com.android.vending", opened.`package`)

        // the professionals' tab lists its four apps, one row each
        FromTheStart.tap(activity.getString(R.string.har_apps_tab_professionals))
        // The four professional apps' names come from the app's own string resources.
        val apps = listOf(R.string.crm_app, R.string.media, R.string.open_house_registry, R.string.showingsmart).map(activity::getString)
        FromTheStart.idle { FromTheStart.texts(activity).containsAll(apps) }
    }

    /** Explore > Apartments, "Gulf" typed, the management company Gulf Living picked: its communities on the results' map. */
    private fun openCompanyResults(activity: DashboardActivity) {
        openExploreRow(activity, activity.getString(R.string.explore_apartments))
        FromTheStart.idle { FromTheStart.shown(activity).any { it is ApartmentsSearchFragment && it.isResumed } }
        // typed until the page has the communities and companies it matches
        FromTheStart.idle {
            FromTheStart.type(activity.findViewById<EditText>(R.id.searchEdittext), "Gulf")
            "Gulf Living" in FromTheStart.texts(activity)
        }
        FromTheStart.tap("Gulf Living")
        // The results are ready once listViewButton is shown; callers either tap it for the list
        // or use the map.
        FromTheStart.idle { activity.findViewById<View>(R.id.listViewButton)?.isShown == true }
    }

    /** Opens the Explore tab and taps the row of its list that shows [text], scrolled into view. */
    private fun openExploreRow(activity: DashboardActivity, text: String) = ExploreSteps.openCard(activity, text)

    /** Scrolls the list row by row until a row shows a text holding [text]; whether one does. */
    private fun scrollTo(activity: DashboardActivity, list: RecyclerView, text: String): Boolean {
        fun shown() = FromTheStart.texts(activity).any { text in it }
        // Checks before each scroll and once after the last. With 5 rows it scrolls to positions 0
        // to 4 and returns at the first check that finds the text, otherwise the final check's
        // result. With an empty list or no adapter it makes one check. Texts are read from the
        // whole activity, and a text matches when it contains the given text.
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            if (shown()) return true
            list.scrollToPosition(position)
            FromTheStart.idle()
        }
        return shown()
    }

    /** The user has allowed the app to use location. */
    private fun allowLocation() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)

    /** The user refuses to turn location on when the app asks (the settings request's answer). */
    private fun refuseLocationSettings(activity: DashboardActivity) {
        var request: Intent? = null
        // Each poll takes the next for-result start off Robolectric's record, so starts of other
        // activities are dropped on the way. The one for LocationSettingsRequestActivity gets
        // RESULT_CANCELED with no data, as when a user says no.
        FromTheStart.idle {
            request = shadowOf(activity).nextStartedActivityForResult?.intent
                ?.takeIf { it.component?.className == LocationSettingsRequestActivity::class.java.name }
            request != null
        }
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null)
        FromTheStart.idle()
    }

    /** Whether the two views lie over one another on the screen. */
    private fun overlap(a: View, b: View): Boolean {
        val (ra, rb) = Rect() to Rect()
        // getGlobalVisibleRect is false for a view not on screen, so a hidden or scrolled-off view
        // never counts. Rects that only share an edge don't intersect.
        return a.getGlobalVisibleRect(ra) && b.getGlobalVisibleRect(rb) && Rect.intersects(ra, rb)
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        // Down time and event time are both now, and meta state is 0. x and y are in the view's
        // own coordinates because the event goes straight to that view.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0))
    }

    /**
     * Searches depth first. A WebView returns itself; otherwise the view must be a ViewGroup, and
     * the first child whose subtree holds a WebView gives the result. runCatching turns a leaf's
     * failed cast into null, and firstNotNullOf throws if no child holds one.
     */
    private fun webView(view: View): WebView = view as? WebView
        ?: (view as android.view.ViewGroup).let { group -> (0 until group.childCount).firstNotNullOf { runCatching { webView(group.getChildAt(it)) }.getOrNull() } }
}
