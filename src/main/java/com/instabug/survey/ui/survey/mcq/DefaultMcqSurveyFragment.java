package com.instabug.survey.ui.survey.mcq;

/**
 * The multiple-choice question screen that McqSurveyFragment.newInstance returns; all behavior
 * comes from McqSurveyFragment.
 */
public class DefaultMcqSurveyFragment extends McqSurveyFragment {

}
