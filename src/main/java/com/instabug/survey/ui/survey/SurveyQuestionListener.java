/*
 * Callbacks for reporting that a question was completed, skipped, shown or changed.
 */
package com.instabug.survey.ui.survey;

import com.instabug.survey.models.b;

public interface SurveyQuestionListener {

    void onQuestionCompleted(b question);

    void onQuestionSkipped(b question);

    void onQuestionShown(b question);

    void onQuestionChanged(b question);
}
