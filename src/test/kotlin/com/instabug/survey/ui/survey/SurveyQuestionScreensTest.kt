/*
 * Shows the choice and star rating question fragments over the launched app screen and checks how
 * each writes its question's answer and reports to a SurveyQuestionListener. Questions are parsed
 * from survey JSON, and the listener appends one word per callback to changed, so each test checks
 * the exact sequence of calls.
 */
package com.instabug.survey.ui.survey

import androidx.fragment.app.Fragment
import com.instabug.survey.models.Survey
import com.instabug.survey.models.b
import com.instabug.survey.ui.custom.RatingAbstractView
import com.instabug.survey.ui.survey.mcq.McqSurveyFragment
import com.instabug.survey.ui.survey.starrating.StarRatingQuestionFragment
import com.melrerex.ProcessStartRunner
import com.melrerex.ui.dashboard.FromTheStart
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** The choice and rating questions of a survey: what each keeps as the answer. */
@RunWith(ProcessStartRunner::class)
class SurveyQuestionScreensTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = FromTheStart.startApiStandIn()
        @AfterClass @JvmStatic fun stop() = FromTheStart.stopApiStandIn()
    }

    /**
     * JUnit makes a new instance per test, so each test starts with an empty list.
     */
    private val changed = mutableListOf<String>()
    private val listener = object : SurveyQuestionListener {
        override fun onQuestionCompleted(question: b) { changed += "completed" }
        override fun onQuestionSkipped(question: b) { changed += "skipped" }
        override fun onQuestionShown(question: b) { changed += "shown" }
        override fun onQuestionChanged(question: b) { changed += "changed" }
    }

    /**
     * Wraps one question's JSON in a type-0 survey and returns its parsed first question.
     */
    private fun question(json: String): b = Survey().apply { fromJson("""{"id":9,"type":0,"questions":[$json]}""") }.questions[0]

    private fun show(screen: Fragment) {
        // commitNow adds the fragment at once, before the test reads its view.
        FromTheStart.launch().supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        FromTheStart.idle()
    }

    @Test
    fun aChoiceKeepsTheStoredAnswerUntilAnotherOptionIsTapped() {
        val question = question("""{"id":2,"type":1,"title":"Which tab do you use most?","options":["Search","Favorites","Alerts"],"answer":"Favorites"}""")
        val screen = McqSurveyFragment.newInstance(false, question, listener)
        show(screen)
        // The options are waited for before tapping; the tap stores "Alerts" and fires one changed
        // call and no completed.
        assertEquals("Favorites", screen.answer)

        FromTheStart.idle { FromTheStart.viewWithText(screen.requireView(), "Alerts") != null }
        FromTheStart.tap(FromTheStart.viewWithText(screen.requireView(), "Alerts")!!)
        assertEquals("Alerts", question.a())
        assertEquals(listOf("changed"), changed)
    }

    @Test
    fun aRatingBelowOneStarIsNoAnswer() {
        val question = question("""{"id":3,"type":2,"title":"How do you rate the app?"}""")
        val screen = StarRatingQuestionFragment.newInstance(false, question, listener)
        show(screen)
        val stars = FromTheStart.views(screen.requireView()).filterIsInstance<RatingAbstractView>().single()

        // Four stars store "4"; zero stars clear the answer to null, and each rating fires one
        // changed call.
        stars.a(4f, true)
        assertEquals("4", question.a())
        stars.a(0f, true)
        assertNull(question.a())
        assertEquals(listOf("changed", "changed"), changed)
    }
}
