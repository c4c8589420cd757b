/*
 * Shows the first question of a survey as a star rating inside the survey activity. newInstance
 * stores both the survey and its first question in the arguments; the inherited onCreate reads the
 * question and this onCreate adds the survey. onInitViews then shows the header and footer and
 * adjusts the bar. Each rating change is written as an integer string into the survey's first
 * question before updateSurvey is called.
 */
package com.instabug.survey.ui.survey.starrating.partial;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.instabug.library.util.SaveSearchState;
import com.instabug.survey.models.Question;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.custom.RatingAbstractView;
import com.instabug.survey.ui.survey.starrating.StarRatingFragment;

public class PartialStarRatingFragment extends StarRatingFragment {

    public static PartialStarRatingFragment newInstance(Survey survey) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("survey", survey);
        // The survey must hold at least one question, or get(0) throws.
        bundle.putSerializable("question", survey.getQuestions().get(0));

        PartialStarRatingFragment partialStarRatingFragment = new PartialStarRatingFragment();
        partialStarRatingFragment.setArguments(bundle);
        return partialStarRatingFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            survey = (Survey) getArguments().getSerializable("survey");
        }
    }

    @Override
    protected void onInitViews(View view, Bundle savedInstanceState) {
        super.onInitViews(view, savedInstanceState);
        // Without an attached activity nothing below runs, since the cast to SurveyActivity needs
        // one.
        if (getActivity() == null) return;

        ((SurveyActivity) getActivity()).setHeaderVisible(true);
        if (contentView == null || footerView == null) return;

        footerView.setVisibility(View.VISIBLE);
        if (ratingView != null) {
            setFocusTarget(ratingView.getId());
        }

        if (SaveSearchState.isInLandscape(getActivity())) {
            if (ratingView == null)
                return;
            RelativeLayout.LayoutParams ratingViewParams = (RelativeLayout.LayoutParams) ratingView.getLayoutParams();
            // In landscape the bar gets top and bottom margins of 8; setMargins takes pixels, not
            // dp.
            ratingViewParams.setMargins(0, 8, 0, 8);
            ratingView.setLayoutParams(ratingViewParams);
            ratingView.requestLayout();
        }
    }

    @Override
    public void onRatingBarChange(RatingAbstractView ratingView, float rating, boolean fromUser) {
        if (this.ratingView == null
                || survey == null ||
                survey.getQuestions() == null || survey.getQuestions().size() == 0)
            return;

        this.ratingView.setRating(rating, false);
        Question question = survey.getQuestions().get(0);
        // Truncates the rating, so 4.0 is saved as "4" and 2.5 as "2".
        question.setAnswer(String.valueOf((int) rating));
        updateSurvey(survey, false);
    }


}
