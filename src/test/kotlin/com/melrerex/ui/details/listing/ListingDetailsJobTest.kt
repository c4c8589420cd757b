package com.melrerex.ui.details.listing

import android.content.Intent
import android.net.Uri
import com.melrerex.ProcessStartRunner
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.dashboard.FromTheStart
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** Job 7: a listing opens from a deep link at the launcher and shows its sections (its agent's card, its broker's row). */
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

        FromTheStart.idle { FromTheStart.texts(activity).containsAll(listOf("Ana Reyes", "Bayou City Realty")) }
    }
}
