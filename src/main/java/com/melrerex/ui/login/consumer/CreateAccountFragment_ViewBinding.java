/*
 * Binds the account-creation form: seven text fields, two checkboxes with their labels, and a
 * submit button whose debounced clicks call the fragment's onSubmitButtonClick. Every form field
 * uses an optional lookup, so a layout missing any of them leaves that field null rather than
 * failing. The submit button is required, and its absence makes construction throw. unbind nulls
 * the same eleven fields, detaches the submit listener and rejects a second call.
 */
package com.melrerex.ui.login.consumer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public final class CreateAccountFragment_ViewBinding implements Unbinder {
    private CreateAccountFragment target;

    /**
     * Held only so unbind can clear the listener that captures the fragment.
     */
    private View viewSubmitButton;

    public CreateAccountFragment_ViewBinding(final CreateAccountFragment target, View source) {
        this.target = target;

        View view;
        target.firstNameText = Utils.findOptionalViewAsType(source, R.id.first_name_text, "field 'firstNameText'", EditText.class);
        target.lastNameText = Utils.findOptionalViewAsType(source, R.id.last_name_text, "field 'lastNameText'", EditText.class);
        // These email and password ids are the same ones the consumer login binding looks up; each
        // binding searches only within its own source view, so they do not clash.
        target.emailText = Utils.findOptionalViewAsType(source, R.id.email_text, "field 'emailText'", EditText.class);
        target.passwordText = Utils.findOptionalViewAsType(source, R.id.password_text, "field 'passwordText'", EditText.class);
        target.passwordConfirmText = Utils.findOptionalViewAsType(source, R.id.password_confirm_text, "field 'passwordConfirmText'", EditText.class);
        target.zipCodeText = Utils.findOptionalViewAsType(source, R.id.zip_code_text, "field 'zipCodeText'", EditText.class);
        target.phoneText = Utils.findOptionalViewAsType(source, R.id.phone_text, "field 'phoneText'", EditText.class);
        target.noticeCheckbox = Utils.findOptionalViewAsType(source, R.id.notice_checkbox, "field 'noticeCheckbox'", CheckBox.class);
        target.noticeLabel = Utils.findOptionalViewAsType(source, R.id.notice_label, "field 'noticeLabel'", TextView.class);
        target.realInsightCheckbox = Utils.findOptionalViewAsType(source, R.id.realinsight_checkbox, "field 'realInsightCheckbox'", CheckBox.class);
        target.realInsightLabel = Utils.findOptionalViewAsType(source, R.id.realinsight_label, "field 'realInsightLabel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.submit_button, "method 'onSubmitButtonClick'");
        viewSubmitButton = view;
        // The listener captures the final target parameter, not this.target, so it would still
        // reach the fragment after unbind if unbind did not remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmitButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        CreateAccountFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.firstNameText = null;
        target.lastNameText = null;
        target.emailText = null;
        target.passwordText = null;
        target.passwordConfirmText = null;
        target.zipCodeText = null;
        target.phoneText = null;
        target.noticeCheckbox = null;
        target.noticeLabel = null;
        target.realInsightCheckbox = null;
        target.realInsightLabel = null;

        viewSubmitButton.setOnClickListener(null);
        viewSubmitButton = null;
    }
}
