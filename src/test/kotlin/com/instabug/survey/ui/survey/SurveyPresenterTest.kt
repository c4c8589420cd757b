/*
 * Drives SurveyPresenter with a view that records what it is asked to show: loadSurvey passes the
 * survey to showSurvey, and hasAnswer decides whether a survey counts as answered at a given
 * question position. Test surveys are built from a type code and one value, possibly null, per
 * question.
 */
package com.instabug.survey.ui.survey

import com.instabug.survey.models.Survey
import com.instabug.survey.models.b as Question
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SurveyPresenterTest {

    /**
     * Keeps every survey passed to showSurvey; the other callbacks do nothing.
     */
    private class ShownSurveys : SurveyView {
        val shown = mutableListOf<Survey>()
        override fun clearViewState() {}
        override fun finishView() {}
        override fun finishActivity() {}
        override fun getViewContext(): Any? = null
        override fun showSurvey(survey: Survey) { shown += survey }
        override fun onDismiss() {}
    }

    private fun survey(type: Int, vararg answers: String?) = Survey().apply {
        this.type = type
        questions = ArrayList(answers.map { answer -> Question().apply { a(answer) } })
    }

    @Test
    fun theSurveyIsShownAndARatingSurveyIsCheckedOnItsFeedbackQuestion() {
        val view = ShownSurveys()
        val rating = survey(2, "4", null, "Slow search")
        val presenter = SurveyPresenter(view, rating)

        presenter.loadSurvey()
        assertEquals(listOf(rating), view.shown)

        // A rating survey without store rating reads question 2, whatever position is asked.
        assertTrue(presenter.hasAnswer(rating, 1))
        // Here the third answer is an empty string, so the check fails even at position 0, where
        // "4" is present.
        assertFalse(presenter.hasAnswer(survey(2, "4", "ok", ""), 0))
        // Other surveys read the asked position; one past the list is no answer.
        assertTrue(presenter.hasAnswer(survey(0, "Yes"), 0))
        assertFalse(presenter.hasAnswer(survey(0, "Yes"), 1))
    }
}
