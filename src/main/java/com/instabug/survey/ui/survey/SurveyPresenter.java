/*
 * Connects a SurveyView to one Survey. loadSurvey passes the stored survey to the view, and
 * dismissView asks the view to close. hasAnswer checks whether a question holds a non-empty a()
 * value. Each view call is skipped when the view reference or its target is null.
 */
package com.instabug.survey.ui.survey;

import android.text.TextUtils;

import com.instabug.library.core.ui.BasePresenter;
import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.survey.models.Survey;

public class SurveyPresenter extends BasePresenter<SurveyView> {
    private Survey survey;

    public SurveyPresenter(SurveyView surveyView, Survey survey) {
        super(surveyView);
        this.survey = survey;
    }

    public boolean isRatingSurvey(Survey survey) {
        return survey.getType() == 2;
    }

    /**
     * For a rating survey the given position is ignored: position 1 is checked when app store
     * rating is enabled, else position 2. So a three-question rating survey with rating disabled
     * reads index 2. A position at or past the list size yields false, and so does an exception
     * while reading, which is also reported as non-fatal.
     */
    public boolean hasAnswer(Survey survey, int questionPosition) {
        if (isRatingSurvey(survey)) {
            if (survey.isAppStoreRatingEnabled()) {
                questionPosition = 1;
            } else {
                questionPosition = 2;
            }
        }

        if (questionPosition < survey.getQuestions().size()) {
            try {
                return !TextUtils.isEmpty(survey.getQuestions().get(questionPosition).a());
            } catch (Exception exception) {
                IBGDiagnostics.reportNonFatal(exception, "Error while getting question from survey questions list");
                return false;
            }
        }

        return false;
    }

    public void dismissView() {
        if (view != null) {
            SurveyView surveyView = view.get();
            if (surveyView != null) {
                surveyView.onDismiss();
            }
        }
    }

    public void loadSurvey() {
        if (view != null && view.get() != null) {
            SurveyView surveyView = view.get();
            if (surveyView != null) {
                surveyView.showSurvey(survey);
            }
        }
    }


}
