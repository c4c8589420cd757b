package com.instabug.survey.ui.survey.welcomepage

import android.widget.FrameLayout
import com.instabug.survey.R
import com.instabug.survey.models.Survey
import com.melrerex.ProcessStartRunner
import com.melrerex.ui.dashboard.FromTheStart
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** A survey's welcome page opens over the launcher's screen, and its button takes the user to the survey's first question. */
@RunWith(ProcessStartRunner::class)
class WelcomeSurveyJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun theWelcomePageLeadsToTheFirstQuestion() {
        val activity = FromTheStart.launch()
        // The survey as the SDK's server sends it: one text question (type 0).
        val survey = Survey().apply {
            fromJson("""{"id":8,"type":0,"title":"Your feedback","questions":[{"id":1,"type":0,"title":"What should we add to the app?"}]}""")
        }
        // The survey's frame, as the SDK's survey screen holds its pages.
        val frame = FrameLayout(activity).apply { id = R.id.instabug_fragment_container }
        activity.addContentView(frame, FrameLayout.LayoutParams(-1, -1))
        val welcome = BaseWelcomeFragment.newInstance(survey)
        activity.supportFragmentManager.beginTransaction().add(R.id.instabug_fragment_container, welcome).commitNow()

        assertTrue(welcome is WelcomeDialogFragment)
        assertNotNull(FromTheStart.viewWithText(frame, "We’d love to hear from you"))
        FromTheStart.viewWithText(frame, "Let's Go")!!.performClick()
        FromTheStart.idle { FromTheStart.viewWithText(frame, "What should we add to the app?") != null }

        assertEquals(null, FromTheStart.viewWithText(frame, "Let's Go"))
        assertNotNull(FromTheStart.viewWithText(frame, "What should we add to the app?"))
    }
}
