/*
 * Builds and shows full-screen custom-layout survey dialogs. DialogBuilder collects a layout,
 * question, button texts and callback, holding the activity weakly. Its show() passes them to
 * showDialog, which inflates the layout and looks up the question text, yes and no buttons,
 * illustration and close icon by id. showDialog then themes and fills those views, wires the
 * clicks and shows the dialog. A layout may lack any of these views, and each step skips what it
 * can't find.
 */
package com.instabug.survey.ui.popup;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import com.instabug.library.ColorTheme;
import com.instabug.library.FeatureState;
import com.instabug.library.core.FeatureFlags;
import com.instabug.library.util.AccessibilityUtils;
import com.instabug.survey.R;

import java.lang.ref.WeakReference;

public abstract class SurveyPopupHelper {

    /**
     * With TalkBack on, the close icon is read after the root view in accessibility traversal.
     */
    private static void setupCloseButton(Activity activity, View rootView) {
        ImageView imageView = rootView.findViewById(R.id.survey_partial_close_btn);
        if (imageView != null) {
            if (AccessibilityUtils.isTalkBackEnabled())
                imageView.setAccessibilityTraversalAfter(imageView.getRootView().getId());
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.finish();
                }
            });
        }
    }

    private static void setClickListenerIfNotNull(View view, View.OnClickListener clickListener) {
        if (view != null) {
            view.setOnClickListener(clickListener);
        }
    }

    /**
     * Yes and no dismiss the dialog before calling back, while the close icon only calls back and
     * leaves the dialog open. A null callback leaves just the dismissal.
     */
    private static void bindButtons(Button yesButton, Button noButton, ImageView imageView, final AlertDialog alertDialog, final ButtonCallback callback) {

        setClickListenerIfNotNull(yesButton, new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.dismiss();
                if (callback != null) {
                    callback.onPositiveClick();
                }
            }
        });

        setClickListenerIfNotNull(noButton, new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.dismiss();
                if (callback != null) {
                    callback.onNegativeClick();
                }
            }
        });

        setClickListenerIfNotNull(imageView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onCloseClick();
                }

            }
        });
    }

    /**
     * The light theme gives a black yes button with white text and the plain negative drawable;
     * any other theme inverts the text colors and uses the dark drawables. Both buttons must be
     * non-null; the illustration may be null.
     */
    private static void applyColorTheme(Button yesButton, Button noButton, AppCompatImageView appCompatImageView) {
        if (FeatureFlags.getTheme() == ColorTheme.InstabugColorThemeLight) {
            yesButton.setTextColor(Color.WHITE);
            noButton.setTextColor(Color.BLACK);

            yesButton.setBackgroundColor(Color.BLACK);

            noButton.setBackgroundResource(R.drawable.ib_survey_bg_apprating_negative);

            if (appCompatImageView != null)
                appCompatImageView.setImageResource(R.drawable.ib_ic_survey_apprating_light);
        } else {
            yesButton.setTextColor(Color.BLACK);
            noButton.setTextColor(Color.WHITE);

            yesButton.setBackgroundColor(Color.WHITE);
            noButton.setBackgroundResource(R.drawable.ib_survey_bg_apprating_negative_dark);

            if (appCompatImageView != null)
                appCompatImageView.setImageResource(R.drawable.ib_ic_survey_apprating_dark);
        }
    }

    /**
     * A null view or a null text leaves the layout's own text in place.
     */
    private static void setTexts(TextView textViewQuestion, String question, Button buttonYes, String positiveText, Button buttonNo, String negativeText) {

        if (textViewQuestion != null && question != null) {
            textViewQuestion.setText(question);
        }
        if (buttonYes != null && positiveText != null) {
            buttonYes.setText(positiveText);
        }
        if (buttonNo != null && negativeText != null) {
            buttonNo.setText(negativeText);
        }
    }

    private static void showDialog(final Activity activity, int layout, String question, String positiveText, String negativeText, final ButtonCallback callback) {
        // A finishing activity gets no dialog, so no callback is ever wired.
        if (activity.isFinishing()) {
            return;
        }
        // The translucent no-title theme leaves the whole look to the inflated layout.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, android.R.style.Theme_Translucent_NoTitleBar);

        final AlertDialog alertDialog = builder.create();

        View customDialogView = activity.getLayoutInflater().inflate(layout, null);

        alertDialog.n(customDialogView);

        // Not cancelable, so the back key doesn't dismiss it; only the button handlers do.
        alertDialog.setCancelable(false);

        TextView textViewQuestion = customDialogView.findViewById(R.id.instabug_text_view_question);
        Button buttonYes = customDialogView.findViewById(R.id.ib_survey_btn_yes);
        Button buttonNo = customDialogView.findViewById(R.id.ib_survey_btn_no);
        AppCompatImageView illustrationIV = customDialogView.findViewById(R.id.ib_survey_custom_dialog_illustration);
        ImageView imageView = customDialogView.findViewById(R.id.survey_partial_close_btn);

        // Theming runs only when both buttons and the illustration exist, since applyColorTheme
        // needs the buttons non-null.
        if (buttonYes != null && buttonNo != null && illustrationIV != null) {
            // Applying color theme based on the current theme
            applyColorTheme(buttonYes, buttonNo, illustrationIV);
        }
        // Set the required texts for customizations
        setTexts(textViewQuestion, question, buttonYes, positiveText, buttonNo, negativeText);

        // Must run before bindButtons. Both set a click listener on the same close icon and the
        // later one wins, so the icon calls onCloseClick rather than finishing the activity.
        setupCloseButton(activity, customDialogView);

        // bind buttons after setting texts
        bindButtons(buttonYes, buttonNo, imageView, alertDialog, callback);

        FeatureFlags.handlePbiFooter(customDialogView);

        // When the WHITE_LABELING feature state is ENABLED, the footer also gets the two footer
        // color resources.
        if (FeatureFlags.getFeatureState("WHITE_LABELING") == FeatureState.ENABLED) {
            FeatureFlags.setPbiFooterColors(customDialogView, R.color.pbi_footer_color_dark, R.color.pbi_footer_color_light);
        }

        alertDialog.show();
    }

    /**
     * Package-private, so only classes in this package can supply the handlers.
     */
    interface ButtonCallback {
        void onPositiveClick();

        void onNegativeClick();

        void onCloseClick();
    }

    public static class DialogBuilder {

        /**
         * A weak reference, so a pending builder doesn't keep the activity alive; show() does
         * nothing once it is collected.
         */
        private final WeakReference activityRef;
        private int layoutRes;
        private String question;
        private String positiveText;
        private String negativeText;
        private ButtonCallback callback;

        public DialogBuilder(Activity activity) {
            activityRef = new WeakReference(activity);
        }

        public DialogBuilder setLayout(int layout) {
            layoutRes = layout;

            return this;
        }

        public DialogBuilder setCallback(ButtonCallback callback) {
            this.callback = callback;

            return this;
        }

        public DialogBuilder setQuestion(String question) {
            this.question = question;

            return this;
        }

        /**
         * Uses whatever the setters stored; texts never set stay null and fall back to the
         * layout's own text.
         */
        public void show() {
            Activity activity = (Activity) activityRef.get();

            if (activity != null) {
                showDialog(activity, layoutRes, question, positiveText, negativeText, callback);
            }
        }

        public DialogBuilder setNegativeText(String negativeText) {
            this.negativeText = negativeText;

            return this;
        }

        public DialogBuilder setPositiveText(String positiveText) {
            this.positiveText = positiveText;

            return this;
        }
    }

}
