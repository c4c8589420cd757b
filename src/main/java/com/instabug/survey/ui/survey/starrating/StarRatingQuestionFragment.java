/*
 * Shows a survey question with a rating bar and keeps the question's stored value in step with the
 * bar. onCreate reads the question from the arguments that newInstance filled. onInitViews finds
 * the bar and registers this fragment as its listener, and onViewCreated then binds the question
 * so a saved value can be put back on the bar. Changes on the bar flow through a into the question
 * and then out to the listener.
 */
package com.instabug.survey.ui.survey.starrating;

import android.os.Bundle;
import android.view.View;

import com.instabug.survey.R;
import com.instabug.survey.models.b;
import com.instabug.survey.ui.custom.RatingAbstractView;
import com.instabug.survey.ui.survey.BaseSurveyFragment;
import com.instabug.survey.ui.survey.SurveyQuestionListener;

public abstract class StarRatingQuestionFragment extends BaseSurveyFragment implements RatingAbstractView.b {
    protected RatingAbstractView ratingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the same instance across configuration changes, so the question field read below
        // survives a rotation.
        setRetainInstance(true);
        if (getArguments() != null) {
            question = (b) getArguments().getSerializable("question");
        }
    }

    @Override
    protected void onInitViews(View view, Bundle savedInstanceState) {
        super.onInitViews(view, savedInstanceState);
        ratingView = view.findViewById(R.id.ib_ratingbar);
        if (ratingView != null) {
            ratingView.setOnRatingBarChangeListener(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindQuestion(question);
    }

    protected void bindQuestion(b question) {
        // Binding is skipped entirely when the view, the question or its e() value is missing, so
        // no saved value is restored in that case either.
        if (questionView != null && question != null && question.e() != null) {
            String formattedQuestionString = formatAnswer(question.e());
            questionView.setText(formattedQuestionString);
            restoreAnswer(question);
        }
    }

    /**
     * Hook for subclasses; returning the input unchanged shows the value exactly as given.
     */
    protected String formatAnswer(String answer) {
        return answer;
    }

    @Override
    public void a(RatingAbstractView ratingView, float rating, boolean fromUser) {
        if (question == null) return;
        // Ratings below 1 are stored as null and others are truncated, so 3.7 stores "3" and 0.5
        // stores null.
        question.a(
                    rating >= 1 ? (int) rating + "" : null
            );
        if (listener != null) {
            listener.onQuestionChanged(question);
        }
    }

    private void restoreAnswer(b question) {
        if (question.a() != null && !question.a().isEmpty()) {
            if (ratingView != null) {
                ratingView.a(Float.parseFloat(question.a()), false);
            }
        }
    }

    @Override
    public String getAnswer() {
        // Truncates the bar's current value, so 4.9 reads as "4"; the result is null only when the
        // bar was not found.
        return ratingView != null ? ((int) ratingView.getRating()) + "" : null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.instabug_star_rating_question;
    }

    public static StarRatingQuestionFragment newInstance(boolean shouldChangeHeight, b question, SurveyQuestionListener listener) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("question", question);
        bundle.putSerializable("should_change_container_height", shouldChangeHeight);

        // Always builds the concrete StarRatingFragment and returns it as this base type.
        StarRatingQuestionFragment starRatingQuestionFragment = new StarRatingFragment();
        starRatingQuestionFragment.setArguments(bundle);
        starRatingQuestionFragment.setListener(listener);
        return starRatingQuestionFragment;
    }

}
