/*
 * Builds the form for a new feature request, with title, description, name and email fields, a
 * toolbar submit action and a close action. initViews looks up the views, colours the input
 * layouts, attaches the listeners and disables submit, then creates and initializes a
 * NewFeaturePresenter. The presenter reads the form through the NewFeatureView getters and moves
 * to other screens through the open methods. The listeners keep submit enabled only while the
 * title is non-blank and, when the settings require an email, the email matches
 * Patterns.EMAIL_ADDRESS. On focus a field's underline grows to 2dp and takes the primary or error
 * colour; without focus it drops back to 1dp and the theme's underline colour.
 */
package com.instabug.featuresrequest.ui.newfeature;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.ui.FeaturesRequestActivity;
import com.instabug.featuresrequest.ui.custom.BaseFeaturesFragment;
import com.instabug.featuresrequest.ui.custom.CustomSnackbar;
import com.instabug.featuresrequest.ui.custom.MenuItem2;
import com.instabug.featuresrequest.utils.FeatureRequestViewUtils;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.ui.custom.AlertDialogBuilder;
import com.instabug.library.util.AttrResolver;
import com.instabug.library.util.KeyboardUtils;
import com.instabug.library.util.LocaleUtils;
import com.instabug.library.util.PlaceHolderUtils;
import com.instabug.library.util.SimpleTextWatcher;
import com.instabug.library.view.ViewUtils;

import featuresettings.FeaturesRequestSettings;

public class NewFeatureFragment extends BaseFeaturesFragment implements NewFeatureView {
    private TextInputLayout titleLayout, descriptionLayout, nameLayout, emailLayout;
    private TextInputEditText titleInput, descriptionInput, nameInput, emailInput;
    private View titleUnderline, descriptionUnderline, nameUnderline, emailUnderline;
    private RelativeLayout container;
    private TextView bottomHint;
    /**
     * Toolbar submit action view, set late in initViews; setSubmitEnabled ignores calls made
     * before it exists.
     */
    private TextView positiveButton;

    /**
     * False when any of the four inputs is missing; otherwise true if any field has text,
     * untrimmed, so a name of a single space counts as input.
     */
    private boolean hasAnyInput(){
        return titleInput != null && descriptionInput != null && nameInput != null && emailInput != null &&
                ((titleInput.getText() != null && !titleInput.getText().toString().isEmpty()) || (descriptionInput.getText() != null && !descriptionInput.getText().toString().isEmpty()) || (nameInput.getText() != null && !nameInput.getText().toString().isEmpty()) || (emailInput.getText() !=null && !emailInput.getText().toString().isEmpty()));
    }

