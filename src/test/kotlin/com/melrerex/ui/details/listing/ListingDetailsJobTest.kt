package com.melrerex.ui.details.listing

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melrerex.ProcessStartRunner
import com.melrerex.stubs.ApiStandIn
import com.melrerex.ui.dashboard.DashboardActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 7: a listing opens from a deep link at the launcher and shows its sections. */
@RunWith(ProcessStartRunner::class)
class ListingDetailsJobTest {

    companion object {
        private lateinit var standIn: ApiStandIn

        @BeforeClass
        @JvmStatic
        fun startApiStandIn() {
            standIn = ApiStandIn().also { it.start(0) }
            System.setProperty("api.host", standIn.url())
        }

        @AfterClass
        @JvmStatic
        fun stopApiStandIn() {
            standIn.stop()
            System.clearProperty("api.host")
        }
    }

    @Test
    fun deepLinkOpensTheListingSections() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("har://details/81001")).setClassName(app, DashboardActivity::class.java.name)
        val activity = Robolectric.buildActivity(DashboardActivity::class.java, intent).setup().get()

        // The details arrive on Rx's io threads and are posted to the main looper.
        var texts = emptyList<String>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            val list = activity.window.decorView.findViewById<View>(com.melrerex.androidapp.R.id.recyclerView)
            texts = activity.window.decorView.texts()
            if (list != null && texts.any { it.contains("1200 Maple Street") }) break
            Thread.sleep(100)
        }
        assertTrue("shown: $texts", texts.any { it.contains("1200 Maple Street") })
    }

    private fun View.texts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }
}
