/*
 * Copies five views of the realtor login form into the fragment: the association logo, the
 * username and password fields, the login button and the forgot-password text. All use optional
 * lookups, so a missing id yields a null field. Unlike the consumer login binding, this one
 * attaches no click listeners, so the two buttons are exposed only as fields.
 */
package com.melrerex.ui.login.realtor;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public final class RealtorFragment_ViewBinding implements Unbinder {
    private RealtorFragment target;

    public RealtorFragment_ViewBinding(RealtorFragment target, View source) {
        this.target = target;

        target.associationLogo = Utils.findOptionalViewAsType(source, R.id.association_logo, "field 'associationLogo'", ImageView.class);
        target.usernameText = Utils.findOptionalViewAsType(source, R.id.username_text, "field 'usernameText'", EditText.class);
        target.passwordText = Utils.findOptionalViewAsType(source, R.id.password_text, "field 'passwordText'", EditText.class);
        target.loginButton = Utils.findOptionalViewAsType(source, R.id.login_button, "field 'loginButton'", Button.class);
        // Bound as a TextView, not a Button, so the view at this id must be a TextView or a
        // subclass, or the typed lookup fails.
        target.forgotPasswordButton = Utils.findOptionalViewAsType(source, R.id.forgot_password_button, "field 'forgotPasswordButton'", TextView.class);
    }

    @Override
    public void unbind() {
        RealtorFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.associationLogo = null;
        target.usernameText = null;
        target.passwordText = null;
        target.loginButton = null;
        target.forgotPasswordButton = null;
    }
}
