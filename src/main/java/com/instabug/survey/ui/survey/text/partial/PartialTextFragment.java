/*
 * Shows a survey text question inside the survey activity, with an answer box that cannot take
 * focus. The factories put the survey and either its first question or a given one in the
 * arguments, and onCreate reads the survey back. onInitViews shows the header and footer and
 * routes taps on the box and on the content area to onClick. There a tap on the box calls
 * updateSurvey(survey, true), and other taps go to the parent.
 */
package com.instabug.survey.ui.survey.text.partial;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.instabug.survey.R;
import com.instabug.survey.models.Question;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.survey.text.TextFragment;

public class PartialTextFragment extends TextFragment {

    public static PartialTextFragment newInstance(Survey survey) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("survey", survey);
        // Requires a survey with at least one question, or get(0) throws.
        bundle.putSerializable("question", survey.getQuestions().get(0));

        PartialTextFragment partialTextFragment = new PartialTextFragment();
        partialTextFragment.setArguments(bundle);
        return partialTextFragment;
    }

    public static PartialTextFragment newInstanceWithQuestion(Survey survey, Question question) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("survey", survey);
        bundle.putSerializable("question", question);

        PartialTextFragment partialTextFragment = new PartialTextFragment();
        partialTextFragment.setArguments(bundle);
        return partialTextFragment;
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
        if (getActivity() != null && getActivity() instanceof SurveyActivity) {
            ((SurveyActivity) getActivity()).setHeaderVisible(true);
        }
        EditText answerEditText = this.editText;

        if (contentView == null || answerEditText == null)
            return;

        // Without focus the box does not open the keyboard on a tap, so the tap reaches onClick
        // instead.
        answerEditText.setFocusable(false);
        contentView.setOnClickListener(this);
        answerEditText.setOnClickListener(this);
        setFocusTarget(answerEditText.getId());
        if (footerView != null) {
            footerView.setVisibility(View.VISIBLE);
        }

        // A single-question survey is passed to updateSurvey as soon as the views are set up,
        // without waiting for a tap.
        if (survey != null && survey.isSingleQuestion()) {
            updateSurvey(survey, true);
        }
    }

    @Override
    public void onClick(View view) {
        if (survey == null) {
            return;
        }

        if (view.getId() == R.id.instabug_edit_text_answer) {
            updateSurvey(survey, true);
        } else {
            super.onClick(view);
        }
    }

}
