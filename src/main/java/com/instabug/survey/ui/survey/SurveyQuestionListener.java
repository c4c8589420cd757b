package com.instabug.survey.ui.survey;

import com.instabug.survey.models.Question;

/**
 * Callbacks a question fragment sends to its host about one question.
 */
public interface SurveyQuestionListener {

    void onQuestionCompleted(Question question);

    void onQuestionSkipped(Question question);

    void onQuestionShown(Question question);

    void onQuestionChanged(Question question);
}
