/*
 * Logs an invited user in with the invite's email and a typed password, then asks the hosting
 * InviteActivity to connect to the agent. setupView reads the Invite from InviteActivity and shows
 * its email. The login button, or the editor action on the password field, checks the password,
 * shows the activity's shared progress dialog and runs the repository login through RxSchedulers.
 * Results come back on the main scheduler: success refreshes the session and connects, and failure
 * dismisses the dialog and shows a toast.
 */
package com.melrerex.ui.agent_branded.invite;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.melrerex.API.models.Invite;
import com.melrerex.API.models.User;
import com.melrerex.API.models.UserContainer;
import com.melrerex.Utils.AppUtils;
import com.melrerex.androidapp.R;
import com.melrerex.data.DataRepository;
import com.melrerex.ui.base.BaseActivity2;
import com.melrerex.ui.base.BaseFragment;
import com.melrerex.ui.web_view.WebViewActivity;
import com.melrerex.Utils.RxSchedulers;
import com.melrerex.Utils.UserSession;

public class InviteLoginFragment extends BaseFragment {
    @BindView(R.id.email)
    TextView userEmailText;
    
    @BindView(R.id.password)
    EditText passwordText;
    
    @BindView(R.id.login_button)
    TextView loginButton;

    /**
     * Set in setupView and null until then; loginButtonOnClick reads it, so setupView must have
     * run before any click.
     */
    Invite invite;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_invite_login, container, false);
    }

    @Override
    protected void setupView(View rootView, Bundle savedInstanceState) {
        // The cast assumes the host is InviteActivity; any other host activity throws
        // ClassCastException here.
        invite = ((InviteActivity)getLifecycleActivity()).getInvite();
        UserContainer userInfo = invite.getUserinfo();

        userEmailText.setText(userInfo.getEmail());
    }

    /**
     * Error callback: it closes the dialog opened in loginButtonOnClick and then shows the message
     * from AppUtils, with the given default text, as a long toast.
     */
    private void showLoginError(ProgressDialog progressDialog, Throwable throwable) {
        progressDialog.dismiss();

        String errorMessage = AppUtils.getErrorMessage(throwable, "Operation failed.");

        Toast.makeText(getLifecycleActivity(), errorMessage, Toast.LENGTH_LONG).show();
    }

    /**
     * The emptiness check comes first, so the format check never sees an empty field. It returns
     * at the first failure, so only one toast is shown per attempt.
     */
    private boolean validateLoginInput() {
        if (TextUtils.isEmpty(passwordText.getText())) {
            Toast.makeText(getLifecycleActivity(), "Password is required.", Toast.LENGTH_LONG).show();
            return false;
        } else if (!AppUtils.isValidPassword(passwordText.getText().toString())) {
            Toast.makeText(getLifecycleActivity(), "Your password is not valid: password requires a minimum length of 6 alpha-numeric combination with at least one uppercase letter and one number.", Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

    /**
     * The User argument is not read. Session data is refreshed before the dialog closes and the
     * activity connects.
     */
    private void onLoginSuccess(ProgressDialog progressDialog, User user) {
        UserSession.refreshSessionData();

        progressDialog.dismiss();

        ((InviteActivity)getLifecycleActivity()).connectToAgent();
    }

    @OnEditorAction(R.id.password)
    public boolean passwordOnEditorAction(){
        // Every editor action, whatever its actionId, is sent through the login button's click
        // listener, so it takes the same validation and debounced path as a tap. Returning true
        // consumes the action.
        loginButton.performClick();

        return true;
    }

    @OnClick(R.id.forgotPasswordText)
    public void forgotPasswordTextOnClick() {
        startActivity(WebViewActivity.newIntent(getContext(), "Forgot Password", "https://secure.listings.example/login?appview=1#forgotpassword"));
    }

    @OnClick(R.id.login_button)
    public void loginButtonOnClick() {
        if (!validateLoginInput()) {
            return;
        }

        // This reuses the dialog owned by BaseActivity2. Making it non-cancelable keeps it up
        // until onLoginSuccess or showLoginError dismisses it.
        final ProgressDialog progressDialog = ((BaseActivity2) getLifecycleActivity()).progressDialog;
        progressDialog.setMessage("Logging in...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        UserContainer container = invite.getUserinfo();

        // The email comes from the invite, not from the text view. toSingle reduces the stream to
        // a single result, and observeOn(getMainScheduler()) makes both callbacks run where they
        // can touch the dialog and show toasts.
        DataRepository.getInstance().login(container.getEmail(), passwordText.getText().toString(), true)
                .toSingle()
                .compose(RxSchedulers.applySchedulers())
                .observeOn(getMainScheduler())
                .subscribe(user -> onLoginSuccess(progressDialog, user), e -> showLoginError(progressDialog, e));
        
    }
}
