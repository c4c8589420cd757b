/*
 * Screen contract: display a given Survey, handle a dismiss request, clear state and expose its
 * context.
 */
package com.instabug.survey.ui.survey;

import com.instabug.library.core.ui.BaseView;
import com.instabug.survey.models.Survey;

public interface SurveyView extends BaseView {

    @Override
    void clearViewState();

    void showSurvey(Survey survey);

    void onDismiss();

    @Override
    Object getViewContext();
}
