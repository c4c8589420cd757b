/*
 * Covers the listing's photo gallery in four tests. Three of them open a listing by deep link,
 * bring the photo header row into view, tap the photo and wait for a resumed
 * ListingGalleryFragment. They then check the slideshow started from a photo, the Aerial tab's
 * highlight and the empty Videos page's path to the showing form. The fourth builds
 * SlideshowActivity straight from its createIntent with a single photo. Every UI step waits for
 * the fragment or view it leads to before the next tap.
 */
package com.melrerex.ui.details.listing.gallery

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.API.models.ListingDetails
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.details.adapter.ListingPhotoFragment
import com.melrerex.ui.details.listing.GeneralFragment
import com.melrerex.ui.details.scheduleshowing.ScheduleShowingFragment
import com.google.android.material.button.MaterialButtonToggleGroup
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 8: a tap on the photo of a listing opened at the launcher opens its photo gallery; a photo
 * there opens the slideshow.
 */
@RunWith(ProcessStartRunner::class)
class ListingGalleryJobTest {

    /**
     * The server is started once before the class's tests and stopped after all of them.
     */
    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun photoTapOpensTheGallery() {
        val activity = FromTheStart.launch(Intent(Intent.ACTION_VIEW, Uri.parse("har://details/810001"))
            .setClassName(RuntimeEnvironment.getApplication(), DashboardActivity::class.java.name))
        FromTheStart.idle { FromTheStart.texts(activity).contains("Ana Reyes") }

        // The header with the photos is the row below the listing agent's card.
        val general = FromTheStart.shown(activity).first { it is GeneralFragment }
        // The photo header sits at position 1 for this listing when no one is signed in.
        general.requireView().findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(1)
        FromTheStart.idle { FromTheStart.shown(activity).any { it is ListingPhotoFragment && it.isResumed } }

        FromTheStart.tap(FromTheStart.shown(activity).first { it is ListingPhotoFragment }.requireView().findViewById<View>(R.id.photo))

        FromTheStart.idle { FromTheStart.shown(activity).any { it is ListingGalleryFragment && it.isResumed } }

        // The gallery's photo list is in GalleryListFragment, a separate fragment from
        // ListingGalleryFragment.
        val photos = FromTheStart.shown(activity).first { it is GalleryListFragment }.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Children exist only after the list has laid out, so the wait precedes the tap on the
        // first one.
        FromTheStart.idle { photos.childCount > 0 }
        FromTheStart.tap(photos.getChildAt(0))
        // Read once, right after the tap, so the slideshow must be the first activity started that
        // is not yet drained.
        val slideshow = shadowOf(activity).nextStartedActivity
        assertEquals(SlideshowActivity::class.java.name, slideshow.component?.className)
        // Robolectric records the start without running it, so the slideshow is built from the
        // captured intent and setup takes it through create, start and resume.
        val shown = Robolectric.buildActivity(SlideshowActivity::class.java, slideshow).setup().get()
        FromTheStart.idle { shown.supportFragmentManager.fragments.any { it is GallerySlideshowFragment && it.isResumed } }
    }

    /** A slideshow opened with a read-only list of one photo shows that photo. */
    @Test
    fun aSlideshowOfOnePhotoShowsIt() {
        // A single photo with a local address, so the slideshow gets its data from the intent
        // alone.
        val photos = listOf(ListingDetails.Photo(Uri.parse("http://127.0.0.1/photo.jpg"), null))
        val shown = Robolectric.buildActivity(SlideshowActivity::class.java, SlideshowActivity.createIntent(RuntimeEnvironment.getApplication(), photos, 0)).setup().get()
        // The decor view's texts must include the exact counter text for one photo out of one.
        FromTheStart.idle { FromTheStart.texts(shown.window.decorView).contains("1 of 1") }
    }

    /** A listing with no floor plans: its Aerial tab, tapped, is the one highlighted. */
    @Test
    fun theAerialTabOfAGalleryWithoutFloorPlansIsHighlighted() {
        val activity = FromTheStart.launch("har://details/810001")
        FromTheStart.idle { FromTheStart.texts(activity).contains("Ana Reyes") }
        // Same path as the first test; the tab check needs the gallery resumed.
        FromTheStart.shown(activity).first { it is GeneralFragment }.requireView().findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(1)
        FromTheStart.idle { FromTheStart.shown(activity).any { it is ListingPhotoFragment && it.isResumed } }
        FromTheStart.tap(FromTheStart.shown(activity).first { it is ListingPhotoFragment }.requireView().findViewById<View>(R.id.photo))
        FromTheStart.idle { FromTheStart.shown(activity).any { it is ListingGalleryFragment && it.isResumed } }

        FromTheStart.tap(activity.findViewById<View>(R.id.aerialTabButton))
        // The wait reads active on the same button it tapped.
        FromTheStart.idle { activity.findViewById<GalleryTabButton>(R.id.aerialTabButton).active }
    }

    /** A listing with no videos: its gallery's empty Videos page asks for a virtual showing, and the showing form opens on Virtual. */
    @Test
    fun anEmptyVideosPageAsksForAVirtualShowing() {
        // Signed in, so the photo row's position is not taken as fixed.
        FromTheStart.signIn()
        val activity = FromTheStart.launch("har://details/810002")
        FromTheStart.idle { FromTheStart.shown(activity).any { it is GeneralFragment && it.isResumed } }
        val list = FromTheStart.shown(activity).first { it is GeneralFragment }.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Tries positions 0 to 3, idling after each scroll, and stops at the first one that brings
        // a resumed ListingPhotoFragment; the outer wait repeats the scan until one does.
        FromTheStart.idle { (0..3).any { list.scrollToPosition(it); FromTheStart.idle(); FromTheStart.shown(activity).any { f -> f is ListingPhotoFragment && f.isResumed } } }
        // Only the resumed photo fragment is taken, since the scan may leave others added but not
        // resumed.
        FromTheStart.tap(FromTheStart.shown(activity).first { it is ListingPhotoFragment && it.isResumed }.requireView().findViewById<View>(R.id.photo))
        FromTheStart.idle { FromTheStart.shown(activity).any { it is ListingGalleryFragment && it.isResumed } }

        FromTheStart.tap(activity.findViewById<View>(R.id.videosTabButton))
        // Taps by the app's own virtual string, so the test matches the resource's text.
        FromTheStart.tap(activity.getString(R.string.virtual))
        FromTheStart.idle { FromTheStart.shown(activity).any { it is ScheduleShowingFragment && it.isResumed } }
        val form = FromTheStart.shown(activity).first { it is ScheduleShowingFragment }.requireView()
        // checkedButtonId names the toggle group's checked button, which must be the Virtual one.
        assertEquals(R.id.scheduleShowingVirtual, form.findViewById<MaterialButtonToggleGroup>(R.id.scheduleShowingTypeGroup).checkedButtonId)
    }
}
