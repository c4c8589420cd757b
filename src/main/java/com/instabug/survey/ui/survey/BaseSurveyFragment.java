package com.instabug.survey.ui.survey;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.instabug.library.Instabug;
import com.instabug.library.util.LocaleUtils;
import com.instabug.library.util.OrientationUtils;
import com.instabug.survey.R;
import com.instabug.survey.models.b;

/**
 * Base of the screens that show one survey question (b is the served SDK's question: title e(),
 * answer a()/a(String)). Subclasses give the layout and find their views in onInitViews; answers
 * go to the listener set by newInstance.
 */
public abstract class BaseSurveyFragment extends Fragment {
    protected b question;
    protected TextView questionView;
    protected SurveyQuestionListener listener;

    public void setListener(SurveyQuestionListener listener) {
        this.listener = listener;
    }

    protected abstract int getLayoutResId();

    public abstract String getAnswer();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInitViews(view, savedInstanceState);
    }

    protected void onInitViews(View view, Bundle savedInstanceState) {
        questionView = view.findViewById(R.id.instabug_text_view_question);
    }

    protected String getStringById(int resId) {
        return LocaleUtils.getLocaleStringResource(Instabug.getLocale(getContext()), resId, getContext());
    }

    /**
     * In landscape the question keeps to three lines, leaving room for the answer field.
     */
    protected void setupEditText() {
        TextView textView = questionView;
        if (getActivity() != null && textView != null && OrientationUtils.isInLandscape(getActivity())) {
            textView.setMaxLines(3);
        }
    }
}
