/*
 * Binds the forgot-password fragment's views. It copies the subtitle and id text fields from the
 * given source view onto the fragment and sends taps on the submit button to the fragment's submit
 * handler. unbind reverses this, and it can run only once per binding.
 */
package com.melrerex.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public final class ForgotPasswordFragment_ViewBinding implements Unbinder {
    private ForgotPasswordFragment target;

    /**
     * Kept so unbind can detach the click listener. The button is found with findRequiredView, so
     * a layout without this id makes construction throw.
     */
    private View viewSubmitButton;

    public ForgotPasswordFragment_ViewBinding(final ForgotPasswordFragment target, View source) {
        this.target = target;

        View view;
        target.subtitleText = Utils.findOptionalViewAsType(source, R.id.subtitle, "field 'subtitleText'", TextView.class);
        target.idText = Utils.findOptionalViewAsType(source, R.id.id_text, "field 'idText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.submit_button, "method 'onSubmitButtonClick'");
        viewSubmitButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmitButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        ForgotPasswordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.subtitleText = null;
        target.idText = null;

        viewSubmitButton.setOnClickListener(null);
        viewSubmitButton = null;
    }
}
