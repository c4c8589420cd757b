/*
 * Contract for a survey popup view: show each stage of a survey, show the two rating dialogs and
 * hide a survey. It also restates the view context and finishing methods already declared by
 * BaseView.
 */
package com.instabug.survey.ui.popup;

import com.instabug.library.core.ui.BaseView;
import com.instabug.survey.models.Survey;

public interface SurveyPopupView extends BaseView {
    void showSurveyPrompt(Survey survey);

    void showSurveyNotice(Survey survey);

    void showSurveyQuestion(Survey survey);

    void showSurveyEnd(Survey survey);

    void showSurveyThanks(Survey survey);

    void showStoreRatingDialog(String promptQuestion, String question, String positiveAnswer, String negativeAnswer);

    void showFeedbackDialog(String promptQuestion, String question, String positiveAnswer, String negativeAnswer);

    void hideSurvey(Survey survey);

    @Override
    Object getViewContext();

    @Override
    void finishView();
}
