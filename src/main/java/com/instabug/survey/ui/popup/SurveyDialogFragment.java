/*
 * Shows the store-rating and feedback prompts as standard dialogs from the library's dialog
 * builder, with promptQuestion as title and question as message, marked non-cancelable. Button
 * presses reach the presenter through the four private handlers, each passed as a method
 * reference.
 */
package com.instabug.survey.ui.popup;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.instabug.library.ui.custom.InstabugDialogBuilder;
import com.instabug.survey.models.Survey;

public class SurveyDialogFragment extends SurveyBaseFragment {

    /**
     * The signature matches DialogInterface.OnClickListener so it can be passed as
     * this::onStoreRatingPositive. The dialog and button index are ignored, and nothing happens
     * without a presenter.
     */
    private void onStoreRatingPositive(final DialogInterface dialogInterface, final int i) {
        if (presenter != null) {
            presenter.onStoreRatingPositiveClicked();
        }
    }

    private void onStoreRatingNegative(final DialogInterface dialogInterface, final int i) {
        if (presenter != null) {
            presenter.onStoreRatingNegativeClicked();
        }
    }

    private void onFeedbackPositive(final DialogInterface dialogInterface, final int i) {
        if (presenter != null) {
            presenter.onFeedbackPositiveClicked();
        }
    }

    private void onFeedbackNegative(final DialogInterface dialogInterface, final int i) {
        if (presenter != null) {
            presenter.onFeedbackNegativeClicked();
        }
    }

    /**
     * The survey travels in the arguments bundle under the same key RatingDialogFragment uses, so
     * it survives re-creation.
     */
    public static SurveyDialogFragment newInstance(Survey survey) {
        Bundle args = new Bundle();
        args.putSerializable("KEY_SURVEY_ARGUMENT", survey);
        SurveyDialogFragment fragment = new SurveyDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void showFeedbackDialog(String promptQuestion, String question, String positiveText, String negativeText) {
        FragmentActivity activity = getActivity();

        // When the fragment is detached no dialog appears.
        if (activity != null) {
            new InstabugDialogBuilder(activity)
                    .setTitle(promptQuestion)
                    .setMessage(question)
                    .setCancelable(false)
                    .setPositiveButton(positiveText, this::onFeedbackPositive)
                    .setNegativeButton(negativeText, this::onFeedbackNegative)
                    .show();
        }

    }

    @Override
    public void showStoreRatingDialog(String promptQuestion, String question, String positiveText, String negativeText) {
        FragmentActivity activity = getActivity();

        if (activity != null) {
            // Identical to the feedback dialog except that both buttons go to the store-rating
            // handlers.
            new InstabugDialogBuilder(activity)
                    .setTitle(promptQuestion)
                    .setMessage(question)
                    .setCancelable(false)
                    .setPositiveButton(positiveText, this::onStoreRatingPositive)
                    .setNegativeButton(negativeText, this::onStoreRatingNegative)
                    .show();
        }

    }

}
