/*
 * Runs the claim profile flow as a signed-in member, starting from an explicit VIEW intent that
 * carries the internal Find a Pro link and names DashboardActivity. The test opens the claim form
 * from the agents tab's secondary button, then submits two licenses in turn through the same input
 * field. The first must be refused with a toast and must leave no web view open. The second must
 * open a WebViewFragment whose URL carries the license as its trec query parameter. The refusal
 * comes first, so the check that no web view exists cannot be confused by the second submission.
 */
package com.melrerex.ui.findapro

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.melrerex.ProcessStartRunner
import com.melrerex.androidapp.R
import com.melrerex.ui.dashboard.DashboardActivity
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.findapro.claimprofile.ClaimProfileFragment
import com.melrerex.ui.web_view.WebViewFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Job 11, claim profile: from Find a Pro's agents tab, an agent's TREC license opens the claim form; an unknown one is refused. */
@RunWith(ProcessStartRunner::class)
class ClaimProfileJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun `a license of the data set's agents opens the claim form and an unknown one is refused`() {
        // the claim card shows to a member
        FromTheStart.signIn("ana", "agent")
        // setClassName aims the intent straight at DashboardActivity, so the link is handled there
        // without resolving it against other apps.
        val activity = FromTheStart.launch(
            Intent(Intent.ACTION_VIEW, Uri.parse("har-internal://find_a_pro"))
                .setClassName(RuntimeEnvironment.getApplication(), DashboardActivity::class.java.name),
        )
        // Waits for the agents tab to resume, since its view must exist before the button can be
        // found inside it.
        FromTheStart.idle { FromTheStart.shown(activity).any { it is AgentsTabFragment && it.isResumed } }
        FromTheStart.tap(FromTheStart.shown(activity).first { it is AgentsTabFragment }.requireView().findViewById<View>(R.id.secondaryButton))
        FromTheStart.idle { FromTheStart.shown(activity).any { it is ClaimProfileFragment && it.isResumed } }
        val claim = FromTheStart.shown(activity).first { it is ClaimProfileFragment }.requireView()

        FromTheStart.type(claim.findViewById<EditText>(R.id.inputField), "0609999")
        FromTheStart.tap(claim.findViewById<View>(R.id.secondaryButton))
        // Waits for any toast before comparing its text, so the assertion does not run before the
        // refusal arrives.
        FromTheStart.idle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("No agent holds TREC license 0609999", ShadowToast.getTextOfLatestToast())
        // No web view means the refused license did not go on to the claim page.
        assertFalse(FromTheStart.shown(activity).any { it is WebViewFragment })

        // Typing into the same field replaces the refused license, so the second submission sends
        // only the new one.
        FromTheStart.type(claim.findViewById<EditText>(R.id.inputField), "0601001")
        FromTheStart.tap(claim.findViewById<View>(R.id.secondaryButton))
        FromTheStart.idle { FromTheStart.shown(activity).any { it is WebViewFragment && it.isResumed } }
        // The license is checked in the URL argument the web view was given, not on any loaded
        // page.
        assertEquals("0601001", Uri.parse(FromTheStart.shown(activity).first { it is WebViewFragment }.requireArguments().getString("URL")).getQueryParameter("trec"))
    }
}
