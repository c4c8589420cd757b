/*
 * Binds InviteSetupAccountFragment's email view, its two password views and its next-button click,
 * and clears them in unbind. Every lookup is required, so a layout missing one of these ids fails
 * at construction. The next button is the only view given a listener, so it is the only view this
 * binder holds. unbind runs once and throws if called again.
 */
package com.melrerex.ui.agent_branded.invite;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public class InviteSetupAccountFragment_ViewBinding implements Unbinder {
    private InviteSetupAccountFragment target;

    private View nextButtonView;

    public InviteSetupAccountFragment_ViewBinding(final InviteSetupAccountFragment target, View source) {
        this.target = target;

        View view;
        target.userEmailText = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'userEmailText'", TextView.class);
        target.passwordText = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordText'", TextView.class);
        target.password2Text = Utils.findRequiredViewAsType(source, R.id.password2, "field 'password2Text'", TextView.class);
        
        view = Utils.findRequiredView(source, R.id.next_button, "method 'nextButtonOnClick'");
        nextButtonView = view;
        // The debouncing listener drops a repeat tap that comes before it re-enables, so one
        // double tap does not send setupAccount twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.nextButtonOnClick();
            }
        });
    }

    @Override
    public void unbind() {
        InviteSetupAccountFragment target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so a repeated unbind fails at the check above.
        this.target = null;

        target.userEmailText = null;
        target.passwordText = null;
        target.password2Text = null;

        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
    }
}
