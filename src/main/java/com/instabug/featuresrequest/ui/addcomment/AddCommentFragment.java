/*
 * Shows a form for adding a comment to one feature request. The request is identified by the
 * featureId argument, which newInstance stores and onCreate reads back, and the form drives an
 * AddCommentPresenter created in onCreate. initViews binds the comment, name and email fields,
 * attaches focus and text watchers, starts the presenter and then disables the post menu button.
 * The watchers enable the button again only when the comment is not blank and, if the presenter
 * requires an email, the email matches Patterns.EMAIL_ADDRESS. submit validates the fields again
 * before it builds a FeatureRequestComment for the presenter. The remaining view methods fill the
 * fields, show progress or errors and leave the screen.
 */
package com.instabug.featuresrequest.ui.addcomment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.models.FeatureRequestComment;
import com.instabug.featuresrequest.ui.FeaturesRequestActivity;
import com.instabug.featuresrequest.ui.custom.BaseFeaturesFragment;
import com.instabug.featuresrequest.ui.custom.MenuItem2;
import com.instabug.featuresrequest.utils.FeatureRequestViewUtils;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.ColorUtils;
import com.instabug.library.util.KeyboardUtils;
import com.instabug.library.util.TextWatcherAdapter;
import com.instabug.library.view.DimensionUtils;
import com.instabug.library.view.InstabugProgressDialog;

public class AddCommentFragment extends BaseFeaturesFragment implements AddCommentView {

    private TextInputLayout commentLayout;
    private TextInputLayout nameLayout;
    private TextInputLayout emailLayout;

    private TextInputEditText commentEditText;
    private TextInputEditText nameEditText;
    private TextInputEditText emailEditText;

    private View commentUnderline;
    private View nameUnderline;
    private View emailUnderline;

    private TextView emailDisclaimer;

    private TextView postButton;

    private AddCommentPresenter presenter;
    /**
     * Stays zero until onCreate reads the "featureId" argument, and remains zero if the fragment
     * has no arguments.
     */
    private long featureId;

    /**
     * Built on the first call to showProgress and reused by later calls.
     */
    private InstabugProgressDialog progressDialog;

