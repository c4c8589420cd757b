/*
 * Checks that a listing's gallery opens its audio tour in the tour's first language. From a deep
 * link the test waits for the agent's name and scrolls the details list to the row holding the
 * photo. It taps the photo to open ListingGalleryFragment and then taps the gallery's audio tour
 * button. Each step waits until the fragment it opens is resumed before the next tap.
 */
package com.melrerex.ui.details.listing.gallery

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.FromTheStart.idle
import com.melrerex.ui.details.adapter.ListingPhotoFragment
import com.melrerex.ui.details.listing.AudioTourFragment
import com.melrerex.ui.details.listing.GeneralFragment
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** Job 8: the gallery of a listing with a recorded tour opens the audio tour, in the tour's first language. */
@RunWith(ProcessStartRunner::class)
class AudioTourJobTest {

    /**
     * The server is started once before the class's tests and stopped after all of them.
     */
    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun galleryOpensTheListingsAudioTour() {
        val activity = FromTheStart.launch("har://details/810002")
        idle { FromTheStart.texts(activity).contains("Ana Reyes") }
        // Position 1 is the photo header row; the ListingPhotoFragment inside it is created only
        // when that row is laid out.
        FromTheStart.shown(activity).first { it is GeneralFragment }.requireView()
            .findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(1)
        idle { FromTheStart.shown(activity).any { it is ListingPhotoFragment && it.isResumed } }
        // The tap goes to the photo view inside the fragment, not to the row.
        FromTheStart.tap(FromTheStart.shown(activity).first { it is ListingPhotoFragment }.requireView().findViewById<View>(R.id.photo))
        idle { FromTheStart.shown(activity).any { it is ListingGalleryFragment && it.isResumed } }

        val audioTour = FromTheStart.shown(activity).first { it is ListingGalleryFragment }.requireView()
            .findViewById<View>(R.id.audioTourButton)
        FromTheStart.tap(audioTour)

        // Waiting for resumed, not merely added, means the tour's view exists before its texts are
        // read.
        idle { FromTheStart.shown(activity).any { it is AudioTourFragment && it.isResumed } }
        // The check tests membership in the list of texts, so one text must equal "English"
        // exactly.
        idle { "English" in FromTheStart.texts(FromTheStart.shown(activity).first { it is AudioTourFragment }.requireView()) }
    }
}
