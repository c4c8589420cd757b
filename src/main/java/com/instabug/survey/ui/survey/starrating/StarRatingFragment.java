package com.instabug.survey.ui.survey.starrating;

/**
 * The star-rating question screen that StarRatingQuestionFragment.newInstance returns; all
 * behavior comes from StarRatingQuestionFragment.
 */
public class StarRatingFragment extends StarRatingQuestionFragment {

}
