/*
 * Wires the consumer login fragment to its layout. The email and password fields are copied from
 * the source view, and nine buttons get debounced click listeners that call back into the
 * fragment. All six social buttons share onSocialButtonClick and pass the tapped view, so that
 * view is how the fragment tells the providers apart; login, forgot password and create account
 * each have their own handler. Each button is kept in a field so unbind can detach its listener,
 * and a second unbind throws.
 */
package com.melrerex.ui.login.consumer;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrerex.androidapp.R;

public final class ConsumerFragment_ViewBinding implements Unbinder {
	private ConsumerFragment target;

	/**
	 * One field per bound button; each is set in the constructor, and unbind removes its listener
	 * before nulling it.
	 */
	private View viewSocialFacebook;
	private View viewSocialTwitter;
	private View viewSocialGoogle;
	private View viewSocialAmazon;
	private View viewSocialLinkedin;
	private View viewSocialWindows;
	private View viewLoginButton;
	private View viewForgotPasswordButton;
	private View viewCreateAccountButton;

	public ConsumerFragment_ViewBinding(final ConsumerFragment target, View source) {
		this.target = target;

		View view;
		// Optional lookups: a missing email or password view leaves the field null instead of
		// failing.
		target.emailText = Utils.findOptionalViewAsType(source, R.id.email_text, "field 'emailText'", EditText.class);
		target.passwordText = Utils.findOptionalViewAsType(source, R.id.password_text, "field 'passwordText'", EditText.class);
		// Required lookup: if the layout lacks this id, construction throws and none of the later
		// bindings are made.
		view = Utils.findRequiredView(source, R.id.social_facebook, "method 'onSocialButtonClick'");
		viewSocialFacebook = view;
		// DebouncingOnClickListener filters out rapid repeat taps before it calls doClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// The tapped view is passed through, which is how the shared handler knows which
				// of the six providers was chosen.
				target.onSocialButtonClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.social_twitter, "method 'onSocialButtonClick'");
		viewSocialTwitter = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onSocialButtonClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.social_google, "method 'onSocialButtonClick'");
		viewSocialGoogle = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onSocialButtonClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.social_amazon, "method 'onSocialButtonClick'");
		viewSocialAmazon = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onSocialButtonClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.social_linkedin, "method 'onSocialButtonClick'");
		viewSocialLinkedin = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onSocialButtonClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.social_windows, "method 'onSocialButtonClick'");
		viewSocialWindows = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onSocialButtonClick(v);
			}
		});
		// Unlike the social buttons, the remaining three handlers take no arguments.
		view = Utils.findRequiredView(source, R.id.login_button, "method 'onLoginButtonClick'");
		viewLoginButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onLoginButtonClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.forgot_password_button, "method 'onForgotPasswordButtonClick'");
		viewForgotPasswordButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onForgotPasswordButtonClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.create_account_button, "method 'onCreateAccountButtonClick'");
		viewCreateAccountButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onCreateAccountButtonClick();
			}
		});
	}

	@Override
	public void unbind() {
		// Reading target into a local first lets the guard catch a second call and still clear the
		// fragment's fields after this.target is nulled.
		ConsumerFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.emailText = null;
		target.passwordText = null;

		// Each listener is removed before its field is nulled because the anonymous listeners
		// capture target and would otherwise keep the fragment reachable from the views.
		viewSocialFacebook.setOnClickListener(null);
		viewSocialFacebook = null;
		viewSocialTwitter.setOnClickListener(null);
		viewSocialTwitter = null;
		viewSocialGoogle.setOnClickListener(null);
		viewSocialGoogle = null;
		viewSocialAmazon.setOnClickListener(null);
		viewSocialAmazon = null;
		viewSocialLinkedin.setOnClickListener(null);
		viewSocialLinkedin = null;
		viewSocialWindows.setOnClickListener(null);
		viewSocialWindows = null;
		viewLoginButton.setOnClickListener(null);
		viewLoginButton = null;
		viewForgotPasswordButton.setOnClickListener(null);
		viewForgotPasswordButton = null;
		viewCreateAccountButton.setOnClickListener(null);
		viewCreateAccountButton = null;
	}
}