    /**
     * Associate onFocusChange and TextChange listeners to input fields
     */
    private void addTextWatchers() {
        // Each field is checked in turn, so a missing comment field skips every listener.
        if (commentEditText == null) return;
        commentEditText.setOnFocusChangeListener(this::onCommentFocusChanged);

        if (nameEditText == null) return;
        nameEditText.setOnFocusChangeListener(this::onNameFocusChanged);

        // Returning here also skips the comment text watcher registered below, so without an email
        // field, typing never enables the post button again.
        if (emailEditText == null) return;
        emailEditText.setOnFocusChangeListener(this::onEmailFocusChanged);
        emailEditText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                if (presenter == null) return;

                TextInputEditText comment = commentEditText;

                // if email is required but value is different from email showed in presenter
                if (presenter.isEmailRequired() &&
                        !s.toString().equals(presenter.getEmail())) {

                    // if email is valid, enable the button only when the comment isn't empty;
                    // otherwise disable it.
                    if (validateEmail()) {
                        // With a valid email, the button is enabled only when the comment has
                        // non-whitespace text. With an empty comment, the button keeps its current
                        // state instead of being disabled.
                        if (comment != null && comment.getText() != null && !comment.getText().toString().trim().isEmpty())
                            setPostButtonEnabled(true);
                    } else {
                        // validateEmail has already shown the email error text during this check.
                        setPostButtonEnabled(false);
                    }
                }

                if (emailDisclaimer == null) return;
                // The disclaimer is visible only while the email field is empty. It updates even
                // when the email check above is skipped because the text equals the presenter's
                // email.
                if (TextUtils.isEmpty(s.toString())) {
                    emailDisclaimer.setVisibility(View.VISIBLE);
                } else {
                    emailDisclaimer.setVisibility(View.GONE);
                }
            }
        });

        commentEditText.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                TextInputEditText localCommentEditText = commentEditText;
                TextInputEditText localEmailEditText = emailEditText;
                TextInputLayout localCommentLayout = commentLayout;
                View localCommentUnderline = commentUnderline;

                if (localCommentUnderline == null) return;

                // If comment is empty then disable button else enable
                if (localCommentEditText.getText() != null && localCommentEditText.getText().toString().trim().isEmpty()) {
                    // Whitespace-only text counts as empty here, while validateComment rejects
                    // only text that is literally empty. For example, "  " disables the button
                    // here but still passes validateComment in submit.
                    showFieldError(true, localCommentLayout, localCommentUnderline, getLocalizedString(R.string.feature_request_str_add_comment_comment_empty));
                    setPostButtonEnabled(false);
                } else {
                    showFieldError(false, localCommentLayout, localCommentUnderline, getLocalizedString(R.string.feature_request_str_add_comment_comment_empty));
                    // If email is required then enable button only if email is valid
                    if (localEmailEditText != null && presenter.isEmailRequired()) {
                        Editable email = localEmailEditText.getText();
                        // This repeats validateEmail's pattern check but sets no error on the
                        // email field, so typing a comment never flags the email. An empty or
                        // non-matching email keeps the button disabled.
                        if (email == null || email.toString().trim().isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email.toString()).matches()) {
                            setPostButtonEnabled(false);
                        } else {
                            setPostButtonEnabled(true);
                        }
                    } else {
                        setPostButtonEnabled(true);
                    }
                }
                emailEditText = localEmailEditText;
                commentLayout = localCommentLayout;
            }
        });//end of addTextWatcher
    }

    /**
     * Validate comment and perform following:
     * <ul>
     * <li>Hide error views and change colors</li>
     * <li>Show error text under edit text</li>
     * <li>Change underline color</li>
     * <li>Change Hint color</li>
     * </ul>
     *
     * @return TRUE if comment is valid, FALSE otherwise
     */
    private boolean validateComment() {
        // Returns false without showing any error when the context or either view is missing, so
        // submit stops silently.
        View localCommentUnderline = commentUnderline;

        // check context && views
        if (getContext() == null ||
                commentEditText == null ||
                localCommentUnderline == null) return false;

        // Show error if comment is empty
        if (commentEditText.getText() != null &&
                TextUtils.isEmpty(commentEditText.getText().toString())) {
            showFieldError(true, commentLayout, localCommentUnderline, getLocalizedString(R.string.feature_request_str_add_comment_comment_empty));
            TextInputLayout localCommentLayout = commentLayout;
            if (localCommentLayout != null) {
                localCommentLayout.requestFocus();
            }
            // Colors the underline even when commentLayout is null. In that case showFieldError
            // above returned before changing anything.
            localCommentUnderline.setBackgroundColor(
                    ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));

            return false;
        }
        showFieldError(false, commentLayout, localCommentUnderline, null);
        commentUnderline = localCommentUnderline;
        return true;
    }

    /**
     * Validate email and perform following:
     * <ul>
     * <li>Hide error views and change colors</li>
     * <li>Show error text under edit text</li>
     * <li>Change underline color</li>
     * <li>Change Hint color</li>
     * </ul>
     *
     * @return returns TRUE if email is valid, FALSE otherwise
     */
    private boolean validateEmail() {
        // Missing views count as an invalid email, so when an email is required and the email
        // field was not found, submit stops silently.
        if (emailLayout == null || emailUnderline == null ||
                emailEditText == null || emailEditText.getText() == null) {

            return false;
        }

        // An empty address and one that fails the pattern share one error message, and focus moves
        // to the email field so the user sees it.
        if (TextUtils.isEmpty(emailEditText.getText().toString())
                || !Patterns.EMAIL_ADDRESS.matcher(emailEditText.getText().toString()).matches()) {
            showFieldError(true, emailLayout, emailUnderline, getLocalizedString(R.string.feature_request_str_add_comment_valid_email));
            emailEditText.requestFocus();
            return false;
        }

        showFieldError(false, emailLayout, emailUnderline, null);
        return true;
    }

    /**
     * The id is stored in the fragment arguments under "featureId", which keeps it across
     * re-creation; onCreate reads it back from there.
     */
    public static AddCommentFragment newInstance(long id) {
        AddCommentFragment addCommentFragment = new AddCommentFragment();
        Bundle args = new Bundle();
        args.putLong("featureId", id);
        addCommentFragment.setArguments(args);
        return addCommentFragment;
    }


    /**
     * Besides toggling the enabled state, this sets white text when enabled and dark gray text
     * when disabled. It does nothing until initViews has found the post menu view.
     */
    private void setPostButtonEnabled(Boolean enable) {
        if (postButton != null) {
            if (enable) {
                postButton.setEnabled(true);
                postButton.setTextColor(getResources().getColor(android.R.color.white));
            } else {
                postButton.setEnabled(false);
                postButton.setTextColor(getResources().getColor(android.R.color.darker_gray));

            }
        }
    }

    /**
     * Gaining focus makes the underline 2dp thick. The error color is kept if the layout has an
     * error; otherwise the primary color is used. Losing focus restores the 1dp underline in the
     * theme attribute color and resets the box to the primary color, even when an error is
     * showing.
     */
    private void onCommentFocusChanged(View v, boolean hasFocus) {
        View localCommentUnderline = commentUnderline;

        TextInputLayout localCommentLayout = commentLayout;
        if (getContext() == null || localCommentUnderline == null) return;
        if (hasFocus) {
            localCommentUnderline.getLayoutParams().height = DimensionUtils.dpToPx(getContext(), 2.0F);

            if (localCommentLayout != null && localCommentLayout.isErrorEnabled()) {
                FeatureRequestViewUtils.setBoxColor(localCommentLayout,
                        ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));
                localCommentUnderline.setBackgroundColor(
                        ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));

            } else {
                FeatureRequestViewUtils.setBoxColor(localCommentLayout,
                        SettingsManager.getInstance().getPrimaryColor());
                localCommentUnderline.setBackgroundColor(SettingsManager.getInstance().getPrimaryColor());
            }
        } else {
            FeatureRequestViewUtils.setBoxColor(localCommentLayout,
                    SettingsManager.getInstance().getPrimaryColor());
            localCommentUnderline.setBackgroundColor(
                    ColorUtils.getAttrColor(getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));

            localCommentUnderline.getLayoutParams().height = DimensionUtils.dpToPx(getContext(), 1.0F);
        }

        // requestLayout is needed because only the layout params height was changed, and the view
        // does not re-measure on its own after that.
        localCommentUnderline.requestLayout();
        commentUnderline = localCommentUnderline;
        commentLayout = localCommentLayout;
    }

    /**
     * Does nothing when there is no context or no layout, and callers must pass a non-null
     * underline whenever they pass a layout. When an error is cleared, the underline color depends
     * on focus: the primary color while the field is focused, the theme attribute color otherwise.
     */
    private void showFieldError(boolean error, TextInputLayout textInputLayout, View underline, String message) {
        if (getContext() == null) return;
        if (textInputLayout != null) {
            if (error) {
                textInputLayout.setErrorEnabled(true);
                textInputLayout.setError(message);
                FeatureRequestViewUtils.setBoxColor(textInputLayout,
                        ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));
                underline.setBackgroundColor(
                        ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));
            } else {
                FeatureRequestViewUtils.setBoxColor(textInputLayout,
                        SettingsManager.getInstance().getPrimaryColor());
                textInputLayout.setError(null);

                underline.setBackgroundColor(
                        (textInputLayout.getEditText() != null && textInputLayout.getEditText().isFocused()) ?
                                (SettingsManager.getInstance().getPrimaryColor()) : ColorUtils.getAttrColor(getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
                textInputLayout.setErrorEnabled(false);
            }
        }
    }


    /**
     * Applies the same thickness and color switch as the comment field, without any error state.
     */
    private void onNameFocusChanged(View v, boolean hasFocus) {
        View localNameUnderline = nameUnderline;
        if (getContext() == null || localNameUnderline == null) {
            return;
        }
        if (hasFocus) {
            localNameUnderline.getLayoutParams().height = DimensionUtils.dpToPx(getContext(), 2.0F);
            localNameUnderline.setBackgroundColor(SettingsManager.getInstance().getPrimaryColor());
        } else {
            localNameUnderline.setBackgroundColor(
                    ColorUtils.getAttrColor(getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
            localNameUnderline.getLayoutParams().height = DimensionUtils.dpToPx(getContext(), 1.0F);
        }
        localNameUnderline.requestLayout();
        nameUnderline = localNameUnderline;
    }

    /**
     * Requires both emailLayout and nameLayout. On gaining focus, it copies the email layout's
     * error-enabled flag onto the name layout, and the colors follow the email error state.
     */
    private void onEmailFocusChanged(View v, boolean hasFocus) {
        View localEmailUnderline = emailUnderline;
        if (getContext() == null ||
                localEmailUnderline == null ||
                emailLayout == null ||
                nameLayout == null) {

            return;
        }
        if (hasFocus) {
            localEmailUnderline.getLayoutParams().height = DimensionUtils.dpToPx(getContext(), 2.0F);

            if (emailLayout.isErrorEnabled()) {
                nameLayout.setErrorEnabled(true);
                FeatureRequestViewUtils.setBoxColor(emailLayout,
                        ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));
                localEmailUnderline.setBackgroundColor(
                        ContextCompat.getColor(getContext(), R.color.ib_fr_add_comment_error));
            } else {
                nameLayout.setErrorEnabled(false);
                FeatureRequestViewUtils.setBoxColor(emailLayout,
                        SettingsManager.getInstance().getPrimaryColor());
                localEmailUnderline.setBackgroundColor(SettingsManager.getInstance().getPrimaryColor());
            }
        } else {
            FeatureRequestViewUtils.setBoxColor(emailLayout,
                    SettingsManager.getInstance().getPrimaryColor());
            localEmailUnderline.setBackgroundColor(
                    ColorUtils.getAttrColor(getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));

            localEmailUnderline.getLayoutParams().height = DimensionUtils.dpToPx(getContext(), 1.0F);
        }
        localEmailUnderline.requestLayout();
        emailUnderline = localEmailUnderline;
    }

    /**
     * Acts only when the host is FeaturesRequestActivity: it notifies that activity through
     * onCommentAdded and then navigates back. Under any other activity nothing happens.
     */
    @Override
    public void returnToFeatureRequests() {
        if (getActivity() == null)
            return;

        if (getActivity() instanceof FeaturesRequestActivity) {
            ((FeaturesRequestActivity) getActivity()).onCommentAdded();
            getActivity().onBackPressed();
        }
    }

    @Override
    protected void addPostMenuItem() {
        // The post action goes to presenter.postComment. initViews later finds the view built for
        // this item by the same label string so it can toggle its state.
        menuItems.add(new MenuItem2(-1,
                R.string.feature_request_str_post_comment,
                new MenuItem2.Callback() {
                    @Override
                    public void onClick() {
                        presenter.postComment();
                    }
                },
                MenuItem2.ButtonStyle.TEXT
        ));
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The comment and, when required, the email are validated first so that their errors appear.
     * An optional email is sent as typed, with no format check.
     */
    @Override
    public void submit() {
        // Validate comment
        if (!validateComment())
            return;

        // Validate email, if email is required
        if (presenter.isEmailRequired() && !validateEmail()) {
            return;
        }

        // assert !=null
        if (commentEditText == null ||
                nameEditText == null ||
                emailEditText == null) return;
        // Null text in any field stops the submission silently. This includes the name field,
        // which is never validated.
        if(commentEditText.getText() == null ||
                nameEditText.getText() == null ||
                emailEditText.getText() == null) return;

        // Create comment object and send it to the presenter
        FeatureRequestComment featureRequestComment = new FeatureRequestComment(
                featureId,
                commentEditText.getText().toString(),
                nameEditText.getText().toString(),
                emailEditText.getText().toString()
        );

        presenter.addComment(featureRequestComment);
    }

    @Override
    public void setEmail(String email) {
        if (emailEditText != null) {
            // setText fires the email TextWatcher. If the value equals presenter.getEmail(), the
            // validity check is skipped and only the disclaimer visibility updates.
            emailEditText.setText(email);
        }
    }

    @Override
    public void setName(String name) {
        if (nameEditText != null) {
            nameEditText.setText(name);
        }
    }

    /**
     * Returns an empty string instead of null when the field or its text is missing, as getName
     * does.
     */
    @Override
    public String getEmail() {
        if (emailEditText != null && emailEditText.getText() != null) {
            return emailEditText.getText().toString();
        }
        return "";
    }

    @Override
    public String getName() {
        if (nameEditText != null && nameEditText.getText() != null) {
            return nameEditText.getText().toString();
        }
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created here and nowhere else. initViews, the text watchers and both
        // menu callbacks use it without checking whether it exists.
        presenter = new AddCommentPresenter(this);

        if (getArguments() != null) {
            featureId = getArguments().getLong("featureId");
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (getActivity() != null) {
            // Hides the soft keyboard each time the fragment stops, for example after back
            // navigation.
            KeyboardUtils.hideKeyboard(getActivity());
        }
    }

    /**
     * Builds the dialog once, with the primary color and the adding-comment message, and reuses
     * it. A call while the dialog is already showing is ignored, and without an activity nothing
     * is built or shown.
     */
    @Override
    public void showProgress() {
        if (progressDialog == null) {
            if (getActivity() == null) return;
            progressDialog = new InstabugProgressDialog.Builder()
                    .setColor(SettingsManager.getInstance().getPrimaryColor())
                    .setMessage(getLocalizedString(R.string.feature_request_str_adding_your_comment))
                    .build(getActivity());

        } else if (progressDialog.isShowing()) {
            return;
        }

        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void closeView() {
        if (getActivity() == null) return;
        getActivity().onBackPressed();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.ib_fr_add_comment_fragment;
    }

    @Override
    protected String getTitleText() {
        return getLocalizedString(R.string.feature_request_comments);
    }

    @Override
    protected MenuItem2 createCloseMenuItem() {
        // The close icon calls presenter.close instead of leaving directly; closeView is the
        // method that navigates back.
        return new MenuItem2(
                R.drawable.ibg_core_ic_close,
                R.string.close,
                new MenuItem2.Callback() {
                    @Override
                    public void onClick() {
                        presenter.close();
                    }
                },
                MenuItem2.ButtonStyle.ICON
        );
    }

    @Override
    public void showError() {
        if (getActivity() == null) return;
        Toast.makeText(getActivity(), R.string.feature_request_str_add_comment_error, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        commentLayout = rootView.findViewById(R.id.feature_request_comment_text_input_layout);
        nameLayout = rootView.findViewById(R.id.feature_request_name_text_input_layout);
        emailLayout = rootView.findViewById(R.id.feature_request_email_text_input_layout);

        // Initialize edit texts
        commentEditText = rootView.findViewById(R.id.feature_request_comment_edittext_layout);

        // The trailing asterisk marks the comment as required in its hint, in the same way
        // setEmailRequired marks the email.
        if (commentLayout != null) {
            commentLayout.setHint(
                    getLocalizedString(R.string.add_feature) + "*"
            );
        }
        nameEditText = rootView.findViewById(R.id.feature_request_name_edittext_layout);
        emailEditText = rootView.findViewById(R.id.feature_request_email_edittext_layout);

        // Initialize Underlines
        commentUnderline = rootView.findViewById(R.id.feature_requests_comment_text_underline);
        nameUnderline = rootView.findViewById(R.id.feature_requests_name_text_underline);
        emailUnderline = rootView.findViewById(R.id.feature_requests_email_text_underline);

        emailDisclaimer = rootView.findViewById(R.id.feature_request_email_disclaimer);

        // initialize with default colors
        FeatureRequestViewUtils.setBoxColor(commentLayout, SettingsManager.getInstance().getPrimaryColor());
        FeatureRequestViewUtils.setBoxColor(nameLayout, SettingsManager.getInstance().getPrimaryColor());
        FeatureRequestViewUtils.setBoxColor(emailLayout, SettingsManager.getInstance().getPrimaryColor());

        // Watchers are attached before the presenter starts, so any text set through setEmail or
        // setName from this point on passes through them.
        addTextWatchers();

        presenter.start();

        presenter.onViewReady();

        // Initialize post button and disable by default
        postButton = (TextView) findMenuItemView(R.string.feature_request_str_post_comment);
        // Watcher calls made earlier did nothing because postButton was still null. It is found
        // only here, and the form then starts with the button disabled until an edit enables it.
        setPostButtonEnabled(false);
    }

    /**
     * Marks the email field as required or optional in its hint.
     *
     * @param emailRequired true if email is required, false if otherwise.
     */
    @Override
    public void setEmailRequired(boolean emailRequired) {
        if (emailLayout == null) return;
        if (emailRequired) {
            emailLayout.setHint(getLocalizedString(R.string.ib_email_label) + "*");
        } else {
            emailLayout.setHint(getLocalizedString(R.string.ib_email_label));
        }
    }
}
