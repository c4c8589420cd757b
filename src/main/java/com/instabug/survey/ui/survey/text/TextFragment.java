package com.instabug.survey.ui.survey.text;

/**
 * The free-text question screen that TextQuestionFragment.newInstance returns; all behavior comes
 * from TextQuestionFragment.
 */
public class TextFragment extends TextQuestionFragment {

}
