/*
 * Binds InviteLoginFragment's views and handlers from a root view and undoes them in unbind. The
 * constructor looks up each view by id and stores it in the fragment's package-visible fields. It
 * wires the password editor action and the two clicks to the fragment's handlers, and keeps its
 * own references to those three views so unbind can detach their listeners. unbind works once; a
 * second call throws IllegalStateException.
 */
package com.melrerex.ui.agent_branded.invite;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public class InviteLoginFragment_ViewBinding implements Unbinder {
    private InviteLoginFragment target;

    /**
     * These are held only so unbind can remove the listeners set on them.
     */
    private View passwordView;
    private View loginButtonView;
    private View forgotPasswordView;

    public InviteLoginFragment_ViewBinding(final InviteLoginFragment target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers throw when the id is absent from the layout and put the quoted
        // description in the message, so a layout without this id fails at bind time.
        target.userEmailText = Utils.findRequiredViewAsType(source, R.id.email, "field 'userEmailText'", TextView.class);

        view = Utils.findRequiredView(source, R.id.password, "field 'passwordText' and method 'passwordOnEditorAction'");
        target.passwordText = Utils.castView(view, R.id.password, "field 'passwordText'", EditText.class);
        passwordView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                return target.passwordOnEditorAction();
            }
        });

        view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'loginButtonOnClick'");
        target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", TextView.class);
        loginButtonView = view;
        // The debouncing listener ignores a click that arrives before it re-enables itself, so a
        // quick double tap does not call loginButtonOnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loginButtonOnClick();
            }
        });

        // The forgot-password view has no fragment field; it is found only to attach the click
        // handler.
        view = Utils.findRequiredView(source, R.id.forgotPasswordText, "method 'forgotPasswordTextOnClick'");
        forgotPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.forgotPasswordTextOnClick();
            }
        });
    }

    @Override
    public void unbind() {
        InviteLoginFragment target = this.target;
        // A null target means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so any later unbind hits the check above.
        this.target = null;

        target.userEmailText = null;
        target.passwordText = null;
        target.loginButton = null;

        ((TextView) passwordView).setOnEditorActionListener(null);
        passwordView = null;
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        forgotPasswordView.setOnClickListener(null);
        forgotPasswordView = null;
    }
}
