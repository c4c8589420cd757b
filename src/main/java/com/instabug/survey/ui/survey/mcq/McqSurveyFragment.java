/*
 * Shows a multiple-choice question whose data arrives in the fragment arguments. The options
 * appear on a GridView through an McqAdapter, and each tap writes the chosen text back into the
 * question and notifies the SurveyQuestionListener. getAnswer returns the current selection or
 * shows a toast when there is none. The instance is retained across configuration changes.
 */
package com.instabug.survey.ui.survey.mcq;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.instabug.survey.R;
import com.instabug.survey.models.b;
import com.instabug.survey.ui.survey.BaseSurveyFragment;
import com.instabug.survey.ui.survey.SurveyQuestionListener;

public abstract class McqSurveyFragment extends BaseSurveyFragment implements BaseMcqAdapter.AnswerListener {
    protected GridView gridView;
    protected BaseMcqAdapter adapter;

    /**
     * Although declared to return McqSurveyFragment, it always builds a DefaultMcqSurveyFragment.
     * The listener is set on the instance, not stored in the arguments.
     */
    public static McqSurveyFragment newInstance(boolean shouldChangeHeight, b question, SurveyQuestionListener questionListener) {
        Bundle args = new Bundle();
        args.putSerializable("question", question);
        args.putBoolean("should_change_container_height", shouldChangeHeight);

        DefaultMcqSurveyFragment mcqSurveyFragment = new DefaultMcqSurveyFragment();
        mcqSurveyFragment.setArguments(args);
        mcqSurveyFragment.setListener(questionListener);
        return mcqSurveyFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.instabug_dialog_mcq_survey;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps what setListener stored, which the Bundle does not carry,
        // across activity recreation.
        setRetainInstance(true);
        Bundle arguments = getArguments();
        if (arguments != null) {
            question = (b) arguments.getSerializable("question");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setFocusableInTouchMode(true);
        if (question != null) {
            showQuestion(question);
        }
    }

    @Override
    protected void onInitViews(View view, Bundle savedInstanceState) {
        super.onInitViews(view, savedInstanceState);

        questionView = (TextView) view.findViewById(R.id.instabug_text_view_question);
        gridView = (GridView) view.findViewById(R.id.instabug_survey_mcq_grid_view);

        setupEditText();
    }

    /**
     * Returns early until the question, activity and questionView are all present. A new adapter
     * is built on each call, and selectItem then marks a() case-insensitively on top of the
     * constructor's exact match.
     */
    public void showQuestion(b question) {
        if (question == null || getActivity() == null || questionView == null) {
            return;
        }

        if (question.e() != null) {
            questionView.setText(question.e());
        }

        adapter = new McqAdapter(getActivity(), question, this);
        if (gridView != null) {
            gridView.setAdapter((McqAdapter) adapter);
        }

        adapter.selectItem(question.a());
    }


    @Override
    public String getAnswer() {
        // no answer selected: show a toast asking for one
        if (adapter != null && adapter.getSelectedItem() != null) {
            return adapter.getSelectedItem();
        } else {
            if (getContext() != null) {
                Toast.makeText(getContext(), getStringById(R.string.instabug_str_error_survey_without_answer), Toast.LENGTH_SHORT).show();
            }
            return null;
        }
    }

    /**
     * question.a(answer) stores the text before onQuestionChanged fires, so the listener reads the
     * updated question. Nothing happens while no question is loaded.
     */
    @Override
    public void onAnswerSelected(View view, String answer) {
        if (question == null) {
            return;
        }

        question.a(answer);

        if (listener != null) {
            listener.onQuestionChanged(question);
        }
    }
}
