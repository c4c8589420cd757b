/*
 * Runs the home screen: a collapsing header and a sectioned menu list, both chosen from the
 * UserSession state, plus toolbar items with a chat badge, a splash fade, a server maintenance
 * banner and deep-link handling. onCreate sets up the views and handles the launch intent; onStart
 * and onResume subscribe to status events, chat counts and incoming messages, check session
 * staleness and load the banner once. unreadChatCount and dndEnabled reach the badge through
 * invalidateOptionsMenu and onPrepareOptionsMenu. Menu rows carry only their titles, so
 * buildMenuSections and handleMenuItem must use the same strings. Agent-invite links may loop
 * through login and onActivityResult back into connectToAgent.
 */
package com.melrerex.ui.home;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.melrerex.API.models.AgentInfo;
import com.melrerex.API.models.AssociationInfo;
import com.melrerex.API.models.ChatMessage;
import com.melrerex.API.models.ChatNewMessagesCount;
import com.melrerex.API.models.ConnectionStatus;
import com.melrerex.API.models.Filter;
import com.melrerex.API.models.QrCodeABInviteResult;
import com.melrerex.API.models.User;
import com.melrerex.API.models.UserAcl;
import com.melrerex.API.response.HARResponse;
import com.melrerex.HARApplication;
import com.melrerex.Utils.AppSession;
import com.melrerex.Utils.AppUtils;
import com.melrerex.Utils.FiltersUtils;
import com.melrerex.Utils.SessionUtils;
import com.melrerex.activities.NotInterestedListingsActivity;
import com.melrerex.androidapp.R;
import com.melrerex.data.DataRepository;
import com.melrerex.helpers.StatusEvents;
import com.melrerex.ui.account_settings.AccountSettingsActivity;
import com.melrerex.ui.account_settings.UploadPhotoFragmentDialog;
import com.melrerex.ui.agent.AgentDetailsActivity;
import com.melrerex.ui.agent_branded.BrandedAppHelper;
import com.melrerex.ui.agent_branded.CustomerListActivity;
import com.melrerex.ui.agent_branded.RecommendedListingsActivity;
import com.melrerex.ui.agent_branded.invite.InviteActivity;
import com.melrerex.ui.agent_branded.my_agents.MyAgentsActivity;
import com.melrerex.ui.base.BaseActivity2;
import com.melrerex.ui.car_mode.CarModeActivity;
import com.melrerex.ui.car_mode.IntroActivity;
import com.melrerex.ui.chat.ChatSettingsActivity;
import com.melrerex.ui.cma.CmaListActivity;
import com.melrerex.ui.favorites.FavoritesActivity;
import com.melrerex.ui.favorites.MyListActivity;
import com.melrerex.ui.find_a_pro.FindAProActivity;
import com.melrerex.ui.home.home_value.HomeValueSearchActivity;
import com.melrerex.ui.home.notifications.NotificationsCenterActivity;
import com.melrerex.ui.home.quick_search.QuickSearchActivity;
import com.melrerex.ui.home_search.FiltersActivity;
import com.melrerex.ui.leads.LeadsActivity;
import com.melrerex.ui.liveevents.LiveEventsActivity;
import com.melrerex.ui.liveevents.LiveShowingsActivity;
import com.melrerex.ui.login.LoginActivity;
import com.melrerex.ui.login.LoginScreen;
import com.melrerex.ui.mls.FinancialCalculatorsActivity;
import com.melrerex.ui.mls.MlsListingsActivity;
import com.melrerex.ui.mls.MyTransactionsActivity;
import com.melrerex.ui.mls.forms.FormsActivity;
import com.melrerex.ui.mls.mop.MopSearchActivity;
import com.melrerex.ui.nearby_search.NearbySearchActivity;
import com.melrerex.ui.qr_detector.QrDetectorActivity;
import com.melrerex.ui.regions.RegionsActivity;
import com.melrerex.ui.saved_search.SavedSearchesActivity;
import com.melrerex.ui.search_history.SearchHistoryActivity;
import com.melrerex.ui.view.BadgeDrawable;
import com.melrerex.ui.web_view.WebViewActivity;
import com.instabug.apm.b22;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import jp.wasabeef.picasso.transformations.BlurTransformation;
import com.melrerex.helpers.AnalyticsHelper;
import com.melrerex.Utils.RxSchedulers;
import jp.wasabeef.picasso.transformations.ColorFilterTransformation;
import com.melrerex.Utils.UserSession;
import com.instabug.apm.zc;
import com.instabug.bug.BugReporting;
import com.squareup.picasso.Picasso;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class HomeActivity extends BaseActivity2 {

    /**
     * Request code shared by launchConsumerLogin and onActivityResult; only a result carrying this
     * code is checked for a pending agent invite, and every other code is passed to the base
     * class.
     */
    private static final int loginRequestCode = 1001;
    /**
     * Bundle key for the agent member number sent along with the consumer login; onActivityResult
     * reads it back as an int from the DATA bundle, with -1 standing for a missing value.
     */
    private static final String abInviteMemberNumberKey = "AB_INVITE_MEMBER_NUMBER";

    @BindView(R.id.toolbar_gradient)
    View toolbarGradient;
    @BindView(R.id.home_toolbar)
    Toolbar homeToolbar;
    @BindView(R.id.background)
    ImageView background;
    @BindView(R.id.header_layout)
    FrameLayout headerLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.splash_layout)
    RelativeLayout splashLayout;
    @BindView(R.id.maintenance_notice)
    LinearLayout maintenanceNotice;
    @BindView(R.id.staging_notice)
    TextView stagingNotice;
    @BindView(R.id.maintenance_text)
    TextView maintenanceText;

    /**
     * Root of the header currently shown; refreshHeader inflates a new one on every call and it is
     * the only child added to headerLayout.
     */
    private View headerView;
    /**
     * Created on the first refreshMenu and reused afterwards, so the RecyclerView keeps a single
     * adapter and later rebuilds only swap its sections.
     */
    private HomeScreenMenuAdapter menuAdapter;
    /**
     * Set from the server by applyChatCount and raised by one for each incoming chat message; it
     * is read only through getUnreadChatCount, which returns 0 for guests.
     */
    private int unreadChatCount = 0;
    /**
     * Set only by applyChatCount from the server response and read through isDndEnabled, which
     * ignores it unless the user is logged in.
     */
    private boolean dndEnabled = false;
    /**
     * Null until the first refreshMenu, so that first call always builds the sections; afterwards
     * sections are rebuilt only when resolveUserState returns a different value.
     */
    private UserState lastUserState;
    /**
     * Becomes true after the first successful server status load, so onResume fetches it at most
     * once per activity instance; a failed load leaves it false and the next onResume tries again.
     */
    private boolean maintenanceLoaded = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // ButterKnife.bind must follow setContentView so the @BindView fields resolve against the
        // inflated activity_home layout.
        ButterKnife.bind(this);
        stagingNotice.setVisibility(View.GONE);

        // The home screen replaces the base toolbar with its own collapsing one
        toolbar.setVisibility(View.GONE);
        // From here on the base class field toolbar points at the collapsing-header toolbar, so
        // setSupportActionBar, the drawer toggle and updateScrimTrigger all work with it.
        toolbar = homeToolbar;

        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.action_overflow_white_icon);
        toolbar.setOverflowIcon(drawable);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);

        // A transparent status bar here, together with setFitsSystemWindows(false) below, lets the
        // header image run under the status bar; onResume later sets R.color.black_54percent on
        // Lollipop and newer.
        setStatusBarColorResource(android.R.color.transparent);
        // The toggle is built after the toolbar swap above, so its drawer button attaches to the
        // home toolbar rather than the hidden base one.
        drawerToggle = new DrawerToggle(this, drawerLayout, toolbar);
        drawerLayout.setDrawerListener(drawerToggle);

        contentContainer.setLayoutParams(
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        );
        drawerLayout.setFitsSystemWindows(false);

        // Because the drawer no longer fits system windows, the gradient and the toolbar are each
        // pushed down by the status bar height so they start below it; before Lollipop no margin
        // is added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((CollapsingToolbarLayout.LayoutParams) toolbarGradient.getLayoutParams()).topMargin = getStatusBarHeight();
            ((CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams()).topMargin = getStatusBarHeight();
        }

        // Posted so toolbar.getHeight() is read after the view has had a chance to lay out; read
        // directly in onCreate it would still be zero.
        collapsingToolbarLayout.post(this::updateScrimTrigger);

        // On this first call lastUserState is null, so the adapter is created, given its click
        // listener and attached here.
        refreshMenu();

        // The splash fades out only once per application run
        if (!HARApplication.getInstance().splashShown) {
            // The flag is set before the animation starts, so an activity created again in the
            // same run, for example after rotation, hides the splash at once instead of fading it.
            HARApplication.getInstance().splashShown = true;

            // The fade begins 2000 ms after start and lasts 300 ms, so the splash is fully
            // transparent about 2.3 seconds after it starts.
            ViewCompat.animate(splashLayout)
                    .alpha(0f)
                    .setStartDelay(2000L)
                    .setDuration(300L)
                    .setListener(new ViewPropertyAnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(View view) {
                            // GONE after the fade so the transparent layout leaves the layout pass
                            // and no longer takes touches meant for the header.
                            splashLayout.setVisibility(View.GONE);
                        }
                    })
                    .start();
        } else {
            splashLayout.setVisibility(View.GONE);
        }

        // handleDeepLinkIntent calls setIntent(null), so after it runs getIntent() returns null
        // and the same launch link is not read again from the activity intent.
        if (getIntent() != null) {
            handleDeepLinkIntent(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent delivered to this existing instance goes through the same deep-link path as
        // the launch intent in onCreate.
        handleDeepLinkIntent(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.activity_home, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        // The QR item is hidden only when UserSession.hasMemberNumber() is true and the Scan ACL is missing.
        menu.findItem(R.id.menu_qr_scan).setVisible(
                !UserSession.hasMemberNumber() || UserSession.hasAcl(UserAcl.Scan));
        menu.findItem(R.id.menu_search).setVisible(UserSession.hasMemberNumber());
        // The login and user items are mutually exclusive on UserSession.isLoggedIn().
        menu.findItem(R.id.menu_login).setVisible(!UserSession.isLoggedIn());
        menu.findItem(R.id.menu_user).setVisible(UserSession.isLoggedIn());
        // Runs on every prepare, so each invalidateOptionsMenu call redraws the badge from the
        // current unread count and DND flag.
        updateChatBadge(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_user:
                // The toolbar user item logs out straight away through the base class logOut, with
                // no dialog shown from here.
                logOut();
                return true;
            case R.id.menu_car_mode:
                // Car mode goes through its intro screen until DataRepository records the intro as
                // seen; the Car Mode row in handleMenuItem follows the same rule.
                if (DataRepository.getInstance().isCarModeIntroSeen()) {
                    startActivity(CarModeActivity.createIntent(this));
                } else {
                    startActivity(IntroActivity.createIntent(this));
                }
                return true;
            case R.id.menu_qr_scan:
                // false marks this as the toolbar icon, which launchQrDetector logs with item_id
                // icon.
                launchQrDetector(false);
                return true;
            case R.id.menu_login:
                startActivity(LoginActivity.createIntent(this));
                return true;
            case R.id.menu_chat:
                startActivity(NotificationsCenterActivity.createIntent(this));
                return true;
            case R.id.menu_search:
                startActivity(new Intent(this, QuickSearchActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Logs a select_content analytics event, then opens the scanner either way; the header QR
     * buttons pass true and log item_id text, the toolbar icon passes false and logs icon.
     */
    private void launchQrDetector(final boolean isQrButton) {
        Bundle params = new Bundle();
        params.putString("content_type", "qr-button-click");
        params.putString("item_id", isQrButton ? "text" : "icon");
        AnalyticsHelper.logEvent2("select_content", params);
        startActivity(new Intent(this, QrDetectorActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.logScreenView(this, "home");

        // Replaces the transparent status bar from onCreate whenever the screen resumes; the
        // translucent flag has to be cleared for setStatusBarColor to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black_54percent));
        }

        // Returns without a request when AppSession has no member number; otherwise applyChatCount
        // replaces both the count and the DND flag with the server values.
        loadUnreadChatCount();

        // A new subscription is made on each onResume; each ChatMessage it emits goes to
        // onChatMessageReceived and errors are only logged through Timber.
        b22.a()
                .d()
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(message -> HomeActivity.this.onChatMessageReceived(message), Timber::e);

        // Runs before refreshSessionIfStale, so the screen first reflects the cached session;
        // handleConnectionStatus calls refreshMenu again once the server answers.
        refreshMenu();
        refreshSessionIfStale();
        // Forces onPrepareOptionsMenu so the toolbar items follow any login change made while
        // another screen was on top.
        invalidateOptionsMenu();
        loadMaintenanceStatus();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Subscribed in onStart rather than onResume; every status event, whatever it carries,
        // leads to refreshMenu through onStatusEvent.
        StatusEvents
                .getInstance()
                .observe()
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(event -> HomeActivity.this.onStatusEvent(event), Timber::e);
    }

    private void loadUnreadChatCount() {
        String memberNumber = AppSession.getMemberNumber();
        if (memberNumber == null) {
            return;
        }
        // The repository result is converted with toObservable so the same scheduler and lifecycle
        // transformers used elsewhere in this class can be applied.
        DataRepository.getInstance()
                .getNewMessagesCount(memberNumber)
                .toObservable()
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(
                        chatNewMessagesCount -> applyChatCount(chatNewMessagesCount),
                        AppUtils::handleError
                );
    }

    /**
     * Acts only when UserSession.isLoggedIn() is true and more than five minutes (300000 ms) have passed since
     * UserSession.getStatusCheckTime(). Math.abs also treats a timestamp in the future as stale.
     */
    private void refreshSessionIfStale() {
        if (!UserSession.isLoggedIn()) {
            return;
        }

        // Example: a last check 6 minutes ago gives 360000 ms, above 300000, so a refresh runs;
        // exactly 300000 does not, because the test is strictly greater.
        long refreshAge = Math.abs(System.currentTimeMillis() - UserSession.getStatusCheckTime());
        if (refreshAge > TimeUnit.MINUTES.toMillis(5)) {
            // The connection status check is skipped when UserSession.hasMemberNumber() is true; the session refresh
            // below runs either way.
            if (!UserSession.hasMemberNumber()) {
                DataRepository.getInstance()
                        .getConnectionStatus()
                        .toObservable()
                        .compose(RxSchedulers.applySchedulers())
                        .compose(bindToLifecycle())
                        .subscribe(connectionStatus -> handleConnectionStatus(connectionStatus), AppUtils::handleError);
            }
            SessionUtils.refreshSession();
        }
    }

    /**
     * Drawer and header are rebuilt on every call, but list sections only when the resolved user
     * state changes. A change resolveUserState does not capture, such as a new ACL or association
     * while the state stays REALTOR, keeps the old sections until the state itself changes.
     */
    private void refreshMenu() {
        refreshNavigationDrawer();
        refreshHeader();

        UserState newUserState = resolveUserState();
        if (lastUserState != newUserState) {
            List<HomeMenuSection> sections = buildMenuSections();

            if (menuAdapter == null) {
                menuAdapter = new HomeScreenMenuAdapter(this, sections);
                menuAdapter.setItemClickListener(this::handleMenuItem);
                recyclerView.setAdapter(menuAdapter);
            } else {
                // setItems swaps the sections on the existing adapter; the click listener attached
                // when it was created stays in place.
                menuAdapter.setItems(sections);
            }
        }

        // Stored after the comparison so the next call compares against the state these sections
        // were built for.
        lastUserState = newUserState;
    }

    /**
     * Outside the UserSession.isLoggedIn() state a value left from an earlier session is ignored, so a guest sees
     * no DND badge.
     */
    private boolean isDndEnabled() {
        if (UserSession.isLoggedIn()) {
            return dndEnabled;
        }
        return false;
    }

    /**
     * Same rule as isDndEnabled: the count shows only while UserSession.isLoggedIn() is true.
     */
    private int getUnreadChatCount() {
        if (UserSession.isLoggedIn()) {
            return unreadChatCount;
        }
        return 0;
    }

    /**
     * The checks run in order: UserSession.isLoggedIn() false gives GUEST before anything else is looked at, and
     * UserSession.hasMemberNumber() is checked before the customer checks.
     */
    private static UserState resolveUserState() {
        if (!UserSession.isLoggedIn()) {
            return UserState.GUEST;
        } else if (UserSession.hasMemberNumber()) {
            if (UserSession.isMlsPlatinumUser()) {
                return UserState.MLS_SUBSCRIBER;
            } else {
                return UserState.REALTOR;
            }
        } else if (UserSession.isUserConnected()) {
            return UserState.CUSTOMER_CONNECTED;
        } else if (UserSession.isConnectedOrInvited()) {
            return UserState.CUSTOMER;
        } else {
            return UserState.CONSUMER;
        }
    }

    /**
     * Builds the list in a fixed order: an untitled main section, My List, Chat and more, Leads
     * and Listings and Agent Tools (each dropped when empty), Support, and an untitled
     * login/logout pair, so four to six sections. handleMenuItem dispatches on row text alone, so
     * a title here with no matching branch there gives a row that does nothing.
     */
    private static List<HomeMenuSection> buildMenuSections() {
        List<HomeMenuSection> sections = new ArrayList<>();

        List<String> menuItemTitles = new ArrayList<>();
        menuItemTitles.add("Nearby Search");
        menuItemTitles.add("Homes for Sale");
        menuItemTitles.add("Homes for Rent/Lease");
        menuItemTitles.add("Home Values");
        menuItemTitles.add("Drive Time Search");
        menuItemTitles.add("Car Mode");
        // Find a Pro is left out once the user is connected to an agent.
        if (!UserSession.isUserConnected()) {
            menuItemTitles.add("Find a Pro");
        }
        // Texas Real Estate Markets goes here when UserSession.hasMemberNumber() is false and under Agent Tools when it
        // is true, so it is listed once.
        if (!UserSession.hasMemberNumber()) {
            menuItemTitles.add("Texas Real Estate Markets");
        }
        // Mortgage Calculator has three guards: here for !UserSession.isLoggedIn(), in the second section for
        // UserSession.isLoggedIn() without UserSession.hasMemberNumber(), and under Agent Tools for UserSession.hasMemberNumber().
        if (!UserSession.isLoggedIn()) {
            menuItemTitles.add("Mortgage Calculator");
        }
        // A null header title leaves the first section without a heading, as is done for the last
        // section.
        sections.add(new HomeMenuSection(null, menuItemTitles));

        menuItemTitles = new ArrayList<>();
        if (UserSession.isConnectedOrInvited()) {
            menuItemTitles.add("My Agent / Invites");
            if (UserSession.isUserConnected()) {
                menuItemTitles.add("Recommended Listings");
            }
        }
        menuItemTitles.add("My List");
        menuItemTitles.add("Chat");
        menuItemTitles.add("Favorites");
        if (UserSession.isLoggedIn()) {
            menuItemTitles.add("Saved Searches");
        }
        menuItemTitles.add("Search History");
        if (UserSession.isLoggedIn()) {
            menuItemTitles.add("Not Interested");
            menuItemTitles.add("Q&A Participation");
            menuItemTitles.add("Ratings & Reviews");
            if (!UserSession.hasMemberNumber()) {
                menuItemTitles.add("Account Settings");
                menuItemTitles.add("Mortgage Calculator");
            }
        }
        // Example: a logged-out user who is neither connected nor invited gets My List, Chat,
        // Favorites and Search History here, since both isLoggedIn blocks are skipped.
        sections.add(new HomeMenuSection("My List, Chat and more", menuItemTitles));

        menuItemTitles = new ArrayList<>();
        // Each Leads and Listings row maps to one ACL, except Add/Edit Listings, which either
        // EditListings or QuickEdit enables.
        if (UserSession.hasAcl(UserAcl.MyLeads)) {
            menuItemTitles.add("My Leads");
        }
        if (UserSession.hasAcl(UserAcl.MyListings)) {
            menuItemTitles.add("My Listings");
        }
        if (UserSession.hasAcl(UserAcl.MyTransactions)) {
            menuItemTitles.add("My Transactions");
        }
        if (UserSession.hasAcl(UserAcl.MyShowings)) {
            menuItemTitles.add("My Showings");
        }
        if (UserSession.hasAcl(UserAcl.EditListings)
                || UserSession.hasAcl(UserAcl.QuickEdit)) {
            menuItemTitles.add("Add/Edit Listings");
        }
        if (UserSession.hasAcl(UserAcl.OfficeListings)) {
            menuItemTitles.add("Office Listings");
        }
        // The section is skipped rather than shown with a heading and no rows; Agent Tools below
        // follows the same rule.
        if (!menuItemTitles.isEmpty()) {
            sections.add(new HomeMenuSection("Leads and Listings", menuItemTitles));
        }


        menuItemTitles = new ArrayList<>();
        if (UserSession.hasAcl(UserAcl.LiveEvents)) {
            menuItemTitles.add("Virtual Open Houses");
        }
        if (UserSession.hasAcl(UserAcl.LiveShowings)) {
            menuItemTitles.add("Virtual Showings");
        }
        if (UserSession.hasAcl(UserAcl.MOP)) {
            menuItemTitles.add("Members Only Portal");
        }
        if (UserSession.hasAcl(UserAcl.MOPLink)) {
            menuItemTitles.add("Dashboard (edit profile, photo and more)");
        }
        if (UserSession.hasAcl(UserAcl.CMA)) {
            menuItemTitles.add("Instant CMA");
        }
        if (UserSession.hasAcl(UserAcl.RealistTaxSearch)) {
            menuItemTitles.add("Realist Tax Search");
        }
        if (UserSession.hasAcl(UserAcl.Forms)) {
            menuItemTitles.add("Forms");
        }
        if (UserSession.hasAcl(UserAcl.FinancialCalculators)) {
            menuItemTitles.add("Financial Calculators");
        }
        // Mortgage Calculator and Your Profile depend on the member number rather than an ACL, so
        // any member always has a non-empty Agent Tools section.
        if (UserSession.hasMemberNumber()) {
            menuItemTitles.add("Mortgage Calculator");
        }
        if (UserSession.hasAcl(UserAcl.Chat)) {
            menuItemTitles.add("Chat Settings");
        }
        if (UserSession.hasMemberNumber()) {
            menuItemTitles.add("Your Profile (add/edit photo)");
        }
        if (UserSession.hasAcl(UserAcl.BrandedApp)) {
            menuItemTitles.add("My Branded App");
        }
        if (UserSession.hasMemberNumber()) {
            // UserSession.isInAssociation(1) gates only the dues link; Texas Real Estate Markets is still added for
            // every UserSession.hasMemberNumber() user.
            if (UserSession.isInAssociation(1)) {
                menuItemTitles.add("Pay HAR Dues");
            }
            menuItemTitles.add("Texas Real Estate Markets");
        }
        if (!menuItemTitles.isEmpty()) {
            sections.add(new HomeMenuSection("Agent Tools", menuItemTitles));
        }

        menuItemTitles = new ArrayList<>();
        // Call Support is shown to every non-member, and to members only when they hold
        // PhoneSupport.
        if (!UserSession.hasMemberNumber() || UserSession.hasAcl(UserAcl.PhoneSupport)) {
            menuItemTitles.add("Call Support");
        }
        menuItemTitles.add("Help & Feedback");
        menuItemTitles.add("About App");
        // Exactly one share row appears: the branded one when the BrandedApp ACL is held,
        // otherwise the plain one; handleMenuItem treats the two titles differently.
        if (UserSession.hasAcl(UserAcl.BrandedApp)) {
            menuItemTitles.add("Share My Branded App");
        } else {
            menuItemTitles.add("Share App");
        }
        // Tutorial Videos needs both a member number and isInAssociation(7).
        if (UserSession.hasMemberNumber() && UserSession.isInAssociation(7)) {
            menuItemTitles.add("Tutorial Videos");
        }
        menuItemTitles.add("Privacy Policy");
        menuItemTitles.add("Accessibility");
        menuItemTitles.add("Terms of Use");
        sections.add(new HomeMenuSection("Support", menuItemTitles));

        menuItemTitles = new ArrayList<>();
        // The last section always holds exactly two rows, Log In with Create an Account or Log Out
        // with Log Out Other Devices, chosen by login state.
        if (!UserSession.isLoggedIn()) {
            menuItemTitles.add("Log In");
            menuItemTitles.add("Create an Account");
        } else {
            menuItemTitles.add("Log Out");
            menuItemTitles.add("Log Out Other Devices");
        }
        sections.add(new HomeMenuSection(null, menuItemTitles));

        return sections;
    }

    private void refreshHeader() {
        // Clearing headerLayout first keeps repeated calls, for example after a photo upload or a
        // status event, from stacking headers.
        headerLayout.removeAllViews();

        // A null user gets the guest header. Otherwise UserSession.hasMemberNumber() picks the agent header,
        // isUserConnected the customer header, and any other user the consumer header.
        User user = UserSession.getUser();
        if (user == null) {
            // The background load is queued with post rather than run inline; every branch below
            // queues its own background the same way.
            background.post(this::setDefaultBackground);
            toolbarGradient.setVisibility(View.VISIBLE);
            headerView = getLayoutInflater().inflate(R.layout.list_header_home_screen_guest, headerLayout, false);

            headerView.findViewById(com.melrerex.androidapp.R.id.search_bar).setOnClickListener(this::openQuickSearchFromGuest);
            headerView.findViewById(R.id.more_filters_button).setOnClickListener(this::openFiltersFromGuest);
            headerView.findViewById(R.id.qr_scan_button).setOnClickListener(this::onGuestQrScanClicked);
        } else if (UserSession.hasMemberNumber()) {
            // The member's own best photo is used twice: blurred and tinted as the screen
            // background, and unaltered in iv_agent.
            background.post(() -> loadAgentBackground(user));
            toolbarGradient.setVisibility(View.GONE);
            headerView = getLayoutInflater().inflate(R.layout.list_header_home_screen_agent, headerLayout, false);

            ImageView agentPhoto = headerView.findViewById(R.id.iv_agent);
            Picasso.get()
                    .load(user.getBestPhoto())
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.placeholder_agent_grey)
                    .into(agentPhoto);

            agentPhoto.setOnClickListener(this::openOwnAgentDetails);

            TextView mEditPhotoButton = headerView.findViewById(R.id.edit_photo_button);
            mEditPhotoButton.setOnClickListener(this::showPhotoUploadDialog);

            TextView mAgentNameButton = headerView.findViewById(R.id.agentButton);
            mAgentNameButton.setText(user.getFullName());
            mAgentNameButton.setOnClickListener(this::openOwnAgentDetailsFromName);

            TextView brandedAppButton = headerView.findViewById(R.id.brandedAppButton);
            // The branded-app button shows only with the BrandedApp ACL and opens the customer
            // list; the listener is set even while it is hidden.
            brandedAppButton.setVisibility(UserSession.hasAcl(UserAcl.BrandedApp) ? View.VISIBLE : View.GONE);
            brandedAppButton.setOnClickListener(this::openCustomerList);

            TextView mlsButton = headerView.findViewById(R.id.mls_button);
            ImageView platinumFlag = headerView.findViewById(R.id.platinum_flag);
            // Three outcomes: platinum users see only the flag, other users with
            // PromoteMlsPlatinum see only the MLS button, and everyone else sees neither. Both
            // views open the same platinum info page.
            if (UserSession.isMlsPlatinumUser()) {
                mlsButton.setVisibility(View.GONE);
                platinumFlag.setVisibility(View.VISIBLE);
            } else {
                if (UserSession.hasAcl(UserAcl.PromoteMlsPlatinum)) {
                    mlsButton.setVisibility(View.VISIBLE);
                    platinumFlag.setVisibility(View.GONE);
                } else {
                    mlsButton.setVisibility(View.GONE);
                    platinumFlag.setVisibility(View.GONE);
                }
            }
            mlsButton.setOnClickListener(this::openPlatinumInfo);
            platinumFlag.setOnClickListener(this::openPlatinumInfo);

            View qrScanButton = headerView.findViewById(R.id.qr_scan_button);
            // INVISIBLE rather than GONE keeps the button's space in the row, which is why the
            // height check below tests for INVISIBLE.
            qrScanButton.setVisibility(
                    UserSession.hasAcl(UserAcl.Scan) ? View.VISIBLE : View.INVISIBLE);
            qrScanButton.setOnClickListener(this::onAgentQrScanClicked);

            // Shrink the header row when none of its action buttons are shown
            RelativeLayout headerRow = (RelativeLayout) ((LinearLayout) headerView).getChildAt(0);
            if (mlsButton.getVisibility() == View.GONE
                    && platinumFlag.getVisibility() == View.GONE
                    && qrScanButton.getVisibility() == View.INVISIBLE) {
                headerRow.getLayoutParams().height = AppUtils.dpToPx(96);
            } else {
                headerRow.getLayoutParams().height = AppUtils.dpToPx(128);
            }


            AssociationInfo association = user.getAssociation();
            Uri logo = null;
            // Only associations with an id above 1 get a logo; for id 1, a null association or a
            // null logo, Picasso receives a null request that shows the white placeholder, and the
            // view is then hidden.
            if (association != null && association.getId() > 1) {
                logo = association.getLogo();
            }

            final ImageView mAssociationLogo = headerView.findViewById(R.id.association_logo);
            Picasso.get()
                    .load(logo)
                    .fit()
                    .centerInside()
                    .placeholder(new ColorDrawable(Color.WHITE))
                    .into(mAssociationLogo);
            mAssociationLogo.setVisibility(logo != null ? View.VISIBLE : View.GONE);

        } else if (user.isUserConnected()) {
            // This branch expects getAgentInfo to be non-null, since agent is dereferenced for the
            // photo, name, rating and both click handlers.
            final AgentInfo agent = user.getAgentInfo();

            toolbarGradient.setVisibility(View.GONE);
            headerView = getLayoutInflater().inflate(R.layout.list_header_home_screen_customer, headerLayout, false);

            background.post(() -> loadAgentBackgroundForCustomer(agent));

            ImageView agentPhoto = headerView.findViewById(R.id.iv_agent);
            // An empty photo string becomes null, so Picasso shows the grey placeholder instead of
            // rejecting an empty path.
            Picasso.get()
                    .load(!TextUtils.isEmpty(agent.getPhoto()) ? agent.getPhoto() : null)
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.placeholder_agent_grey)
                    .into(agentPhoto);

            agentPhoto.setOnClickListener(v -> openAgentDetailsFromPhoto(agent, v));

            TextView mAgentNameButton = headerView.findViewById(R.id.agentButton);
            mAgentNameButton.setText(agent.getFullname());
            mAgentNameButton.setOnClickListener(v -> openAgentDetailsFromName(agent, v));

            LinearLayout mLayoutStars = headerView.findViewById(R.id.rating_layout);

            // An empty rating becomes 0, which hides the star row below.
            float overAllRating = !TextUtils.isEmpty(user.getAgentInfo().getRating())
                    ? Float.parseFloat(user.getAgentInfo().getRating())
                    : 0f;

            // Five stars, each filled in quarter steps
            if (overAllRating > 0) {
                // Example for 3.6: stars 1 to 3 are full; star 4 fails 3.6 >= 3.75 but passes 3.6
                // >= 3.5, so it is half; star 5 fails 4.75, 4.5 and 4.25 and is empty. A rating of
                // 3.8 would make star 4 three quarters instead.
                for (int i = 1; i <= 5; i++) {
                    ImageView mStarView = new ImageView(this);
                    // Each star is a 12 dp square added in code; the stars go into the freshly
                    // inflated header, so rebuilding the header never doubles them.
                    int starDp = AppUtils.dpToPx(12);
                    mStarView.setLayoutParams(new ViewGroup.LayoutParams(starDp, starDp));

                    if (overAllRating >= i) {
                        mStarView.setImageResource(R.drawable.ic_star_yellow_full);
                    } else {
                        double positionValue = i;

                        if (overAllRating >= (positionValue - 0.25)) {
                            mStarView.setImageResource(R.drawable.ic_star_yellow_3_quarters);
                        } else if (overAllRating >= (positionValue - 0.5)) {
                            mStarView.setImageResource(R.drawable.ic_star_yellow_half);
                        } else if (overAllRating >= (positionValue - 0.75)) {
                            mStarView.setImageResource(R.drawable.ic_star_yellow_quarter);
                        } else {
                            mStarView.setImageResource(R.drawable.ic_star_yellow_empty);
                        }
                    }
                    mLayoutStars.addView(mStarView);
                }
                mLayoutStars.setVisibility(View.VISIBLE);
            } else {
                mLayoutStars.setVisibility(View.GONE);
            }

            headerView.findViewById(com.melrerex.androidapp.R.id.search_bar).setOnClickListener(this::openQuickSearchFromCustomer);
            headerView.findViewById(R.id.more_filters_button).setOnClickListener(this::openFiltersFromCustomer);
            headerView.findViewById(R.id.qr_scan_button).setOnClickListener(this::onCustomerQrScanClicked);
        } else {
            // Reached by a logged-in user who is neither a member nor connected; it uses the stock
            // background and gradient like the guest header, but with the user's photo, name and
            // account settings.
            background.post(this::setDefaultBackgroundForConsumer);
            toolbarGradient.setVisibility(View.VISIBLE);
            headerView = getLayoutInflater().inflate(R.layout.list_header_home_screen_consumer, headerLayout, false);

            ImageView photoView = headerView.findViewById(R.id.photo);
            Picasso.get()
                    .load(user.getBestPhoto())
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.placeholder_agent_grey)
                    .into(photoView);

            photoView.setOnClickListener(this::openAccountSettingsFromPhoto);

            TextView mFullNameText = headerView.findViewById(R.id.name_text);
            mFullNameText.setText(user.getFullName());

            headerView.findViewById(R.id.accountSettingsButton).setOnClickListener(this::openAccountSettingsFromButton);
            headerView.findViewById(com.melrerex.androidapp.R.id.search_bar).setOnClickListener(this::openQuickSearchFromConsumer);
            headerView.findViewById(R.id.more_filters_button).setOnClickListener(this::openFiltersFromConsumer);
            headerView.findViewById(R.id.qr_scan_button).setOnClickListener(this::onConsumerQrScanClicked);
        }
        // The new header is attached only at the end, once all its listeners are set.
        headerLayout.addView(headerView);
        // Toolbar items also depend on the session, so they are prepared again whenever the header
        // is rebuilt.
        invalidateOptionsMenu();
    }

    private void openQuickSearchFromGuest(View view) {
        startActivity(new Intent(this, QuickSearchActivity.class));
    }

    private void openFiltersFromGuest(View view) {
        startActivity(new Intent(this, FiltersActivity.class));
    }

    private void onGuestQrScanClicked(View view) {
        launchQrDetector(true);
    }

    private void openOwnAgentDetails(View view) {
        // The own member number from UserSession is turned into a String for the details intent;
        // the customer header passes its agent's member_number instead.
        startActivity(AgentDetailsActivity.createIntent(this, String.valueOf(UserSession.getMemberNumber())));
    }

    /**
     * Called by the upload dialog; rebuilding the header re-reads UserSession.getUser() for the
     * photo and background, while the menu sections are left as they are.
     */
    private void onPhotoUploaded() {
        refreshHeader();
        refreshNavigationDrawer();
    }

    private void showPhotoUploadDialog(View view) {
        UploadPhotoFragmentDialog dialog = new UploadPhotoFragmentDialog();
        dialog.setOnPhotoUploadedListener(this::onPhotoUploaded);
        dialog.show(getSupportFragmentManager(), "UPLOAD_PHOTO");
    }

    private void openOwnAgentDetailsFromName(View view) {
        startActivity(AgentDetailsActivity.createIntent(this, String.valueOf(UserSession.getMemberNumber())));
    }

    private void openCustomerList(View view) {
        startActivity(new Intent(this, CustomerListActivity.class));
    }

    private void openPlatinumInfo(View view) {
        // The platinum info page opens inside WebViewActivity with the title MLS Platinum, from
        // both the MLS button and the platinum flag.
        startActivity(WebViewActivity.createIntent(this, "MLS Platinum",
                "https://www.homefront.example/content/page/platinum_services"));
    }

    private void onAgentQrScanClicked(View view) {
        launchQrDetector(true);
    }

    private void openAgentDetailsFromPhoto(AgentInfo info, View view) {
        startActivity(AgentDetailsActivity.createIntent(this, info.getMember_number()));
    }

    private void openAgentDetailsFromName(AgentInfo info, View view) {
        startActivity(AgentDetailsActivity.createIntent(this, info.getMember_number()));
    }

    private void openQuickSearchFromCustomer(View view) {
        startActivity(new Intent(this, QuickSearchActivity.class));
    }

    private void openFiltersFromCustomer(View view) {
        startActivity(new Intent(this, FiltersActivity.class));
    }

    private void onCustomerQrScanClicked(View view) {
        launchQrDetector(true);
    }

    private void openAccountSettingsFromPhoto(View view) {
        startActivity(new Intent(this, AccountSettingsActivity.class));
    }

    private void openAccountSettingsFromButton(View view) {
        startActivity(new Intent(this, AccountSettingsActivity.class));
    }

    private void openQuickSearchFromConsumer(View view) {
        startActivity(new Intent(this, QuickSearchActivity.class));
    }

    private void openFiltersFromConsumer(View view) {
        startActivity(new Intent(this, FiltersActivity.class));
    }

    private void onConsumerQrScanClicked(View view) {
        launchQrDetector(true);
    }

    private void setDefaultBackground() {
        // The bundled home_bg drawable is scaled to fill the background with centerCrop;
        // setDefaultBackgroundForConsumer loads it the same way.
        Picasso.get()
                .load(R.drawable.home_bg)
                .fit()
                .centerCrop()
                .into(background);
    }

    private void setDefaultBackgroundForConsumer() {
        Picasso.get()
                .load(R.drawable.home_bg)
                .fit()
                .centerCrop()
                .into(background);
    }

    private void loadAgentBackground(final User user) {
        // The background is the photo blurred and tinted with darkish_blue_80; the solid blue
        // placeholder stays while loading or when there is no photo.
        Picasso.get()
                .load(user.getBestPhoto())
                .fit()
                .centerCrop()
                .transform(new BlurTransformation(this, 15, 4))
                .transform(new ColorFilterTransformation(
                                ContextCompat.getColor(this, R.color.darkish_blue_80)
                        )
                )
                .placeholder(new ColorDrawable(ContextCompat.getColor(this, R.color.blue)))
                .into(background);
    }

    private void loadAgentBackgroundForCustomer(final AgentInfo agentInfo) {
        // Same treatment as loadAgentBackground but with the connected agent's photo; an empty
        // photo string becomes a null request, which leaves the blue placeholder.
        Picasso.get()
                .load(!TextUtils.isEmpty(agentInfo.getPhoto())
                        ? agentInfo.getPhoto()
                        : null)
                .fit()
                .centerCrop()
                .transform(new BlurTransformation(this, 15, 4))
                .transform(new ColorFilterTransformation(
                                ContextCompat.getColor(this, R.color.darkish_blue_80)
                        )
                )
                .placeholder(new ColorDrawable(ContextCompat.getColor(this, R.color.blue)))
                .into(background);
    }

    private void updateScrimTrigger() {
        // Show the scrim once the header collapses below toolbar and status bar
        int scrimTriggerOffset = toolbar.getHeight() + getStatusBarHeight() + AppUtils.dpToPx(4);
        // Example: a 168 px toolbar, a 72 px status bar and 12 px for the 4 dp give a trigger of
        // 252 px, so the scrim shows once the visible header height drops below that.
        collapsingToolbarLayout.setScrimVisibleHeightTrigger(scrimTriggerOffset);
    }

    private void handleDeepLinkIntent(Intent intent) {
        // After this, getIntent() returns null; the intent passed in is still used for both checks
        // below.
        setIntent(null);
        // Firebase resolves a dynamic link asynchronously; both listeners are registered with this
        // activity, so they are removed when it stops.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(intent)
                .addOnSuccessListener(
                        this,
                        new OnSuccessListener<PendingDynamicLinkData>() {
                            @Override
                            public void onSuccess(final PendingDynamicLinkData pendingDynamicLinkData) {
                                handleDynamicLink(pendingDynamicLinkData);
                            }
                        }
                )
                .addOnFailureListener(
                        this,
                        new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull final Exception e) {
                                logDynamicLinkFailure(e);
                            }
                        }
                );

        // Apart from dynamic links, an account-validation link is recognised by its host and by
        // having exactly five path segments: for segments a/b/c/KEY/NAME, index 3 is the key and
        // index 4 the agent name sent to validateAccount.
        Uri data = intent.getData();
        if (data != null && StringUtils.equals(data.getHost(), "secure.homefront.example")
                && data.getPathSegments().size() == 5) {
            String key = data.getPathSegments().get(3);
            final String agentName = data.getPathSegments().get(4);
            DataRepository.getInstance()
                    .validateAccount(key, agentName)
                    .toObservable()
                    .compose(RxSchedulers.applySchedulers())
                    .compose(applyProgressWithMessage("Validating your account…"))
                    .compose(bindToLifecycle())
                    .subscribe(
                            message -> HomeActivity.this.onAccountValidated(agentName, message),
                            throwable -> HomeActivity.this.onAccountValidationFailed(throwable)
                    );
        }
    }

    /**
     * Shows a toast. Then, if UserSession.isLoggedIn() is false, opens the consumer login screen.
     */
    private void onAccountValidated(final String agentName, final String message)
            throws Throwable {
        // With a null or empty message the toast falls back to the agent name; for an agent named
        // X it reads X has been validated.
        Toast.makeText(this, StringUtils.defaultIfEmpty(message, String.format("%s has been validated", agentName)), Toast.LENGTH_LONG)
                .show();
        if (!UserSession.isLoggedIn()) {
            Intent loginIntent = LoginActivity.createScreenIntent(
                    this,
                    LoginScreen.CONSUMER
            );
            startActivity(loginIntent);
        }
    }

    private void onAccountValidationFailed(final Throwable throwable) throws Throwable {
        // Failure only logs and shows a short toast; unlike success, it never opens the login
        // screen.
        Timber.e(throwable);
        Toast.makeText(this, "Validating your account failed!", Toast.LENGTH_SHORT).show();
    }

    private static void logDynamicLinkFailure(Exception pE) {
        Timber.e(pE, "getDynamicLink:onFailure");
    }

    /**
     * Branch order matters: an action=connect_ab_link link with a non-empty membernumber is
     * handled first whatever its host; next the app-download page on the site host is only logged;
     * any other link on that host is opened with ACTION_VIEW; anything else is logged as
     * InvalidDeepLink.
     */
    private void handleDynamicLink(final PendingDynamicLinkData pendingDynamicLinkData) {
        // Get deep link from result (may be null if no link is found)
        Uri deepLink = null;
        if (pendingDynamicLinkData != null) {
            deepLink = pendingDynamicLinkData.getLink();
        }
        if (deepLink != null) {
            if (StringUtils.equals(deepLink.getQueryParameter("action"), "connect_ab_link")
                    && StringUtils.isNotEmpty(deepLink.getQueryParameter("membernumber"))) {
                connectToAgent(Integer.parseInt(deepLink.getQueryParameter("membernumber")));
            } else if (StringUtils.equals(deepLink.getHost(), "www.homefront.example")
                    && StringUtils.equals(deepLink.getPath(), "/content/homefrontapp")) {
                Timber.d("Dynamic Link for app download.");
            } else if (StringUtils.equals(deepLink.getHost(), "www.homefront.example")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, deepLink);
                startActivity(intent);
            } else {
                Timber.e(new InvalidDeepLink(deepLink.toString()));
            }
        }
    }

    @Keep
    private class InvalidDeepLink extends Exception {
        InvalidDeepLink(String url) {
            super(url);
        }
    }

    /**
     * There are three cases. With UserSession.isLoggedIn() true and UserSession.hasMemberNumber() false, the invite is created. With
     * UserSession.hasMemberNumber() false otherwise, the user is offered a login. With UserSession.hasMemberNumber() true, only a dismiss
     * dialog is shown.
     */
    private void connectToAgent(final int memberNumber) {
        final BaseActivity2 activity = this;

        if (UserSession.isLoggedIn() && !UserSession.hasMemberNumber()) {
            // For a logged-in non-member the invite is created on the server behind a progress
            // indicator; success opens InviteActivity and closes this screen, and failure shows a
            // toast.
            DataRepository.getInstance()
                    .createAbInvite(memberNumber)
                    .toObservable()
                    .compose(RxSchedulers.applySchedulers())
                    .compose(applyProgress())
                    .compose(bindToLifecycle())
                    .subscribe(
                            qrCodeABInviteResult -> openInviteScreen(memberNumber, qrCodeABInviteResult),
                            throwable -> showInviteError(throwable)
                    );
        } else if (!UserSession.hasMemberNumber()) {
            new AlertDialog.Builder(activity)
                    .setTitle("Homefront Consumer Account Required")
                    .setMessage("You need to log into your Homefront consumer account to use this feature.")
                    .setPositiveButton(
                            "LOG IN/SIGN UP",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, final int which) {
                                    // Accepting starts the consumer login for a result; when it
                                    // comes back OK with the member number, onActivityResult calls
                                    // connectToAgent again, now as a logged-in user.
                                    launchConsumerLogin(memberNumber, dialog, which);
                                }
                            }
                    )
                    .setNegativeButton("DISMISS", null)
                    .show();
        } else {
            // A member cannot connect to an agent through this link, so the dialog offers only
            // DISMISS.
            new AlertDialog.Builder(activity)
                    .setTitle("Homefront Consumer Account Required")
                    .setMessage("You need to log into your Homefront consumer account to use this feature.")
                    .setPositiveButton("DISMISS", null)
                    .show();
        }
    }

    private void showInviteError(final Throwable th) throws Throwable {
        // AppUtils.getErrorMessage picks the text from the throwable, with the given fallback for
        // the toast.
        Toast.makeText(
                this,
                AppUtils.getErrorMessage(th, "Processing your request failed."),
                Toast.LENGTH_LONG
        )
                .show();
    }

    private void openInviteScreen(
            final int memberNumber,
            final QrCodeABInviteResult qrCodeABInviteResult
    ) throws Throwable {
        // The URL has the shape agent/memberNumber/connect/userId/token/key; Locale.US keeps
        // digits in ASCII, and %d needs UserSession.getUserId() to return an integral type or
        // String.format throws IllegalFormatConversionException.
        String url = String.format(
                Locale.US, "homefront://agent/%d/connect/%d/token/%s",
                memberNumber,
                UserSession.getUserId(),
                qrCodeABInviteResult.key()
        );

        Intent intent = new Intent(this, InviteActivity.class);
        intent.setData(Uri.parse(url));
        startActivity(intent);
        // The home activity finishes once the invite screen is started, so going back does not
        // return to it.
        finish();
    }

    private void launchConsumerLogin(
            final int memberNumber,
            final DialogInterface dialog,
            final int which
    ) {
        // The Bundle built here goes to the login screen as extra data; onActivityResult expects
        // it back under the DATA extra, holding the member number as an int under
        // abInviteMemberNumberKey.
        Bundle data = new zc()
                .q(abInviteMemberNumberKey, memberNumber)
                .a();

        Intent intent = LoginActivity.createScreenIntentWithData(
                this,
                LoginScreen.CONSUMER,
                data
        );
        startActivityForResult(intent, loginRequestCode);
    }

    @Override
    protected void onActivityResult(
            final int requestCode,
            final int resultCode,
            final Intent data
    ) {
        // Only loginRequestCode is handled here and it needs RESULT_OK plus a DATA bundle whose
        // member number is not -1. Example: login returns OK with 123 under
        // abInviteMemberNumberKey, so connectToAgent(123) runs again and, now logged in, creates
        // the invite.
        switch (requestCode) {
            case loginRequestCode: {
                if (resultCode == RESULT_OK) {
                    Bundle dataBundle = null;
                    if (data != null) {
                        dataBundle = data.getBundleExtra("DATA");
                    }
                    int validatedMemberNumber = -1;
                    if (dataBundle != null) {
                        validatedMemberNumber = dataBundle.getInt(abInviteMemberNumberKey, -1);
                    }
                    if (validatedMemberNumber != -1) {
                        connectToAgent(validatedMemberNumber);
                    }
                }
            }
            break;
            default: {
                // Any other request code is left to the base class.
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Maps a row title, compared ignoring case, to an action. Most branches only build an intent
     * that the common block at the end starts. Returns true when an intent was started or for
     * Add/Edit Listings; actions run inline (Call Support, Help & Feedback, Share My Branded App,
     * both log-outs), My Branded App without its ACL, unknown titles and a failed chooser return
     * false.
     */
    public boolean handleMenuItem(final String title) {
        Intent intent = null;
        if (title.equalsIgnoreCase("Nearby Search")) {
            intent = new Intent(this, NearbySearchActivity.class);
        } else if (title.equalsIgnoreCase("Homes for Sale")) {
            // Sale and rent start from different stored filter sets, getSearchFilters(true) versus
            // getSearchFilters(false), and for_sale is then forced to 1 or 0 whatever the stored
            // set held.
            HashMap<String, String> filters = DataRepository.getInstance().getSearchFilters(true);
            FiltersUtils.l(filters, Filter.DRIVE_TIME_FILTERS);
            filters.put("for_sale", "1");
            intent = new Intent(this, FiltersActivity.class);
            // putExtra with a HashMap stores it as a Serializable extra under filters.json for
            // FiltersActivity.
            intent.putExtra("filters.json", filters);
        } else if (title.equalsIgnoreCase("Homes for Rent/Lease")) {
            HashMap<String, String> filters = DataRepository.getInstance().getSearchFilters(false);
            FiltersUtils.l(filters, Filter.DRIVE_TIME_FILTERS);
            filters.put("for_sale", "0");
            intent = new Intent(this, FiltersActivity.class);
            intent.putExtra("filters.json", filters);
        } else if (title.equalsIgnoreCase("Drive Time Search")) {
            // Drive Time starts from the sale filters, forces for_sale to 1 and makes sure a
            // drivetime_address key exists, adding one with an empty value only when it is absent
            // so a stored address is kept.
            HashMap<String, String> filters = DataRepository.getInstance().getSearchFilters(true);
            FiltersUtils.l(filters, Filter.LOCATION_FILTERS);
            if (!filters.containsKey("drivetime_address")) {
                filters.put("drivetime_address", "");
            }
            filters.put("for_sale", "1");
            intent = new Intent(this, FiltersActivity.class);
            intent.putExtra("filters.json", filters);
        } else if (title.equalsIgnoreCase("Car Mode")) {
            if (DataRepository.getInstance().isCarModeIntroSeen()) {
                intent = CarModeActivity.createIntent(this);
            } else {
                intent = IntroActivity.createIntent(this);
            }
        } else if (title.equalsIgnoreCase("Home Values")) {
            intent = new Intent(HomeActivity.this, HomeValueSearchActivity.class);
        } else if (title.equalsIgnoreCase("Find a Pro")) {
            intent = FindAProActivity.createIntent(HomeActivity.this);
        } else if (title.equalsIgnoreCase("Texas Real Estate Markets")) {
            intent = new Intent(HomeActivity.this, RegionsActivity.class);
        } else if (title.equalsIgnoreCase("My Agent / Invites")) {
            intent = MyAgentsActivity.newIntent(this);
        } else if (title.equalsIgnoreCase("Recommended Listings")) {
            intent = new Intent(this, RecommendedListingsActivity.class);
        } else if (title.equalsIgnoreCase("Chat")) {
            intent = NotificationsCenterActivity.createIntent(this);
        } else if (title.equalsIgnoreCase("My List")) {
            intent = new Intent(this, MyListActivity.class);
        } else if (title.equalsIgnoreCase("Favorites")) {
            intent = FavoritesActivity.createIntent(HomeActivity.this);
        } else if (title.equalsIgnoreCase("Saved Searches")) {
            intent = new Intent(this, SavedSearchesActivity.class);
        } else if (title.equalsIgnoreCase("Search History")) {
            intent = new Intent(this, SearchHistoryActivity.class);
        } else if (title.equalsIgnoreCase("Not Interested")) {
            intent = new Intent(this, NotInterestedListingsActivity.class);
        } else if (title.equalsIgnoreCase("Account Settings")) {
            intent = new Intent(this, AccountSettingsActivity.class);
        } else if (title.equalsIgnoreCase("Your Profile (add/edit photo)")) {
            intent = AgentDetailsActivity.createIntent(this, String.valueOf(UserSession.getMemberNumber()));
        } else if (title.equalsIgnoreCase("My Branded App")) {
            // The ACL is checked again here. Without it UserSession.showAclDialog is called and no screen is started.
            if (UserSession.hasAcl(UserAcl.BrandedApp)) {
                intent = new Intent(HomeActivity.this, CustomerListActivity.class);
            } else {
                UserSession.showAclDialog(this, UserAcl.BrandedApp);
            }
        } else if (title.equalsIgnoreCase("Pay HAR Dues")) {
            String url = "https://www.homefront.example/content/page/dues?appview=1";
            // Handed to the system with ACTION_VIEW rather than loaded in WebViewActivity, as
            // Tutorial Videos is below.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } else if (title.equalsIgnoreCase("My Listings")) {
            intent = new Intent(HomeActivity.this, MlsListingsActivity.class);
            // Both listing rows open MlsListingsActivity; the position extra, 0 here and 1 for
            // Office Listings, is the only difference.
            intent.putExtra("position", 0);
        } else if (title.equalsIgnoreCase("My Transactions")) {
            intent = MyTransactionsActivity.createIntent(HomeActivity.this);
        } else if (title.equalsIgnoreCase("My Showings")) {
            // Expects getUser to be non-null and getMemberNumber to parse as an int; the row is
            // listed only with the MyShowings ACL.
            User user = UserSession.getUser();
            intent = AgentDetailsActivity.createShowingsIntent(
                    HomeActivity.this,
                    Integer.parseInt(user.getMemberNumber()),
                    user.getAgentKey(),
                    user.getFullName()
            );
        } else if (title.equalsIgnoreCase("Office Listings")) {
            intent = new Intent(HomeActivity.this, MlsListingsActivity.class);
            intent.putExtra("position", 1);
        } else if (title.equalsIgnoreCase("Chat Settings")) {
            intent = new Intent(this, ChatSettingsActivity.class);
        } else if (title.equalsIgnoreCase("Add/Edit Listings")) {
            openListingEditor();
            // Returns at once, skipping the common start block, because openListingEditor handles
            // the launch itself.
            return true;
        } else if (title.equalsIgnoreCase("Financial Calculators")) {
            intent = new Intent(this, FinancialCalculatorsActivity.class);
        } else if (title.equalsIgnoreCase("Forms")) {
            intent = new Intent(this, FormsActivity.class);
        } else if (title.equalsIgnoreCase("My Leads")) {
            intent = new Intent(this, LeadsActivity.class);
        } else if (title.equalsIgnoreCase("Mortgage Calculator")) {
            intent = WebViewActivity.createIntentWithPrintOption(
                    HomeActivity.this,
                    "Mortgage Calculator",
                    "https://api.homefront.example/mortgageCalc.php",
                    true,
                    false
            );
        } else if (title.equalsIgnoreCase("Realist Tax Search")) {
            intent = getRealistTaxSearchIntent();
        } else if (title.equalsIgnoreCase("Virtual Open Houses")) {
            intent = LiveEventsActivity.createIntent(HomeActivity.this);
        } else if (title.equalsIgnoreCase("Virtual Showings")) {
            intent = LiveShowingsActivity.createIntent(HomeActivity.this);
        } else if (title.equalsIgnoreCase("Members Only Portal")) {
            intent = MopSearchActivity.createIntent(HomeActivity.this);
        } else if (title.equalsIgnoreCase("Dashboard (edit profile, photo and more)")) {
            String url = "https://www.homefront.example/memberonlyarea?appview=1";
            intent = WebViewActivity.createIntent(HomeActivity.this, "Dashboard (edit profile, photo and more)", url);
        } else if (title.equalsIgnoreCase("Instant CMA")) {
            intent = CmaListActivity.createIntent(this);
        } else if (title.equalsIgnoreCase("Q&A Participation")) {
            String url = "https://www.homefront.example/myaccount/qa?appview=1";
            intent = WebViewActivity.createIntent(this, "Q&A Participation", url);
        } else if (title.equalsIgnoreCase("Ratings & Reviews")) {
            String url = "https://www.homefront.example/myaccount/reviews?appview=1";
            intent = WebViewActivity.createIntent(this, "Ratings & Reviews", url);
        } else if (title.equalsIgnoreCase("Call Support")) {
            // Call Support, Help & Feedback and Share My Branded App act here and leave intent
            // null, so the method returns false for them.
            AppUtils.callSupport(this);
        } else if (title.equalsIgnoreCase("Help & Feedback")) {
            BugReporting.show(1);
        } else if (title.equalsIgnoreCase("About App")) {
            intent = new Intent(this, AboutActivity.class);
        } else if (title.equalsIgnoreCase("Share My Branded App")) {
            BrandedAppHelper.shareBrandedApp(this);
        } else if (title.equalsIgnoreCase("Share App")) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_app_title));
            // The share text fills share_app_message with UserSession.getDisplayName(); the send
            // intent is then wrapped in a chooser before it reaches the common start block.
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_message, UserSession.getDisplayName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent = Intent.createChooser(intent, getString(R.string.share_app_chooser_intent_title));
        } else if (title.equalsIgnoreCase("Tutorial Videos")) {
            String url = "https://www.youtube.com/playlist?list=PL_example_playlist";
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } else if (title.equalsIgnoreCase("Privacy Policy")) {
            String url = "https://www.homefront.example/content/privacy?appview=1";
            intent = WebViewActivity.createIntent(HomeActivity.this, "Privacy Policy", url);
        } else if (title.equalsIgnoreCase("Accessibility")) {
            String url = "https://www.homefront.example/content/page/accessibility?appview=1";
            intent = WebViewActivity.createIntent(HomeActivity.this, "Accessibility", url);
        } else if (title.equalsIgnoreCase("Terms of Use")) {
            String url = "https://www.homefront.example/content/termsofuse";
            intent = WebViewActivity.createIntent(HomeActivity.this, "Terms of Use", url);
        } else if (title.equalsIgnoreCase("Log In")) {
            intent = LoginActivity.createIntent(HomeActivity.this);
        } else if (title.equalsIgnoreCase("Create an Account")) {
            intent = LoginActivity.createScreenIntent(HomeActivity.this, LoginScreen.CREATE_ACCOUNT);
        } else if (title.equalsIgnoreCase("Log Out")) {
            // Both log-out rows call base class methods and leave intent null, so the method
            // returns false after them.
            logOut();
        } else if (title.equalsIgnoreCase("Log Out Other Devices")) {
            logOutOtherDevices();
        }

        // An intent still carrying EXTRA_SUBJECT is wrapped in a chooser and guarded against
        // ActivityNotFoundException, which shows a toast and returns false; any other intent is
        // started directly.
        if (intent != null) {
            if (intent.hasExtra(Intent.EXTRA_SUBJECT)) {
                intent = Intent.createChooser(intent, null);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                    return false;
                }
            } else {
                startActivity(intent);
            }
            return true;
        }
        return false;
    }

    /**
     * Counts every message, silent or not, so the badge rises by one per message; only non-silent
     * messages are stored and announced through AppSession. The next server value from
     * applyChatCount replaces this local count.
     */
    private void onChatMessageReceived(final ChatMessage message) throws Throwable {
        unreadChatCount++;
        invalidateOptionsMenu();
        if (!message.isSilent()) {
            AppSession.storeMessage(message);
            AppSession.notifyNewMessage();
        }
    }

    /**
     * The chat item's icon must be a LayerDrawable with an ic_badge layer or the cast throws. An
     * existing BadgeDrawable in that layer is reused, otherwise a new one replaces it; mutate()
     * comes first so the change is not shared with other drawables built from the same resource.
     */
    public void updateChatBadge(final Menu menu) {
        LayerDrawable icon = (LayerDrawable) menu.findItem(R.id.menu_chat).getIcon();
        Drawable drawable = icon.findDrawableByLayerId(R.id.ic_badge);
        BadgeDrawable badge;
        if (drawable instanceof BadgeDrawable) {
            badge = (BadgeDrawable) drawable;
        } else {
            badge = new BadgeDrawable(this);
        }
        badge.setBadge(getUnreadChatCount(), isDndEnabled());
        icon.mutate();
        icon.setDrawableByLayerId(R.id.ic_badge, badge);
    }

    private void onStatusEvent(final StatusEvents.Event event) throws Throwable {
        // The event itself is not inspected; any event leads to a full refreshMenu.
        refreshMenu();
    }

    private void applyChatCount(final ChatNewMessagesCount count) throws Throwable {
        // Replaces the local count rather than adding to it. Example: five messages arrived while
        // resumed, so the badge shows 5; if the server then reports 2, the badge shows 2.
        unreadChatCount = count.getNewMessagesCount();
        dndEnabled = count.isDnd();
        invalidateOptionsMenu();
    }

    private void handleConnectionStatus(final ConnectionStatus status)
            throws Throwable {
        // UserSession.saveStatusCheckTime() runs for every status, before the branches.
        UserSession.saveStatusCheckTime();
        // Branch order: connected is checked before invited and logged off. A connected status
        // without agent info leaves the session unchanged, invited marks the user, logged off
        // toasts and runs handleLoggedOut, and any other status clears the connection.
        if (status.isConnected()) {
            if (status.getAgentinfo() != null) {
                UserSession.updateConnection(status.getAgentinfo(), status.getBrokerinfo());
            }
        } else if (status.isInvited()) {
            UserSession.markUserInvited();
        } else if (status.isLoggedOff()) {
            Toast.makeText(this, "You have been logged out.", Toast.LENGTH_SHORT).show();
            handleLoggedOut();
        } else {
            UserSession.clearConnection();
        }
        // The refresh lets the header and sections follow the new connection, for example a
        // CONSUMER becoming CUSTOMER_CONNECTED.
        refreshMenu();
    }

    private void onMaintenanceStatusLoaded(HARResponse response) throws Throwable {
        // The flag is set only here, on success, so a failed load is retried on the next onResume.
        maintenanceLoaded = true;
        showMaintenanceNotice(response);
    }

    private void loadMaintenanceStatus() {
        if (maintenanceLoaded) {
            return;
        }

        DataRepository.getInstance()
                .getServerStatus()
                .toObservable()
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(
                        response -> HomeActivity.this.onMaintenanceStatusLoaded(response),
                        AppUtils::handleError
                );
    }

    private void showMaintenanceNotice(HARResponse response) {
        // StringUtils.equals is null-safe: a null status or anything other than exactly up counts
        // as down, and the notice is shown with the server message.
        boolean state = StringUtils.equals(response.getStatus(), "up");

        maintenanceNotice.setVisibility(state ? View.GONE : View.VISIBLE);
        maintenanceText.setText(response.getMessage());
        // Keep the list's last items above the notice once its height is known
        maintenanceNotice.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v,
                                       int left,
                                       int top,
                                       int right,
                                       int bottom,
                                       int oldLeft,
                                       int oldTop,
                                       int oldRight,
                                       int oldBottom) {
                // The listener removes itself first, so it runs once per call; the padding then
                // matches the measured notice height, or 0 when the status is up.
                maintenanceNotice.removeOnLayoutChangeListener(this);
                recyclerView.setPadding(0, 0, 0, state ? 0 : maintenanceNotice.getHeight());
            }
        });
        // requestLayout forces a layout pass so the listener above fires even when the notice
        // bounds stay the same.
        maintenanceNotice.requestLayout();
    }

    /**
     * Only compared for equality in refreshMenu; the declaration order plays no part.
     */
    private enum UserState {
        GUEST, CONSUMER, CUSTOMER, CUSTOMER_CONNECTED, REALTOR, MLS_SUBSCRIBER
    }
}
