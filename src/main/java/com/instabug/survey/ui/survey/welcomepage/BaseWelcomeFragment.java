/*
 * Shows the screen that comes before a survey. newInstance stores the survey in the arguments, and
 * onCreate reads it back and creates the presenter. initViews finds the title, subtitle and
 * button, colors the button and sets their texts. onViewCreated then asks the presenter to
 * refresh, which calls back into applyFooterColors. Tapping the button removes the fragment in the
 * container and passes the survey to d.b.
 */
package com.instabug.survey.ui.survey.welcomepage;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.ui.BasePresenterFragment;
import com.instabug.library.util.DrawableUtils;
import com.instabug.library.util.PlaceHolderUtils;
import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.d;
import com.instabug.survey.utils.h;

public abstract class BaseWelcomeFragment extends BasePresenterFragment implements WelcomeView, View.OnClickListener {
    /**
     * Read from the "survey" argument in onCreate and stays null when no arguments were set, so
     * showSurvey and subclasses must check for null.
     */
    protected Survey survey;
    protected TextView titleView;
    private TextView subtitleView;
    private Button takeSurveyButton;

    /**
     * The subclass supplies this color, and initViews paints the take-survey button with it.
     */
    protected @ColorInt
    abstract int getThemeColor();

    /**
     * Each text uses the custom placeholder for its key and falls back to the localized default
     * string. A view that the layout lacks is skipped.
     */
    private void bindTexts() {
        if (titleView != null) {
            titleView.setText(PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.SURVEYS_WELCOME_SCREEN_TITLE, getLocalizedString(R.string.instabug_survey_welcome_feedback)));
        }
        if (subtitleView != null) {
            subtitleView.setText(PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.SURVEYS_WELCOME_SCREEN_SUBTITLE, getLocalizedString(R.string.instabug_survey_welcome_feedback_msg)));
        }
        if (takeSurveyButton != null) {
            takeSurveyButton.setText(PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.SURVEYS_WELCOME_SCREEN_BUTTON, getLocalizedString(R.string.instabug_survey_welcome_button)));
        }
    }

    /**
     * Always builds a WelcomeDialogFragment, whatever the caller expects. The survey is stored
     * under "survey", the same key onCreate reads.
     */
    public static BaseWelcomeFragment newInstance(Survey survey) {
        Bundle args = new Bundle();
        args.putSerializable("survey", survey);
        BaseWelcomeFragment fragment;
        fragment = new WelcomeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.instabug_survey_fragment_welcome_dialog;
    }

    @Override
    public void applyFooterColors() {
        // The footer helpers work on rootView, so nothing runs while the fragment is detached or
        // has no root yet.
        if (getActivity() == null || rootView == null) return;
        InstabugCore.handlePbiFooter(rootView);
        InstabugCore.handlePbiFooterThemeColor(rootView, R.color.pbi_footer_color_dark, R.color.pbi_footer_color_light);
    }

    @Override
    public void onClick(View v) {
        // Only the take-survey button is handled here, and subclasses call super and then check
        // their own ids.
        if (v.getId() == R.id.ib_welcome_survey_take_survey) {
            showSurvey();
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            survey = (Survey) getArguments().getSerializable("survey");
        // A new presenter is created on every onCreate, so onViewCreated always finds one to
        // refresh.
        presenter = new WelcomePresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (titleView != null) {
            h.a(titleView);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after the view exists, so the footer callback reached through the presenter
        // sees a set rootView.
        if (presenter != null) {
            ((WelcomePresenter) presenter).refreshView();
        }
    }

    public void showSurvey() {
        // Each guard returns quietly when there is no activity, no survey or no fragment manager.
        if (getActivity() == null) return;
        Survey survey = this.survey;
        if (survey == null) return;
        if (getActivity().getSupportFragmentManager() == null) return;
        // Remove the welcome page before the survey itself is shown
        Fragment fragmentToDelete = getActivity().getSupportFragmentManager().findFragmentById(R.id.instabug_fragment_container);
        if (fragmentToDelete != null) {
            // Zero animation ids remove the welcome page with no transition. commit() is
            // asynchronous, so the removal is only scheduled at this point.
            getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(0, 0).remove(fragmentToDelete).commit();
        }
        // The survey is handed on together with the activity's fragment manager.
        d.b(getActivity().getSupportFragmentManager(), survey);

    }


    @Override
    protected void initViews(@Nullable View view, Bundle savedInstanceState) {
        takeSurveyButton = (Button) findViewById(R.id.ib_welcome_survey_take_survey);
        titleView = (TextView) findViewById(R.id.ib_welcome_survey_title);
        subtitleView = (TextView) findViewById(R.id.ib_welcome_survey_text);
        // The views are looked up first, so the fields are set even when there is no context.
        // Without a context, the listener, the colors and the texts are all skipped.
        if (getContext() == null) return;
        if (takeSurveyButton != null) {
            takeSurveyButton.setOnClickListener(this);
            takeSurveyButton.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white));
            DrawableUtils.setColor(takeSurveyButton, getThemeColor());
        }
        bindTexts();
    }
}
