/*
 * Lets a logged-out invited user with status "Z" set a password and then connects them to the
 * agent. setupView reads the Invite from InviteActivity and shows its user name. The next click
 * checks the two password fields, shows the activity's progress dialog and calls
 * DataRepository.setupAccount with the invite's user id, token and user name. On the main
 * scheduler, success refreshes the session and asks InviteActivity to connect; failure dismisses
 * the dialog and shows a toast.
 */
package com.melrerex.ui.agent_branded.invite;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrerex.API.models.Invite;
import com.melrerex.API.models.MessageException;
import com.melrerex.API.models.User;
import com.melrerex.API.models.UserContainer;
import com.melrerex.API.models.UserInfo;
import com.melrerex.androidapp.R;
import com.melrerex.data.DataRepository;
import com.melrerex.ui.base.BaseActivity2;
import com.melrerex.ui.base.BaseFragment;
import com.melrerex.Utils.RxSchedulers;
import com.melrerex.Utils.UserSession;

public class InviteSetupAccountFragment extends BaseFragment {
    @BindView(R.id.user_email)
    TextView userEmailText;
    
    @BindView(R.id.password)
    TextView passwordText;
    
    @BindView(R.id.password2)
    TextView password2Text;

    Invite invite;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_invite_setup_account, container, false);
    }

    @Override
    protected void setupView(View rootView, Bundle savedInstanceState) {
        invite = ((InviteActivity)getLifecycleActivity()).getInvite();
        UserInfo userInfo = invite.getUserinfo();

        // The view bound as user_email shows getUserName, which is the same name later sent to
        // setupAccount.
        userEmailText.setText(userInfo.getUserName());
    }

    private void showSetupError(ProgressDialog progressDialog, Throwable throwable) {
        progressDialog.dismiss();

        // Only a MessageException with non-empty text shows its own message. Any other error, or
        // an empty message, falls back to the fixed text.
        if (throwable instanceof MessageException && !TextUtils.isEmpty(throwable.getMessage())) {
            Toast.makeText(getLifecycleActivity(), throwable.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getLifecycleActivity(), "Operation failed.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Only the first field is checked for emptiness; an empty confirmation then fails the match.
     * The match is exact, so "Abc1" against "abc1" fails. No format rule is applied on this
     * screen.
     */
    private boolean validatePasswords() {
        if (TextUtils.isEmpty(passwordText.getText())) {
            Toast.makeText(getLifecycleActivity(), "Password is required.", Toast.LENGTH_LONG).show();
            return false;
        } else if (!passwordText.getText().toString().equals(password2Text.getText().toString())) {
            Toast.makeText(getLifecycleActivity(), "The password and password confirmation should be matching.", Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

    /**
     * The User result is not read. The session is refreshed before the dialog closes and the
     * connect step starts.
     */
    private void onSetupSuccess(ProgressDialog progressDialog, User user) {
        UserSession.refreshSessionData();

        progressDialog.dismiss();

        ((InviteActivity)getLifecycleActivity()).connectToAgent();
    }

    @OnClick(R.id.next_button)
    public void nextButtonOnClick() {
        if (!validatePasswords()) {
            return;
        }

        // This is the shared dialog from BaseActivity2. It stays non-cancelable until one of the
        // two callbacks dismisses it.
        final ProgressDialog progressDialog = ((BaseActivity2) getLifecycleActivity()).progressDialog;
        progressDialog.setMessage("Setting up your password...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        UserInfo userInfo = invite.getUserinfo();

        // The user id string must parse as a decimal int, for example "42" becomes 42. Otherwise
        // parseInt throws here, before subscribe, while the dialog is already showing.
        DataRepository.getInstance().setupAccount(Integer.parseInt(userInfo.getUserId()), userInfo.getAuthToken(), userInfo.getUserName(), passwordText.getText().toString())
                .toSingle()
                .compose(RxSchedulers.applySchedulers())
                .observeOn(getMainScheduler())
                .subscribe(user -> onSetupSuccess(progressDialog, user), e -> showSetupError(progressDialog, e));
    }
}
