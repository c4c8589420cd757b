/*
 * Shows a survey question above a text box and records what the user types into the question.
 * onInitViews finds both views and sizes the box, and onViewCreated binds the question. A delayed
 * task then attaches this fragment as the box's text watcher, so every later edit is copied into
 * the question and reported to the listener. onDestroyView detaches the watcher and cancels that
 * task, and onDestroy drops the listener.
 */
package com.instabug.survey.ui.survey.text;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.instabug.survey.R;
import com.instabug.survey.models.b;
import com.instabug.survey.ui.survey.BaseSurveyFragment;
import com.instabug.survey.ui.survey.SurveyQuestionListener;
import com.instabug.survey.utils.KeyboardUtils;

public abstract class TextQuestionFragment extends BaseSurveyFragment implements TextWatcher {
    /**
     * Pending task that attaches the text watcher; it is kept so onDestroyView can cancel it if it
     * has not run yet.
     */
    private Runnable addWatcherTask;
    protected EditText editText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        if (getArguments() != null) {
            question = (b) getArguments().getSerializable("question");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setFocusableInTouchMode(true);
        if (question != null) {
            bindQuestion(question);
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the listener stops afterTextChanged from reporting to it once the fragment is
        // gone.
        listener = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (editText != null) {
            // Detaching the watcher and the pending task keeps edits and delayed callbacks from
            // reaching this fragment after its view is destroyed.
            editText.removeTextChangedListener(this);
            if (addWatcherTask != null) {
                editText.removeCallbacks(addWatcherTask);
                addWatcherTask = null;
                editText = null;
            }
        }
    }

    protected String formatAnswer(String answer) {
        return answer;
    }

    private void restoreAnswer(b question) {
        if (question.a() != null && !question.a().isEmpty()) {
            if (editText != null) {
                editText.setText(question.a());
            }
        }
    }

    public void bindQuestion(b question) {
        // Local copies let the task posted below act on this exact box even if the field is later
        // set to null.
        final EditText editText = this.editText;
        TextView textView = questionView;
        if (textView == null || editText == null)
            return;

        String formattedQuestionString = null;
        if (question.e() != null) {
            formattedQuestionString = formatAnswer(question.e());
        }
        if (formattedQuestionString != null) {
            textView.setText(formattedQuestionString);
            // Links the question text to the box for accessibility services.
            ViewCompat.setLabelFor(textView, editText.getId());
        }

        editText.setHint(getStringById(R.string.instabug_str_hint_enter_your_answer));

        addWatcherTask = new Runnable() {
            @Override
            public void run() {
                editText.addTextChangedListener(TextQuestionFragment.this);
            }
        };
        // The watcher is attached 200 ms later while restoreAnswer runs right away, so restoring a
        // saved value does not fire afterTextChanged and report it as a new completion.
        editText.postDelayed(addWatcherTask, 200);

        restoreAnswer(question);
    }

    @Override
    protected void onInitViews(View view, Bundle savedInstanceState) {
        super.onInitViews(view, savedInstanceState);
        questionView = view.findViewById(R.id.instabug_text_view_question);
        editText = view.findViewById(R.id.instabug_edit_text_answer);
        if (editText != null) {
            // The height comes from a dimension resource, while the bottom margin of 10 is in
            // pixels.
            editText.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.question_answer_text_height);
            RelativeLayout.LayoutParams editTextLayoutParams = (RelativeLayout.LayoutParams) editText.getLayoutParams();
            editTextLayoutParams.bottomMargin = 10;
            setupEditText();
        }

    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (question == null)
            return;
        // Each edit passes the whole current text, not just the change, to the question, and the
        // listener is told on every keystroke.
        question.a(editable.toString());
        if (listener != null) {
            listener.onQuestionCompleted(question);
        }
    }

    @Override
    public String getAnswer() {
        // Whitespace-only text counts as no answer and yields null; other text is returned
        // untrimmed, so " hi " stays " hi ".
        if (editText == null || editText.getText().toString().trim().equals(""))
            return null;
        return editText.getText().toString();
    }

    public void showKeyboard() {
        if (getActivity() != null && editText != null) {
            editText.requestFocus();
            KeyboardUtils.showKeyboard(getActivity(), editText);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.instabug_dialog_text_survey;
    }

    public static TextQuestionFragment newInstance(boolean shouldChangeHeight, b question, SurveyQuestionListener listener) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("question", question);
        bundle.putBoolean("should_change_container_height", shouldChangeHeight);
        // Always builds the concrete TextFragment and returns it as this base type.
        TextQuestionFragment textQuestionFragment = new TextFragment();
        textQuestionFragment.setArguments(bundle);
        textQuestionFragment.setListener(listener);
        return textQuestionFragment;
    }
}
