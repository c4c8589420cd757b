/*
 * Checks that sharing from a listing's gallery sends a server-made short link that leads back to
 * the listing. The test opens the details by deep link, brings the photo row into view and taps
 * the photo into the gallery. It then shares from the toolbar's overflow and drains the started
 * intents until a chooser appears. Last, it requests the link without following redirects and
 * checks that the redirect target names the listing's id.
 */
package com.melrerex.ui.details.listing.gallery

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.details.adapter.ListingPhotoFragment
import com.melrerex.ui.details.listing.GeneralFragment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/**
 * Share: the listing's gallery shares a short link made by the server, and that link leads back
 * to the listing's page.
 */
@RunWith(ProcessStartRunner::class)
class ShareListingJobTest {

    /**
     * The server is started once before the class's tests and stopped after all of them.
     */
    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun shareSendsTheListingsShortLink() {
        val activity = FromTheStart.launch(Intent(Intent.ACTION_VIEW, Uri.parse("har://details/810001"))
            .setClassName(RuntimeEnvironment.getApplication(), DashboardActivity::class.java.name))
        FromTheStart.idle { FromTheStart.texts(activity).contains("Ana Reyes") }
        FromTheStart.shown(activity).first { it is GeneralFragment }.requireView().findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(1)
        FromTheStart.idle { FromTheStart.shown(activity).any { it is ListingPhotoFragment && it.isResumed } }
        FromTheStart.tap(FromTheStart.shown(activity).first { it is ListingPhotoFragment }.requireView().findViewById<View>(R.id.photo))
        FromTheStart.idle { FromTheStart.shown(activity).any { it is ListingGalleryFragment && it.isResumed } }

        // The toolbar's overflow holds the share action.
        FromTheStart.tap("More options")
        // The share entry is reached by its label after the overflow menu has opened.
        FromTheStart.tap("Action share")
        // The activities started since the launch (the start also asks for permissions).
        val started = mutableListOf<Intent>()
        FromTheStart.idle {
            // Each intent is handed out once and null ends the sequence, so intents drained on
            // earlier retries are kept in started.
            generateSequence { shadowOf(activity).nextStartedActivity }.forEach { started.add(it) }
            started.any { it.action == Intent.ACTION_CHOOSER }
        }
        val chooser = started.first { it.action == Intent.ACTION_CHOOSER }
        // The chooser wraps the share intent in EXTRA_INTENT, and that intent's EXTRA_TEXT is the
        // link; the !! fails the test at once if either is absent.
        val link = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        val connection = URL(link).openConnection() as HttpURLConnection
        // With redirects followed, the connection would land on the final page and the redirect's
        // Location header would not be readable.
        connection.instanceFollowRedirects = false
        // Reading a header sends the request; it returns null when the response has no Location.
        val target = connection.getHeaderField("Location")
        // The failure message shows both the link and where it points.
        assertTrue("$link -> $target", target.contains("810001"))
    }
}
