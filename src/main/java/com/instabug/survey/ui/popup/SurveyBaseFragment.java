/*
 * Common base for popup fragments. Partial surveys open as a PartialTextFragment for the given
 * question through SurveyDisplayHelper, while each subclass decides how the feedback and
 * store-rating dialogs look.
 */
package com.instabug.survey.ui.popup;

import com.instabug.survey.models.Question;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyDisplayHelper;
import com.instabug.survey.ui.survey.text.partial.PartialTextFragment;

public abstract class SurveyBaseFragment extends SurveyPopupFragment {

    @Override
    protected void showPartialSurvey(Survey survey, Question question) {
        SurveyDisplayHelper.show(getFragmentManager(), PartialTextFragment.newInstanceWithQuestion(survey, question), 0, 0);
    }

    @Override
    public abstract void showFeedbackDialog(String promptQuestion, String question, String positiveText, String negativeText);

    @Override
    public abstract void showStoreRatingDialog(String promptQuestion, String question, String positiveText, String negativeText);

}
