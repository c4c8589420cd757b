/*
 * Adds a back-arrow close button and an animated progress bar to the shared survey step flow.
 * After the base view setup, setupCloseButton and setupProgressBar look up both widgets, and each
 * later method returns early while its widget is missing. Progress runs on a scale of 100 units
 * per question. updateNavigation decides on each step whether the close button shows, based on
 * whether the survey is NPS and on the first or last position.
 */
package com.instabug.survey.ui.survey;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.instabug.library.ColorTheme;
import com.instabug.library.core.FeatureFlags;
import com.instabug.library.ui.custom.MenuArrowDrawable;
import com.instabug.library.util.LocaleUtils;
import com.instabug.survey.R;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyViewUtils;

public class SurveyStepFragment extends BaseSurveyStepFragment {

    private ProgressBar progressBar;

    private ImageView closeButton;

    /**
     * Arguments are built by BaseSurveyStepFragment.createArguments rather than in a local Bundle.
     */
    public static SurveyStepFragment newInstance(Survey survey, boolean isStandalone) {
        Bundle args = BaseSurveyStepFragment.createArguments(survey, isStandalone);

        SurveyStepFragment surveyStepFragment = new SurveyStepFragment();
        surveyStepFragment.setArguments(args);

        return surveyStepFragment;
    }

    /**
     * Does nothing until setupCloseButton has found the button. Only a VISIBLE request for a
     * button that is not yet visible goes through showView; a VISIBLE request for a button that
     * is already visible leaves it as is; every other case goes through hideView.
     */
    private void updateCloseButtonVisibility(int visibility) {
        if (closeButton == null) {
            return;
        }

        if (visibility == View.VISIBLE) {
            if (closeButton.getVisibility() != View.VISIBLE) {
                SurveyViewUtils.showView(closeButton);
            }
        } else {
            SurveyViewUtils.hideView(closeButton);
        }
    }

    @Override
    protected void hideCloseButton() {
        updateCloseButtonVisibility(View.INVISIBLE);
    }

    /**
     * Unlike hideCloseButton, this sets VISIBLE directly instead of going through
     * SurveyViewUtils.showView, so it applies even when the button is already visible.
     */
    @Override
    protected void showCloseButton() {
        if (closeButton != null) {
            closeButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The field is assigned even when the lookup fails, so every later call sees null and does
     * nothing. The button starts INVISIBLE and updateNavigation reveals it. Styling, the click
     * handler and the description are applied only while an activity is attached.
     */
    private void setupCloseButton() {
        final ImageView closeImageView = (ImageView) findView(R.id.instabug_ic_survey_close);
        closeButton = closeImageView;
        if (closeButton == null) {
            return;
        }

        if (getActivity() != null) {
            MenuArrowDrawable backArrow = new MenuArrowDrawable(
                    getActivity(),
                    ContextCompat.getColor(getActivity(), android.R.color.white),
                    MenuArrowDrawable.Stroke.THIN);
            closeImageView.setImageDrawable(backArrow.getCurrent());
            closeImageView.setOnClickListener(this);
            closeImageView.setVisibility(View.INVISIBLE);
            closeImageView.setContentDescription(getString(R.string.feature_request_go_back));

            // Mirrors the arrow for right-to-left locales before the ARROW state is set.
            if (LocaleUtils.isRtl(getActivity())) {
                backArrow.setRtlEnabled(true);
            }
            backArrow.setIconState(MenuArrowDrawable.IconState.ARROW);
        }
    }

    /**
     * Replaces the background layer with the light or dark theme drawable. It tints layer 1 with
     * the primary color using SRC_IN, which keeps that layer's shape and replaces its colour. The
     * cast assumes the progress drawable is a LayerDrawable with at least two layers.
     */
    private void setupProgressBar() {
        progressBar = (ProgressBar) findView(R.id.survey_step_progressbar);
        if (progressBar == null) {
            return;
        }

        LayerDrawable layerDrawable = (LayerDrawable) progressBar.getProgressDrawable();
        if (FeatureFlags.getTheme() == ColorTheme.InstabugColorThemeLight) {
            layerDrawable.setDrawableByLayerId(android.R.id.background, getResources().getDrawable(R.drawable.ibg_survey_progressbar_background_light));
        } else {
            layerDrawable.setDrawableByLayerId(android.R.id.background, getResources().getDrawable(R.drawable.ibg_survey_progressbar_background_dark));
        }
        Drawable progressDrawable = layerDrawable.getDrawable(1);
        progressDrawable.setColorFilter(FeatureFlags.getPrimaryColor(), PorterDuff.Mode.SRC_IN);
        progressBar.setProgressDrawable(layerDrawable);
    }

    @Override
    protected boolean isProgressEnabled() {
        return true;
    }

    @Override
    protected void onSurveyViewCreated(View view, Bundle savedInstanceState) {
        // Base setup runs first, so the widget lookups happen only after the base class has
        // handled the created view.
        super.onSurveyViewCreated(view, savedInstanceState);
        setupCloseButton();
        setupProgressBar();
    }

    @Override
    void animateProgress(int questionIndex, int totalNumberOfQuestions) {
        if (progressBar == null) {
            return;
        }
        // The max is set again on every step from the current number of questions.
        int endProgress = (questionIndex + 1) * 100;

        progressBar.setMax(totalNumberOfQuestions * 100);
        ObjectAnimator progressBarAnimation = ObjectAnimator.ofInt(progressBar, "progress", progressBar.getProgress(), endProgress);
        progressBarAnimation.setDuration(200);
        progressBarAnimation.setInterpolator(new DecelerateInterpolator());
        progressBarAnimation.start();
    }

    @Override
    protected int getProgressColor() {
        return FeatureFlags.getPrimaryColor();
    }

    @Override
    protected void setProgressVisibility(int visibility) {
        // Callers may toggle visibility before or without a found progress bar; the call is then a
        // no-op.
        if (progressBar == null) {
            return;
        }
        progressBar.setVisibility(visibility);
    }

    /**
     * The close button is set after the base navigation update. For non-NPS surveys it is shown
     * directly on every question except the first and hidden on the first. For NPS surveys it is
     * hidden on the last question, set INVISIBLE directly on the first, and shown through
     * updateCloseButtonVisibility on the ones between. The last check comes before the first
     * check, so a one-question NPS survey takes the hide branch.
     */
    @Override
    public void updateNavigation(int currentQuestion, Survey survey) {
        super.updateNavigation(currentQuestion, survey);
        if (closeButton == null) {
            return;
        }

        if (!survey.isNpsSurvey() && !isFirstQuestion()) {
            isLastQuestion();
            closeButton.setVisibility(View.VISIBLE);
        } else if (survey.isNpsSurvey()) {
            if (isLastQuestion()) {
                updateCloseButtonVisibility(View.INVISIBLE);
            } else if (isFirstQuestion()) {
                closeButton.setVisibility(View.INVISIBLE);
            } else {
                updateCloseButtonVisibility(View.VISIBLE);
            }
        } else {
            updateCloseButtonVisibility(View.INVISIBLE);
        }
    }
}
