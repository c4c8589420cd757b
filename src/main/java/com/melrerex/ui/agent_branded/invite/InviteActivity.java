/*
 * Handles an agent invite deep link from start to finish: it pulls member id, user id and key from
 * the intent URI, fetches the invite, and picks a fragment based on the invite's status. The
 * loaded invite lives in one field that child fragments read through getInvite, and it is saved in
 * the instance state so recreation skips the fetch. Fragments call saveUserSession and
 * connectToAgent; a successful connection swaps in ConnectedDoneFragment. When a different user is
 * logged in, a dialog offers logout, after which the same link is parsed again. The toolbar is
 * shown or hidden as the back stack changes.
 */
package com.melrerex.ui.agent_branded.invite;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrerex.API.models.Invite;
import com.melrerex.API.response.ConnectionResponse;
import com.melrerex.Utils.AppUtils;
import com.melrerex.androidapp.R;
import com.melrerex.data.DataRepository;
import com.melrerex.ui.base.BaseActivity2;
import com.melrerex.ui.view.ErrorView;
import jp.wasabeef.picasso.transformations.BlurTransformation;
import com.melrerex.helpers.AnalyticsHelper;
import com.melrerex.Utils.RxSchedulers;
import com.melrerex.Utils.UserSession;
import com.squareup.picasso.Picasso;

