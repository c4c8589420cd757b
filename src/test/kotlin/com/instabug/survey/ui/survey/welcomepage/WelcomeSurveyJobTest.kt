package com.instabug.survey.ui.survey.welcomepage

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import com.instabug.survey.R
import com.instabug.survey.models.Survey
import com.instabug.survey.ui.SurveyActivity
import com.instabug.survey.ui.survey.thankspage.ThanksPageFragment
import com.melrerex.ProcessStartRunner
import com.melrerex.ui.dashboard.FromTheStart
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** A survey's welcome page opens over the launcher's screen and its button takes the user to the survey's first question; its thanks page thanks the user. */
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
        FromTheStart.tap("Let's Go")
        FromTheStart.idle { FromTheStart.viewWithText(frame, "What should we add to the app?") != null }

        assertEquals(null, FromTheStart.viewWithText(frame, "Let's Go"))
        assertNotNull(FromTheStart.viewWithText(frame, "What should we add to the app?"))
    }

    @Test
    fun theThanksPageThanksTheUser() {
        FromTheStart.launch()
        val survey = Survey().apply {
            fromJson("""{"id":9,"type":0,"title":"Your feedback","questions":[{"id":1,"type":0,"title":"What should we add to the app?","answer":"Open houses"}],"thanks_list":[{"title":"Thanks for the idea","message":"We read every answer"}]}""")
        }
        // The SDK's survey screen over the launcher, as the SDK starts it with the survey; its pages live in its frame.
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(SurveyActivity::class.java, Intent(app, SurveyActivity::class.java).putExtra("survey", survey)).setup()
        try {
            FromTheStart.idle()
            // The survey travels under the key the SDK's thanks page reads it from.
            val thanks = ThanksPageFragment().apply { arguments = Bundle().apply { putSerializable("key_survey", survey) } }
            screen.get().supportFragmentManager.beginTransaction().replace(R.id.instabug_fragment_container, thanks).commitNow()

            // The survey's own thank-you texts (the page fades them in).
            val texts = FromTheStart.views(thanks.requireView()).mapNotNull { (it as? TextView)?.text?.toString() }
            assertTrue("$texts", "Thanks for the idea" in texts)
            assertTrue("$texts", "We read every answer" in texts)
        } finally {
            screen.pause().stop().destroy()
        }
    }
}
