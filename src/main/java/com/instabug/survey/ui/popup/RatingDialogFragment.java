/*
 * Shows the store-rating and feedback prompts as full-screen custom-layout dialogs through
 * SurveyPopupHelper.DialogBuilder, each with its own layout. Only the question and the two button
 * texts go into the dialog. Every button press is forwarded, when a presenter is attached, to the
 * matching feedback or store-rating presenter method.
 */
package com.instabug.survey.ui.popup;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.instabug.survey.R;
import com.instabug.survey.models.Survey;

public class RatingDialogFragment extends SurveyBaseFragment {


    public static RatingDialogFragment newInstance(Survey survey) {
        Bundle args = new Bundle();
        // The arguments bundle keeps the survey across fragment re-creation; the key string has to
        // match the one used to read it back.
        args.putSerializable("KEY_SURVEY_ARGUMENT", survey);
        RatingDialogFragment fragment = new RatingDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void showFeedbackDialog(String promptQuestion, String question, String positiveText, String negativeText) {
        // Without an attached activity nothing is shown and no presenter method can run.
        FragmentActivity activity = getActivity();

        if (activity != null) {
            // The helper dismisses the dialog before calling the positive or negative handler, but
            // not before the close handler, so closing is left to the presenter.
            new SurveyPopupHelper.DialogBuilder(activity)
                    .setLayout(R.layout.instabug_custom_app_rating_feedback)
                    .setQuestion(question)
                    .setPositiveText(positiveText)
                    .setNegativeText(negativeText)
                    .setCallback(new SurveyPopupHelper.ButtonCallback() {
                        @Override
                        public void onPositiveClick() {
                            // With no presenter, a yes or no press only dismisses the dialog.
                            if (presenter != null) {
                                presenter.onFeedbackPositiveClicked();
                            }
                        }

                        @Override
                        public void onNegativeClick() {
                            if (presenter != null) {
                                presenter.onFeedbackNegativeClicked();
                            }
                        }

                        @Override
                        public void onCloseClick() {
                            if (presenter != null) {
                                presenter.onFeedbackDialogClosed();
                            }
                        }
                    }).show();
        }

    }

    @Override
    public void showStoreRatingDialog(String promptQuestion, String question, String positiveText, String negativeText) {
        FragmentActivity activity = getActivity();

        if (activity != null) {
            // Same wiring as the feedback dialog, with the store-rating layout and presenter
            // methods.
            new SurveyPopupHelper.DialogBuilder(activity)
                    .setLayout(R.layout.instabug_custom_store_rating)
                    .setQuestion(question)
                    .setPositiveText(positiveText)
                    .setNegativeText(negativeText)
                    .setCallback(new SurveyPopupHelper.ButtonCallback() {
                        @Override
                        public void onPositiveClick() {

                            if (presenter != null) {
                                presenter.onStoreRatingPositiveClicked();
                            }
                        }

                        @Override
                        public void onNegativeClick() {
                            if (presenter != null) {
                                presenter.onStoreRatingNegativeClicked();
                            }
                        }

                        @Override
                        public void onCloseClick() {
                            if (presenter != null) {
                                presenter.onStoreRatingDialogClosed();
                            }
                        }
                    }).show();
        }

    }

}
