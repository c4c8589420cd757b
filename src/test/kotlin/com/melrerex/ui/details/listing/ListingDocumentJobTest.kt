/*
 * Drives a listing's details from a deep link to the PDF viewer's launch in one Robolectric test.
 * It opens DashboardActivity on a details link and waits for the agent's name. It then finds the
 * document row in the GeneralFragment's RecyclerView through the adapter's current list, brings
 * that row into view and taps it. Finally it drains the intents the activity started, picks the
 * viewer's intent, checks its title extra and reads the first bytes of the file at its URL.
 */
package com.melrerex.ui.details.listing

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.details.adapter.DetailItems
import com.melrerex.ui.details.adapter.DetailsAdapter
import com.melrerex.ui.pdf_viewer.PdfViewerActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** Documents: the document row of a listing opened at the launcher opens the PDF viewer on the server's file. */
@RunWith(ProcessStartRunner::class)
class ListingDocumentJobTest {

    /**
     * Brackets every test in the class with startApiStandIn and stopApiStandIn, so the server the
     * details load from is up for the whole class.
     */
    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun documentRowOpensThePdfViewer() {
        val activity = FromTheStart.launch(Intent(Intent.ACTION_VIEW, Uri.parse("har://details/810001"))
            .setClassName(RuntimeEnvironment.getApplication(), DashboardActivity::class.java.name))
        // The agent's name appearing among the activity's texts marks the details as loaded;
        // before that the adapter list may not hold the document row yet.
        FromTheStart.idle { FromTheStart.texts(activity).contains("Ana Reyes") }

        val list = FromTheStart.shown(activity).first { it is GeneralFragment }.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // indexOfFirst gives -1 when no row is a ListingDocument.
        val position = (list.adapter as DetailsAdapter).currentList.indexOfFirst { it is DetailItems.ListingDocument }
        list.scrollToPosition(position)
        // A view holder exists only once the scroll has been laid out, so the test waits for it
        // before tapping its itemView.
        FromTheStart.idle { list.findViewHolderForAdapterPosition(position) != null }
        FromTheStart.tap(list.findViewHolderForAdapterPosition(position)!!.itemView)

        val started = mutableListOf<Intent>()
        FromTheStart.idle {
            // nextStartedActivity hands out each started intent once and null when none is left,
            // which ends the sequence; keeping them in started preserves intents drained on
            // earlier retries of the wait.
            generateSequence { shadowOf(activity).nextStartedActivity }.forEach { started.add(it) }
            started.any { it.component?.className == PdfViewerActivity::class.java.name }
        }
        val viewer = started.first { it.component?.className == PdfViewerActivity::class.java.name }
        assertEquals("Seller disclosure", viewer.getStringExtra("title"))
        // The viewer's URL is the server's file. (The viewer itself renders through
        // android.graphics.pdf.PdfRenderer, which has no implementation under Robolectric.)
        val file = URL(viewer.getStringExtra("URL")).openStream().use { it.readBytes() }
        // ISO-8859-1 maps each byte to one char, so the first four bytes compare directly with the
        // PDF header.
        assertEquals("%PDF", String(file, 0, 4, Charsets.ISO_8859_1))
    }
}