    /**
     * Shows a white-text snackbar on the container with a close icon, on the left for
     * right-to-left locales and on the right otherwise.
     */
    private void showSuccessToast() {
        if (getContext() == null) {
            return;
        }
        // A custom placeholder text wins when one is set; a null result falls back to the
        // localized default message.
        String toastMessage = PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.FEATURES_REQUEST_ADD_FEATURE_TOAST, getLocalizedString(R.string.feature_requests_new_toast_message));
        CustomSnackbar customSnackbar = CustomSnackbar.make(container, toastMessage == null ? getLocalizedString(R.string.feature_requests_new_toast_message) : toastMessage, 0);
        customSnackbar.setTextColor(Color.WHITE);
        if (LocaleUtils.isRTL(getContext())) {
            customSnackbar.setIconLeft(R.drawable.ibg_core_ic_close, 24);
        } else {
            customSnackbar.setIconRight(R.drawable.ibg_core_ic_close, 24);
        }
        // Replaces the 0 passed to make, so the snackbar stays for 3000 ms.
        customSnackbar.setDuration(3000);
        View snackbarView = customSnackbar.getView();
        snackbarView.setBackgroundColor(getResources().getColor(R.color.ib_fr_new_feature_toast_bg));
        TextView snackText = snackbarView.findViewById(R.id.snackbar_text);
        // The snackbar is shown only when its text view is found.
        if (snackText != null) {
            snackText.setTextColor(Color.WHITE);
            customSnackbar.show();
        }
    }

    /**
     * Copies the title and email inputs into final locals so the watchers can capture them. This
     * runs before positiveButton is set, so any submit toggling fired during setup does nothing.
     */
    private void setupListeners() {
        // attaches the focus and text listeners of the form fields
        final TextInputEditText title = titleInput;
        final TextInputEditText email = emailInput;
        if (title != null) {
            title.setOnFocusChangeListener((v, hasFocus) -> onTitleFocusChanged(v, hasFocus));

            // Re-checks the whole form on every title edit. A blank title, for example "   " which
            // trims to empty, shows the required error and disables submit. Otherwise the error is
            // cleared and submit is enabled, unless an email is required and is empty or invalid.
            title.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    super.afterTextChanged(editable);
                    if (title != null) {
                        if (title.getText() != null && title.getText().toString().trim().isEmpty()) {
                            setFieldError(true, titleLayout, titleUnderline, getLocalizedString(R.string.feature_requests_new_err_msg_required));
                            setSubmitEnabled(Boolean.FALSE);
                        } else {
                            setFieldError(false, titleLayout, titleUnderline, getLocalizedString(R.string.feature_requests_new_err_msg_required));

                            // Checks the email silently here instead of calling getValidEmail, so
                            // typing a title never flags the email field or moves focus to it.
                            if (FeaturesRequestSettings.getInstance().isEmailRequired()) {
                                if (email != null) {
                                    if (email.getText() == null ||
                                            email.getText().toString().trim().isEmpty() ||
                                            !Patterns.EMAIL_ADDRESS.matcher(email.getText().toString()).matches()) {
                                        setSubmitEnabled(Boolean.FALSE);
                                    } else {
                                        setSubmitEnabled(Boolean.TRUE);
                                    }
                                }
                            } else {
                                setSubmitEnabled(Boolean.TRUE);
                            }
                        }
                    }
                    titleInput = title;
                }
            });
        }

        // The description only changes its look on focus; it takes no part in whether submit is
        // enabled.
        if (descriptionInput != null) {
            descriptionInput.setOnFocusChangeListener((v, hasFocus) -> onDescriptionFocusChanged(v, hasFocus));
        }

        if (nameInput != null) {
            // The name field has no error state, so its underline only switches between 2dp in the
            // primary colour and 1dp in the theme's underline colour.
            nameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (getContext() == null) {
                        return;
                    }
                    if (nameUnderline != null) {
                        final int underlineColor;
                        View newView = nameUnderline;
                        if (hasFocus) {
                            newView.getLayoutParams().height = ViewUtils.convertDpToPx(getContext(), 2);
                            underlineColor = SettingsManager.getInstance().getPrimaryColor();
                        } else {
                            newView.getLayoutParams().height = ViewUtils.convertDpToPx(getContext(), 1);
                            underlineColor = AttrResolver.resolveAttributeColor(getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color);
                        }
                        newView.setBackgroundColor(underlineColor);
                        newView.requestLayout();
                        nameUnderline = newView;
                    }
                }
            });
        }

        if (email != null) {
            email.setOnFocusChangeListener((v, hasFocus) -> onEmailFocusChanged(v, hasFocus));

            // Re-checks submit on each email edit, but only when an email is required and the text
            // differs from the presenter's stored user email; typing the stored address leaves the
            // button as it was.
            email.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    // Edits that arrive while no presenter is set are ignored completely, the
                    // bottom hint included.
                    if(presenter == null){
                        return;
                    }

                    //skip the submit state logic while the email still equals the stored user email
                    if (FeaturesRequestSettings.getInstance().isEmailRequired() && !editable.toString().equals(((NewFeaturePresenter)presenter).getUserEmail())) {
                        // getValidEmail also shows the email error and takes focus when it fails.
                        // A valid email with a blank title leaves submit unchanged, because only
                        // the title watcher enables it in that case.
                        if (getValidEmail() != null) {
                            if (title != null && title.getText() != null && !title.getText().toString().trim().isEmpty()) {
                                setSubmitEnabled(Boolean.TRUE);
                            }
                        } else {
                            setSubmitEnabled(Boolean.FALSE);
                        }
                    }

                    // The bottom hint is shown only while the email field is empty.
                    if (bottomHint != null) {
                        bottomHint.setVisibility(TextUtils.isEmpty(editable.toString()) ? View.VISIBLE : View.GONE);
                    }
                    emailInput = email;
                }
            });
        }

    }

    /**
     * The Boolean is unboxed, so callers must pass a non-null value. Enabled gives white text and
     * disabled gives dark grey.
     */
    private void setSubmitEnabled(Boolean enabled) {
        if (positiveButton == null) {
            return;
        }

        if (enabled) {
            positiveButton.setEnabled(true);
            positiveButton.setTextColor(getResources().getColor(android.R.color.white));
        } else {
            positiveButton.setEnabled(false);
            positiveButton.setTextColor(getResources().getColor(android.R.color.darker_gray));
        }
    }


    /**
     * Posts the toast to the root view's message queue so it runs after the current layout pass;
     * it does nothing without a root view.
     */
    private void postSuccessToast() {
        View root = rootView;
        if (root == null) {
            return;
        }
        root.post(this::showSuccessToast);
    }

    private static void onCancelClose(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Dismisses the dialog first, then sends back to the activity captured when the dialog was
     * built.
     */
    private static void onConfirmClose(Activity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.onBackPressed();
    }


    /**
     * Works only when both the underline and the layout exist. On focus it thickens the underline
     * to 2dp.
     */
    private void onTitleFocusChanged(View view, boolean hasFocus) {
        if (getContext() == null) {
            return;
        }
        if (titleUnderline != null && titleLayout != null) {
            final int underlineColor;
            final View newView = titleUnderline;

            if (hasFocus) {
                newView.getLayoutParams().height = ViewUtils.convertDpToPx(getContext(), 2);

                // A title still marked in error keeps the error colour while focused, because
                // setFieldError(false) disables the error flag only when it clears the error.
                if (titleLayout.isErrorEnabled()) {
                    FeatureRequestViewUtils.setTextInputLayoutColor(titleLayout, ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));
                    underlineColor = ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error);
                } else {
                    FeatureRequestViewUtils.setTextInputLayoutColor(titleLayout, SettingsManager.getInstance().getPrimaryColor());
                    underlineColor = SettingsManager.getInstance().getPrimaryColor();
                }
            } else {
                // Losing focus always restores the primary layout colour and a 1dp theme
                // underline, even while an error is shown.
                FeatureRequestViewUtils.setTextInputLayoutColor(titleLayout, SettingsManager.getInstance().getPrimaryColor());
                underlineColor = AttrResolver.resolveAttributeColor(getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color);
                newView.getLayoutParams().height = ViewUtils.convertDpToPx(getContext(), 1);
            }
            newView.setBackgroundColor(underlineColor);
            newView.requestLayout();
            titleUnderline = newView;
        }
    }

    /**
     * Does nothing if the context, layout or underline is missing. Showing an error enables it,
     * sets the text and paints the layout and underline in the error colour.
     */
    private void setFieldError(boolean hasError, TextInputLayout inputLayout, View
            underline, String errorText) {
        if (getContext() == null || inputLayout == null || underline == null) {
            return;
        }
        if (hasError) {
            inputLayout.setErrorEnabled(true);
            inputLayout.setError(errorText);
            FeatureRequestViewUtils.setTextInputLayoutColor(inputLayout, ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));
            underline.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));
        } else {
            FeatureRequestViewUtils.setTextInputLayoutColor(inputLayout, SettingsManager.getInstance().getPrimaryColor());
            inputLayout.setError(null);
            // When the error clears, the underline keeps the primary colour only if that field's
            // edit text still has focus.
            @ColorInt int underlineColor = (inputLayout.getEditText() != null && inputLayout.getEditText().isFocused())
                    ? SettingsManager.getInstance().getPrimaryColor()
                    : AttrResolver.resolveAttributeColor(getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color);

            underline.setBackgroundColor(underlineColor);
            // Turning the error flag off is what lets the focus handlers pick the primary colour
            // again.
            inputLayout.setErrorEnabled(false);
        }
    }

    /**
     * Works like the title handler but needs only the underline; the description layout may be
     * null here.
     */
    private void onDescriptionFocusChanged(View view, boolean hasFocus) {
        if (getContext() == null) {
            return;
        }
        if (descriptionUnderline != null) {
            final int underlineColor;
            final View newView = descriptionUnderline;

            if (hasFocus) {
                newView.getLayoutParams().height = ViewUtils.convertDpToPx(getContext(), 2);

                if (descriptionLayout != null && descriptionLayout.isErrorEnabled()) {
                    FeatureRequestViewUtils.setTextInputLayoutColor(descriptionLayout, ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));
                    underlineColor = ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error);
                } else {
                    FeatureRequestViewUtils.setTextInputLayoutColor(descriptionLayout, SettingsManager.getInstance().getPrimaryColor());
                    underlineColor = SettingsManager.getInstance().getPrimaryColor();
                }
            } else {
                FeatureRequestViewUtils.setTextInputLayoutColor(descriptionLayout, SettingsManager.getInstance().getPrimaryColor());
                underlineColor = AttrResolver.resolveAttributeColor(getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color);
                newView.getLayoutParams().height = ViewUtils.convertDpToPx(getContext(), 1);
            }

            newView.setBackgroundColor(underlineColor);
            newView.requestLayout();
            descriptionUnderline = newView;
        }
    }

    /**
     * Works like the title handler for the email field, and also sets the name layout's error
     * flag.
     */
    private void onEmailFocusChanged(View view, boolean hasFocus) {
        if (getContext() == null) {
            return;
        }
        if (emailUnderline != null) {
            final int underlineColor;
            final View newView = emailUnderline;

            if (hasFocus) {
                newView.getLayoutParams().height = ViewUtils.convertDpToPx(getContext(), 2);

                // While the email is in error and gains focus, the name layout's error flag is
                // turned on; otherwise it is turned off.
                if (emailLayout != null && emailLayout.isErrorEnabled()) {
                    if (nameLayout != null) {
                        nameLayout.setErrorEnabled(true);
                    }
                    FeatureRequestViewUtils.setTextInputLayoutColor(emailLayout, ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));
                    underlineColor = ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error);
                } else {
                    if (nameLayout != null) {
                        nameLayout.setErrorEnabled(false);
                    }
                    FeatureRequestViewUtils.setTextInputLayoutColor(emailLayout, SettingsManager.getInstance().getPrimaryColor());
                    underlineColor = SettingsManager.getInstance().getPrimaryColor();

                }
            } else {
                FeatureRequestViewUtils.setTextInputLayoutColor(emailLayout, SettingsManager.getInstance().getPrimaryColor());
                underlineColor = AttrResolver.resolveAttributeColor(getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color);
                newView.getLayoutParams().height = ViewUtils.convertDpToPx(getContext(), 1);
            }
            newView.setBackgroundColor(underlineColor);
            newView.requestLayout();
            emailUnderline = newView;
        }
    }

    /**
     * Returns null when the title views are missing, or when the title is blank, in which case it
     * shows the required error and moves focus to the title. Otherwise it clears the error.
     */
    @Override
    public String getTitle() {
        if (titleInput == null || titleUnderline == null) {
            return null;
        }
        if (titleInput.getText() == null || titleInput.getText().toString().trim().isEmpty()) {
            setFieldError(true, titleLayout, titleUnderline, getLocalizedString(R.string.feature_requests_new_err_msg_required));
            titleInput.requestFocus();
            return null;
        }

        setFieldError(false, titleLayout, titleUnderline, null);
        // Returns the text untrimmed, so "  Dark mode " keeps its spaces.
        return titleInput.getText().toString();
    }

    /**
     * initViews looks this action up by the same string id, feature_requests_new_positive_button,
     * so the two must stay in step. A click with no presenter does nothing.
     */
    @Override
    protected void setupMenuItems() {
        toolbarActions.add(new MenuItem2(R.drawable.ibg_fr_shape_add_feat_button, R.string.feature_requests_new_positive_button, new MenuItem2.Callback() {
            @Override
            public void onClicked() {
                if (presenter != null) {
                    ((NewFeaturePresenter) presenter).onSubmitClicked();
                }
            }
        }, MenuItem2.ButtonStyle.TEXT));
    }

    /**
     * Returns "" instead of null when the view or its text is missing, and does not trim; getName
     * and getEmail follow the same rule.
     */
    @Override
    public String getDescription() {
        if (descriptionInput == null) {
            return "";
        }
        if (descriptionInput.getText() == null) {
            return "";
        }
        return descriptionInput.getText().toString();
    }

    @Override
    public void setFormPosition(int formPosition) {

    }

    @Override
    public String getName() {
        if (nameInput == null) {
            return "";
        }
        if (nameInput.getText() == null) {
            return "";
        }
        return nameInput.getText().toString();
    }

    @Override
    public void setName(String name) {
        if (nameInput != null) {
            nameInput.setText(name);
        }
    }

    @Override
    public String getEmail() {
        if (emailInput == null) {
            return "";
        }
        if (emailInput.getText() == null) {
            return "";
        }
        return emailInput.getText().toString();
    }

    /**
     * Setting the text fires the email watcher, which re-checks submit against the stored user
     * email.
     */
    @Override
    public void setEmail(String email) {
        if (emailInput != null) {
            emailInput.setText(email);
        }
    }

    /**
     * A trailing "*" marks a required email. initViews adds it up front, and this call can remove
     * it.
     */
    @Override
    public void setEmailRequired(boolean isRequired) {
        if (emailLayout != null) {
            emailLayout.setHint(isRequired ? getLocalizedString(R.string.ib_email_label) + "*" : getLocalizedString(R.string.ib_email_label));
        }
    }

    /**
     * Asks for confirmation only when some field has input; otherwise it backs out right away.
     */
    public void handleClose() {
        if (hasAnyInput()) {
            showCloseConfirmation();
        } else if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * "Yes" dismisses the dialog and sends back to the activity; "No" only dismisses it.
     */
    public void showCloseConfirmation() {
        final Activity activity = getActivity();
        if (activity != null) {
            new AlertDialogBuilder(activity).setMessage(getLocalizedString(R.string.feature_request_close_dialog_message))
                    .setPositiveButton(getLocalizedString(R.string.instabug_alert_dialog_yes),
                            (DialogInterface.OnClickListener) (dialog, which) -> onConfirmClose(activity, dialog, which))
                    .setNegativeButton(getLocalizedString(R.string.instabug_alert_dialog_no),
                            (DialogInterface.OnClickListener) (dialog, which) -> onCancelClose(dialog, which)).show();
        }
    }

    /**
     * Each open method assumes the host is a FeaturesRequestActivity; any other host fails the
     * cast.
     */
    @Override
    public void openFeaturesList() {
        if (getActivity() != null) {
            ((FeaturesRequestActivity) getActivity()).showFeaturesList();
        }
    }

    @Override
    public void openMyFeatures() {
        if (getActivity() != null) {
            ((FeaturesRequestActivity) getActivity()).showMyFeatures();
        }
    }

    @Override
    public void openAllFeatures() {
        if (getActivity() != null) {
            ((FeaturesRequestActivity) getActivity()).showAllFeatures();
        }
    }

    @Override
    protected String getTitleText() {
        return getLocalizedString(R.string.feature_requests_new_appbar_title);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * The close icon goes through handleClose, so unsaved input triggers the confirmation dialog.
     */
    @Override
    protected MenuItem2 createCloseButton() {
        return new MenuItem2(R.drawable.ibg_core_ic_close, R.string.close, new MenuItem2.Callback() {
            @Override
            public void onClicked() {
                handleClose();
            }
        }, MenuItem2.ButtonStyle.ICON);
    }

    /**
     * Returns null when a view is missing, or when the email is blank or fails
     * Patterns.EMAIL_ADDRESS, in which case it shows the valid-email error and moves focus to the
     * field.
     */
    @Override
    public String getValidEmail() {
        if (emailInput == null || emailLayout == null || emailUnderline == null) {
            return null;
        }
        if (emailInput.getText() == null || emailInput.getText().toString().trim().isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(emailInput.getText().toString()).matches()) {
            setFieldError(true, emailLayout, emailUnderline, getLocalizedString(R.string.feature_request_str_add_comment_valid_email));
            emailInput.requestFocus();
            return null;
        }
        // Clears both the edit text's own error and the layout's error before returning the
        // untrimmed text.
        emailInput.setError(null);
        setFieldError(false, emailLayout, emailUnderline, null);
        return emailInput.getText().toString();

    }

    /**
     * Hides the soft keyboard whenever the fragment stops, if it is still attached to an activity.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (getActivity() != null) {
            KeyboardUtils.hide(getActivity());
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.ib_fr_new_feature_fragment;
    }

    /**
     * Both the title hint and the email hint get a "*" marking a required field.
     */
    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        container = view.findViewById(R.id.relativeLayout_new_feature);

        titleLayout = view.findViewById(R.id.input_layout_title);
        if (titleLayout != null) {
            titleLayout.setHint(getLocalizedString(R.string.feature_requests_new_title) + "*");
        }
        descriptionLayout = view.findViewById(R.id.input_layout_description);
        nameLayout = view.findViewById(R.id.name_text_input_layout);
        emailLayout = view.findViewById(R.id.email_text_input_layout);
        if (emailLayout != null) {
            emailLayout.setHint(getLocalizedString(R.string.ib_email_label) + "*");
        }
        titleInput = view.findViewById(R.id.input_title);
        descriptionInput = view.findViewById(R.id.input_description);
        nameInput = view.findViewById(R.id.input_name);
        emailInput = view.findViewById(R.id.input_email);

        titleUnderline = view.findViewById(R.id.title_underline);
        descriptionUnderline = view.findViewById(R.id.description_underline);
        nameUnderline = view.findViewById(R.id.name_underline);
        emailUnderline = view.findViewById(R.id.email_underline);

        bottomHint = view.findViewById(R.id.txtBottomHint);

        FeatureRequestViewUtils.setTextInputLayoutColor(titleLayout, SettingsManager.getInstance().getPrimaryColor());
        FeatureRequestViewUtils.setTextInputLayoutColor(descriptionLayout, SettingsManager.getInstance().getPrimaryColor());
        FeatureRequestViewUtils.setTextInputLayoutColor(nameLayout, SettingsManager.getInstance().getPrimaryColor());
        FeatureRequestViewUtils.setTextInputLayoutColor(emailLayout, SettingsManager.getInstance().getPrimaryColor());


        // The presenter is kept in a local until it has been initialized.
        NewFeaturePresenter presenter = new NewFeaturePresenter(this);

        setupListeners();

        // The success snackbar is posted only on a fresh start, not when the fragment is restored
        // from saved state.
        if (savedInstanceState == null) {
            postSuccessToast();
        }

        // Submit starts disabled, and only the watchers can enable it.
        positiveButton = (TextView) getToolbarActionView(R.string.feature_requests_new_positive_button);
        setSubmitEnabled(Boolean.FALSE);

        // this.presenter is set only after initialize returns, so email text set during initialize
        // reaches a watcher that sees no presenter and skips its checks.
        presenter.initialize();
        this.presenter = presenter;
    }



}