public class InviteActivity extends BaseActivity2 implements FragmentManager.OnBackStackChangedListener {
    /**
     * Bundle key for the parcelable invite written in onSaveInstanceState and read back in
     * onCreate.
     */
    public static final String INVITE_STATE_KEY = "STATE_INVITE";
    /**
     * Null until the fetch succeeds or state is restored; every fragment that reads it assumes it
     * is already set.
     */
    Invite invite;
    @BindView(R.id.background)
    ImageView background;
    @BindView(R.id.error_view)
    ErrorView errorView;
    @BindView(R.id.invite_fragment)
    FrameLayout fragmentLayout;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    // Logging out emits nothing that needs handling.
    private static void ignoreResult(Object obj) throws Throwable {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        ButterKnife.bind(this);
        // 8 is View.GONE; the toolbar stays hidden until onBackStackChanged finds a login or setup
        // fragment.
        toolbar.setVisibility(8);
        // Registered here and removed in onDestroy, so back stack callbacks never outlive the
        // activity.
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        // With a restored invite, the fragment manager brings back the shown fragment itself, so
        // only the blurred background needs reloading.
        if (savedInstanceState == null || savedInstanceState.getParcelable(INVITE_STATE_KEY) == null) {
            parseIntentData();
        } else {
            this.invite = (Invite) savedInstanceState.getParcelable(INVITE_STATE_KEY);
            loadAgentBackground();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getSupportFragmentManager().removeOnBackStackChangedListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The old fragment is removed, and setIntent is needed because parseIntentData reads
        // getIntent, which would otherwise still return the first link.
        super.onNewIntent(intent);
        Fragment existingInviteFragment = getSupportFragmentManager().findFragmentById(R.id.invite_fragment);
        if (existingInviteFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(existingInviteFragment).commit();
        }
        setIntent(intent);
        parseIntentData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 16908332 is android.R.id.home; the Up arrow pops one fragment at once and reports
        // whether anything was popped.
        if (item.getItemId() != 16908332) {
            return super.onOptionsItemSelected(item);
        }
        return getSupportFragmentManager().popBackStackImmediate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.logScreenView(this, "invite");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without this, recreation would fall back to parsing the intent and fetching the invite
        // again.
        outState.putParcelable(INVITE_STATE_KEY, this.invite);
    }

    // Reads member id, user id and key from either a custom-scheme path or the query parameters.
    private void parseIntentData() {
        // -1 and null act as "missing" markers, and any parse failure leaves them in place for the
        // check below.
        Uri data = getIntent().getData();
        int memberId = -1;
        int userId = -1;
        String key = null;
        if (data == null || !data.getScheme().equals("har")) {
            if (data != null) {
                try {
                    // If memberid parses but userid does not, memberId keeps its value and userId
                    // stays -1, so the link is still rejected below.
                    memberId = Integer.parseInt(data.getQueryParameter("memberid"));
                    userId = Integer.parseInt(data.getQueryParameter("userid"));
                    key = data.getQueryParameter("key");
                } catch (Exception e) {
                    timber.log.Timber.e(e);
                }
            }
        } else {
            try {
                // Only even path positions are read; for example, a path of /12/a/34/b/xyz gives
                // memberId 12, userId 34 and key "xyz", and a shorter path throws and is logged.
                memberId = Integer.parseInt(data.getPathSegments().get(0));
                userId = Integer.parseInt(data.getPathSegments().get(2));
                key = data.getPathSegments().get(4);
            } catch (Exception e2) {
                timber.log.Timber.e(e2);
            }
        }
        // Any missing part rejects the link: the raw URI is logged, the user sees a toast, and the
        // activity closes without a request.
        if (userId == -1 || memberId == -1 || key == null) {
            timber.log.Timber.e(new InvalidDeepLink(getIntent().getDataString()));
            Toast.makeText(this, "This link is not supported.", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        loadInvite(memberId, userId, key);
    }

    @Keep
    private class InvalidDeepLink extends Exception {
        public InvalidDeepLink(String message) {
            super(message);
        }
    }

    public Invite getInvite() {
        return this.invite;
    }

    /**
     * Requires a loaded invite; it stores the invite's user as the session user, then refreshes
     * session data.
     */
    public void saveUserSession() {
        UserSession.saveUser(this.invite.getUserinfo().toUser(), true);
        UserSession.refreshSessionData();
    }

    public void connectToAgent() {
        // Both ids are held as strings in the invite and parsed to int here; the progress dialog
        // stays up and the subscription is tied to the activity's lifecycle until the request
        // ends.
        DataRepository.getInstance()
                .connectToAgent(Integer.parseInt(this.invite.getRealtor().getMember_number()), Integer.parseInt(this.invite.getUserinfo().getUserId()))
                .toObservable().compose(RxSchedulers.applySchedulers()).compose(withProgressDialog("Connecting to agent...")).compose(bindToLifecycle())
                .subscribe(response -> onConnectionSuccess(response), e -> onConnectionError(e));
    }

    /**
     * Popping first removes a fragment added by showFragment, such as login or setup, before the
     * done screen replaces the container's content.
     */
    private void onConnectionSuccess(ConnectionResponse response) throws Throwable {
        UserSession.updateConnection(response.getAgentinfo(), response.getBrokerinfo());
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.popBackStack();
        fragmentManager.beginTransaction().replace(R.id.invite_fragment, new ConnectedDoneFragment()).commit();
    }

    private void onConnectionError(Throwable t) throws Throwable {
        // The server's error text is shown when available, with the fixed fallback otherwise.
        Toast.makeText(this, AppUtils.getErrorMessage(t, "Connecting your account to agent failed."), Toast.LENGTH_LONG).show();
    }

    private void loadInvite(int memberId, int userId, String token) {
        // Fetches only when UserSession.isLoggedIn() is false or UserSession.getUserId() equals the link's userId. Every other case
        // asks the user to log out first.
        if (!UserSession.isLoggedIn() || UserSession.getUserId() == userId) {
            // 0 is VISIBLE and 8 is GONE: only the spinner shows while the fetch runs.
            this.progressBar.setVisibility(0);
            this.fragmentLayout.setVisibility(8);
            this.errorView.setVisibility(8);
            DataRepository.getInstance().fetchInvite(memberId, userId, token).toObservable().compose(RxSchedulers.applySchedulers()).compose(bindToLifecycle())
                    .subscribe(loadedInvite -> onInviteLoaded(loadedInvite), e -> onInviteError(e));
            return;
        }
        showWrongUserDialog();
    }

    private void onInviteLoaded(Invite loadedInvite) throws Throwable {
        // The field is assigned before validation, so it may hold an incomplete invite on the
        // paths that then finish.
        this.invite = loadedInvite;
        if (loadedInvite == null || loadedInvite.getRealtor() == null || loadedInvite.getUserinfo() == null) {
            Toast.makeText(this, "Invite data are incomplete.", Toast.LENGTH_LONG).show();
            navigateHome();
            finish();
        } else if (loadedInvite.getStatus().equalsIgnoreCase("active")) {
            if (!UserSession.isLoggedIn()) {
                saveUserSession();
            }
            Toast.makeText(this, "You're already connected to your agent.", Toast.LENGTH_LONG).show();
            navigateHome();
            finish();
        } else {
            this.progressBar.setVisibility(8);
            this.fragmentLayout.setVisibility(0);
            showInviteFragment();
        }
    }

    private void onInviteError(Throwable t) throws Throwable {
        AppUtils.logError(t);
        // StringUtils.equals is null-safe, so an error without a message falls through to the
        // error view; only this exact server text counts as an expired invite.
        if (org.apache.commons.lang3.StringUtils.equals(AppUtils.getErrorMessage(t, null), "Invalid Token/User Check")) {
            Toast.makeText(this, "This invite is no longer valid.", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        this.progressBar.setVisibility(8);
        this.errorView.setError(t);
        this.errorView.setVisibility(0);
    }

    private void showInviteFragment() {
        loadAgentBackground();
        // Unlike the "active" check, this comparison is case-sensitive; any status other than
        // exactly "connected" shows InviteNotConnectedFragment. Replace does not touch the back
        // stack.
        if (this.invite.getStatus().equals("connected")) {
            getSupportFragmentManager().beginTransaction().replace(R.id.invite_fragment, new InviteConnectedFragment()).commit();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.invite_fragment, new InviteNotConnectedFragment()).commit();
        }
    }

    private void loadAgentBackground() {
        // The same colour is used while loading and on failure, so the background never stays
        // empty.
        ColorDrawable placeholder = new ColorDrawable(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        Picasso.get()
                .load(this.invite.getRealtor().getPhoto())
                .fit()
                .centerCrop()
                .transform(new BlurTransformation(getApplicationContext()))
                .placeholder(placeholder)
                .error(placeholder)
                .into(this.background);
    }

    public void showFragment(Fragment toFragment) {
        // add plus addToBackStack keeps the previous fragment beneath, so Back or Up returns to it
        // and fires onBackStackChanged.
        getSupportFragmentManager().beginTransaction().add(R.id.invite_fragment, toFragment).addToBackStack(null).commit();
    }

    @Override
    public void onBackStackChanged() {
        ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(this.fragmentLayout.getWindowToken(), 0);
        // The toolbar is visible only for InviteSetupAccountFragment ("Creating Account") or
        // InviteLoginFragment ("Log In"); any other top fragment, or none, hides it.
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.invite_fragment);
        if (current == null || !(current instanceof InviteSetupAccountFragment)) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.invite_fragment);
            if (fragment == null || !(fragment instanceof InviteLoginFragment)) {
                toolbar.setVisibility(8);
                return;
            }
            toolbar.setVisibility(0);
            toolbar.setTitle("Log In");
            return;
        }
        toolbar.setVisibility(0);
        toolbar.setTitle("Creating Account");
    }

    private void showWrongUserDialog() {
        // Not cancelable, so the user must either log out or dismiss; dismissing closes the
        // activity.
        new AlertDialog.Builder(this)
                .setMessage("This invite is for a different user email address. You need to log out to accept the invite using the new account.")
                .setPositiveButton("LOG OUT", (dialogInterface, which) -> onLogoutConfirmed(dialogInterface, which))
                .setNegativeButton("DISMISS", (dialogInterface, which) -> onLogoutDismissed(dialogInterface, which))
                .setCancelable(false).show();
    }

    private void onLogoutConfirmed(DialogInterface dialog, int which) {
        logOut();
    }

    private void onLogoutDismissed(DialogInterface dialog, int which) {
        finish();
    }

    private void logOut() {
        // Items are ignored; only completion calls onLogoutSuccess, and an error closes the
        // activity.
        DataRepository.getInstance().logout().toObservable().compose(RxSchedulers.applySchedulers()).compose(withProgressDialog("Logging out…")).compose(bindToLifecycle())
                .subscribe(result -> ignoreResult(result), e -> onLogoutError(e), () -> onLogoutSuccess());
    }

    private void onLogoutError(Throwable t) throws Throwable {
        timber.log.Timber.e(t);
        Toast.makeText(this, "Logging out failed.", Toast.LENGTH_SHORT).show();
        finish();
    }

    private void onLogoutSuccess() throws Throwable {
        Toast.makeText(this, "Logged out successfully.", Toast.LENGTH_SHORT).show();
        // Re-parsing the current intent runs loadInvite again for the same link once logout has
        // finished.
        onLoggedOut();
        parseIntentData();
    }
}
