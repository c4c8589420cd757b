package com.melrerex.ui.streetview

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.FromTheStart.idle
import com.melrerex.ui.details.adapter.ListingPhotoFragment
import com.melrerex.ui.details.listing.GeneralFragment
import com.melrerex.ui.details.listing.gallery.ListingGalleryFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** Job 8: the gallery of a listing opened at the launcher opens the street view at the listing's address. */
@RunWith(ProcessStartRunner::class)
class StreetViewJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun galleryOpensTheStreetViewOfTheListing() {
        val activity = FromTheStart.launch("har://details/810001")
        idle { FromTheStart.texts(activity).contains("Ana Reyes") }
        FromTheStart.shown(activity).first { it is GeneralFragment }.requireView()
            .findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(1)
        idle { FromTheStart.shown(activity).any { it is ListingPhotoFragment && it.isResumed } }
        FromTheStart.tap(FromTheStart.shown(activity).first { it is ListingPhotoFragment }.requireView().findViewById<View>(R.id.photo))
        idle { FromTheStart.shown(activity).any { it is ListingGalleryFragment && it.isResumed } }

        FromTheStart.tap(FromTheStart.shown(activity).first { it is ListingGalleryFragment }.requireView()
            .findViewById<View>(R.id.streetViewButton))

        idle { FromTheStart.shown(activity).any { it is StreetViewFragment && it.isResumed } }
        // Only the first StreetViewFragment among those shown is read; its toolbar title must
        // equal the listing's address.
        val streetView = FromTheStart.shown(activity).first { it is StreetViewFragment }.requireView()
        assertEquals("1200 Maple Street", streetView.findViewById<Toolbar>(R.id.toolbar).title)
    }
}
