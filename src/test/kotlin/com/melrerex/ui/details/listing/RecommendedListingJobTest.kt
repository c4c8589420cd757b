/*
 * Checks that a recommended listing's details show the day the agent recommended it. The test
 * first has the server record a recommendation, signs in and launches the dashboard from the
 * launcher with the recommended-listings deep link extra. It then taps the listing's row and reads
 * the recommendation's entrydate back from the server. Finally it waits for the "Recommended by"
 * label and checks that the label carries that day.
 */
package com.melrerex.ui.details.listing

import android.content.Intent
import com.google.gson.JsonParser
import com.melrerex.API.models.HarDeepLink
import com.melrerex.ProcessStartRunner
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.FromTheStart.shown
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/** A listing the customer's agent recommended: its details say when the agent recommended it. */
@RunWith(ProcessStartRunner::class)
class RecommendedListingJobTest {

    /**
     * The server is started once before the class's tests and stopped after all of them.
     */
    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun `a recommended listing's details show the day it was recommended`() {
        // This runs before signIn and launch, so the recommendation already exists when the
        // recommended list loads.
        FromTheStart.send("POST", "/recommend/5001", 5002, "{\"id\":[1]}") // ana recommends 1200 Maple Street to demo
        FromTheStart.signIn("demo", "demo")
        // A launcher intent carrying EXTRA_DEEP_LINK set to RecommendedListings, rather than a
        // details link, so the listing is reached through the recommended list.
        val activity = FromTheStart.launch(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), DashboardActivity::class.java.name)
            .putExtra(DashboardActivity.EXTRA_DEEP_LINK, HarDeepLink.RecommendedListings))
        DetailsSteps.tapRow(activity, "1200 Maple Street")

        // the recommendation's label: "Recommended by ... {day} {agent}", the day the agent recommended it
        val kept = JsonParser.parseString(FromTheStart.server("GET", "/recommend")).asJsonObject.getAsJsonArray("listings")[0]
            .asJsonObject.getAsJsonObject("recommend_status")["entrydate"].asString
        // The stored value in the server's "yyyy-MM-dd HH:mm:ss" form is rewritten as a short
        // month and an unpadded day, and Locale.US keeps the month abbreviation in English
        // whatever the device locale.
        val day = LocalDateTime.parse(kept, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).format(DateTimeFormatter.ofPattern("MMM d", Locale.US))
        // The == true makes a missing fragment or view count as not ready, and the label must both
        // start with "Recommended by" and name the agent.
        FromTheStart.idle { activity.shown<GeneralFragment>()?.view?.let { v -> FromTheStart.texts(v).any { "Ana Reyes" in it && it.startsWith("Recommended by") } } == true }
        val label = FromTheStart.texts(activity.shown<GeneralFragment>()!!.requireView()).first { it.startsWith("Recommended by") }
        // The label is the failure message, so a failed run shows the text actually shown.
        assertTrue(label, day in label && "N/A" !in label)
    }
}
