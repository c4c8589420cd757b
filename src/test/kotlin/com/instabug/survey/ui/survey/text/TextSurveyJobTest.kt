/*
 * Opens TextQuestionFragment for a parsed one-question text survey over the launched app screen,
 * types into its field, and checks that the text ends up on the question, on the fragment's answer
 * and in one completed callback. The question's title is looked up first so the fragment is known
 * to have bound it, and the main looper is advanced before typing so the field's listener is in
 * place.
 */
package com.instabug.survey.ui.survey.text

import android.os.Looper
import android.widget.EditText
import com.instabug.survey.models.Survey
import com.instabug.survey.models.b
import com.instabug.survey.ui.survey.SurveyQuestionListener
import com.melrerex.ProcessStartRunner
import com.melrerex.ui.dashboard.FromTheStart
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A survey's free-text question opens over the launcher's screen and records what the user types as its answer. */
@RunWith(ProcessStartRunner::class)
class TextSurveyJobTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    @Test
    fun theTypedAnswerIsRecordedOnTheQuestion() {
        val activity = FromTheStart.launch()
        // The survey as the SDK's server sends it: one text question (type 0).
        val survey = Survey().apply {
            fromJson("""{"id":7,"type":0,"title":"Your feedback","questions":[{"id":1,"type":0,"title":"What should we add to the app?"}]}""")
        }
        val question = survey.questions[0]
        // Collects each question reported complete; the test expects exactly one call, with the
        // same question object the survey holds.
        val completed = mutableListOf<b>()
        val screen = TextQuestionFragment.newInstance(false, question, object : SurveyQuestionListener {
            override fun onQuestionCompleted(question: b) { completed += question }
            override fun onQuestionSkipped(question: b) {}
            override fun onQuestionShown(question: b) {}
            override fun onQuestionChanged(question: b) {}
        })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        assertNotNull(FromTheStart.viewWithText(screen.requireView(), "What should we add to the app?"))

        // The screen listens to the field 200 ms after it binds the question.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // The text is set directly, with no key events, and the field's listener still records it.
        FromTheStart.views(screen.requireView()).filterIsInstance<EditText>().single().setText("Open houses on the map")

        // The survey's first question is read afresh and must hold the typed text, so the answer
        // is written onto that object.
        assertEquals("Open houses on the map", survey.questions[0].a())
        assertEquals(listOf(question), completed)
        // The fragment's answer gives back the same text the question holds.
        assertEquals("Open houses on the map", screen.answer)
    }
}
