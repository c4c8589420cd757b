/*
 * Checks that Report under Help and feedback starts the bug reporting SDK's report screen, and
 * that this screen opens on the feedback form. Started activities are not run here, so the test
 * finds the SDK's intent among the started intents, checks that the manifest registers its target,
 * and then builds that screen by hand from the same intent.
 */
package com.melrerex.ui.helpandfeedback

import android.content.Intent
import com.instabug.bug.view.reporting.ReportingContainerActivity
import com.melrerex.ProcessStartRunner
import com.melrerex.ui.dashboard.FromTheStart
import com.melrerex.ui.dashboard.FromTheStart.idle
import com.melrerex.ui.dashboard.FromTheStart.shown
import com.melrerex.ui.dashboard.account.AccountSteps
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Help and feedback's Report, from the launcher: the bug reporting SDK opens its report screen on the feedback form. */
@RunWith(ProcessStartRunner::class)
class FeedbackReportJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun `Report opens the SDK's feedback form`() {
        // The shadow application records the activities the app starts, so the report intent is
        // found whichever of the app's components started it.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        FromTheStart.signIn()
        val activity = FromTheStart.launch()
        AccountSteps.tapAccountRow(activity, "Help and feedback")
        idle { activity.shown<HelpAndFeedbackFragment>()?.isResumed == true }

        FromTheStart.tap("Report")

        var report: Intent? = null
        idle {
            // report ?: keeps an intent already found; otherwise generateSequence reads started
            // intents until one targets the SDK screen, or ends when nextStartedActivity returns
            // null.
            report = report ?: generateSequence { app.nextStartedActivity }
                .firstOrNull { it.component?.className == ReportingContainerActivity::class.java.name }
            report != null
        }
        // a device starts only a screen the manifest registers
        assertNotNull(RuntimeEnvironment.getApplication().packageManager.resolveActivity(report!!, 0))
        // Robolectric does not launch started intents, so the screen is built from the captured
        // intent and brought to resumed by setup.
        val screen = Robolectric.buildActivity(ReportingContainerActivity::class.java, report).setup().get()
        idle { "Suggest an improvement" in FromTheStart.texts(screen.window.decorView) }
    }
}
