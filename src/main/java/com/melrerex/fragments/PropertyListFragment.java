/*
 * Displays a list of properties in a ListView inside a SwipeRefreshLayout, switching between the
 * list, an empty-state layout and an error view, and offers a multi-select action mode whose menu
 * actions work on the checked rows. The host configures the fragment through its setters, then
 * either calls setProperties followed by showListings, or calls showEmptyState or showError.
 * resetViews hides all three panes first, so only one pane is visible after each call. The
 * properties list is shared with the adapter and is changed in place by bookmark updates and
 * removals. selectedProperties mirrors the checked rows and is emptied when the action mode ends.
 * Login prompts and the details screen report back through onActivityResult using the request
 * codes.
 */
package com.melrerex.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.melrerex.API.models.AdProperty;
import com.melrerex.API.models.FavoriteFolder;
import com.melrerex.API.models.Property;
import com.melrerex.API.models.UserAcl;
import com.melrerex.Utils.AppUtils;
import com.melrerex.Utils.BookmarkHelper;
import com.melrerex.Utils.NotInterestedHelper;
import com.melrerex.activities.ListingsMapActivity;
import com.melrerex.adapters.PropertyListAdapter;
import com.melrerex.androidapp.R;
import com.melrerex.data.DataRepository;
import com.melrerex.ui.base.BaseActivity;
import com.melrerex.ui.base.BaseFragment;
import com.melrerex.ui.listing_details.ListingDetailsActivity;
import com.melrerex.ui.multiselect.compare.CompareListingsActivity;
import com.melrerex.ui.view.ErrorView;
import com.melrerex.ui.web_view.WebViewActivity;
import okhttp3.HttpUrl;
import com.melrerex.Utils.RxSchedulers;
import androidx.core.widget.ListViewCompat;
import com.instabug.apm.wz1;
import com.melrerex.Utils.UserSession;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class PropertyListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Bundle key under which onSaveInstanceState stores the properties list and onActivityCreated
     * reads it back.
     */
    private static final   String             STATE_PROPERTIES_KEY            = "STATE_PROPERTIES";
    /**
     * Used by onItemClick when openForResult is true; the result carries the clicked row position
     * and a favorite flag.
     */
    private static final   int                REQUEST_PROPERTY_DETAILS        = 1001;
    /**
     * The login request codes let onActivityResult retry the pending folder save or not-interested
     * action after a successful login.
     */
    private static final   int                REQUEST_LOGIN_FOR_FOLDERS       = 1002;
    private static final   int                REQUEST_LOGIN_NOT_INTERESTED    = 1003;

    @BindView(R.id.emptyDescriptionView)
    TextView                                  emptyDescriptionView;

    @BindView(R.id.emptyHeaderView)
    TextView                                  emptyHeaderView;

    @BindView(R.id.emptyImageView)
    ImageView                                 emptyImageView;

    @BindView(R.id.emptyLinearLayout)
    LinearLayout                              emptyLinearLayout;

    @BindView(R.id.error_view)
    ErrorView                                 errorView;

    /**
     * Replaced by a new instance on every showListings call, so a reference taken earlier is stale
     * after a refresh or a removal.
     */
    PropertyListAdapter                       adapter;

    /**
     * Non-null only between onCreateActionMode and onDestroyActionMode; many actions finish it to
     * leave selection mode.
     */
    ActionMode                                actionMode;

    @BindView(R.id.listView)
    ListView                                  listView;

    /**
     * When non-empty, the adapter hides the agent, and the value is forwarded to the details and
     * map screens.
     */
    String                                    searchId;
    /**
     * The same list instance is handed to the adapter; it becomes null after showEmptyState or
     * showError.
     */
    ArrayList<Property>                       properties;

    /**
     * Optional host hooks. Without them, pull-to-refresh only logs and stops, and
     * onPrepareActionMode returns false.
     */
    PropertyListInterface                     listInterface;

    private PropertyListAdapter.ScheduleListener adapterListener;

    @BindView(com.melrerex.androidapp.R.id.swipeRefreshLayout)
    SwipeRefreshLayout                        swipeRefreshLayout;
    /**
     * Added at most once as a non-selectable header; when present, it shifts every ListView
     * position by getHeaderViewsCount.
     */
    View                                        headerView;

    /**
     * Chooses between startActivityForResult and startActivity in onItemClick.
     */
    private boolean                            openForResult                   = true;
    private boolean                            showFavorites                   = false;
    private boolean                            hideAds                         = false;

    /**
     * A HashSet, so checking the same property twice leaves one entry; membership follows
     * Property's equals and hashCode.
     */
    Set<Property>                             selectedProperties              = new HashSet();
    boolean                                   highlightBookmarks              = false;

    @Override // com.melrerex.ui.base.BaseFragment
    protected View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_property_list, viewGroup, false);
    }

    /**
     * Matches by MLS number and stops at the first hit. The adapter is notified even when nothing
     * matched. properties must be non-null here.
     */
    private void updateBookmark(String mlsnum, boolean isBookmarked) {
        for (Property property : this.properties) {
            if (property.getMlsnum().equals(mlsnum)) {
                property.setBookmarked(isBookmarked);
                break;
            }
        }
        this.adapter.notifyDataSetChanged();
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public void setHeaderView(View view) {
        this.headerView = view;
    }

    public void setShowFavorites(boolean showFavorites) {
        this.showFavorites = showFavorites;
    }

    public void setAdapterListener(PropertyListAdapter.ScheduleListener listener) {
        this.adapterListener = listener;
    }

    /**
     * When the fragment is attached, it also asks the host activity to rebuild its options menu
     * against the new list.
     */
    public void setProperties(ArrayList<Property> properties2) {
        this.properties = properties2;
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().invalidateOptionsMenu();
        }
    }

    public void setHighlightBookmarks(boolean highlightBookmarks2) {
        this.highlightBookmarks = highlightBookmarks2;
    }

    public void setListInterface(PropertyListInterface propertyListInterface) {
        this.listInterface = propertyListInterface;
    }

    public void setOpenForResult(boolean openForResult2) {
        this.openForResult = openForResult2;
    }

    public void setHideAds(boolean hideAds2) {
        this.hideAds = hideAds2;
    }

    /**
     * Clears the data first, so a later onSaveInstanceState stores null and restoring it leads
     * back to this empty state.
     */
    public void showEmptyState() {
        setProperties(null);
        resetViews();
        // 0 is View.VISIBLE.
        this.emptyLinearLayout.setVisibility(0);
    }

    public void showListings() {
        resetViews();
        // A fresh adapter is built over the current list each time, and setAdapter is the last
        // step, so every listener and flag is in place before rows are drawn.
        PropertyListAdapter propertyListAdapter = new PropertyListAdapter(this.properties);
        this.adapter = propertyListAdapter;
        propertyListAdapter.setRecommendationsEnabled(this.showFavorites);
        this.adapter.setAgentHidden(StringUtils.isNotEmpty(this.searchId));
        this.adapter.setUserAgentEnabled(this.highlightBookmarks);
        this.adapter.setScheduleListener(this.adapterListener);
        this.adapter.setBookmarkListener(property -> {
            showBookmarkOptions(property);
        });
        this.listView.setVisibility(0);
        // Adds the header only when one is set and none is attached yet, so repeated showListings
        // calls do not stack headers.
        if (!(this.headerView == null || this.listView.getHeaderViewsCount() != 0)) {
            this.listView.addHeaderView(this.headerView, null, false);
        }
        this.listView.setOnItemClickListener(this);
        this.listView.setAdapter(this.adapter);
    }

    /**
     * Only fills in the content; showEmptyState controls whether the layout is shown.
     */
    public void showEmptyStateViews(int emptyImageResId, int emptyHeaderResId, int emptyDescriptionResId) {
        this.emptyImageView.setImageDrawable(ContextCompat.getDrawable(getContext(), emptyImageResId));
        this.emptyHeaderView.setText(emptyHeaderResId);
        this.emptyDescriptionView.setText(emptyDescriptionResId);
    }

    public void disableRefresh() {
        this.swipeRefreshLayout.setEnabled(false);
    }

    /**
     * Stops the refresh spinner, hides every pane (8 is View.GONE) and detaches the adapter; each
     * caller then makes one pane visible.
     */
    private void resetViews() {
        stopRefreshing();
        this.emptyLinearLayout.setVisibility(8);
        this.errorView.setVisibility(8);
        this.listView.setVisibility(8);
        this.listView.setAdapter(null);
    }

    public void setupMultiChoice() {
        // 3 is CHOICE_MODE_MULTIPLE_MODAL: a long press starts the action mode and checks rows.
        this.listView.setChoiceMode(3);
        AbsListView.MultiChoiceModeListener listener = new AbsListView.MultiChoiceModeListener() {
            private void selectAll() {
                // Iterates over every ListView position, including the header;
                // onItemCheckedStateChanged ignores the rows that are not listings.
                for (int i = 0; i < PropertyListFragment.this.listView.getCount(); i++) {
                    PropertyListFragment.this.listView.setItemChecked(i, true);
                }
            }

            public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                // The host sees the item first, with a snapshot copy of the selection; if it
                // returns true, the built-in handling is skipped.
                if (PropertyListFragment.this.listInterface != null && PropertyListFragment.this.listInterface.handleActionItem(actionMode, menuItem, new ArrayList(PropertyListFragment.this.selectedProperties))) {
                    return true;
                }
                // Compare, directions, map and recommend end the mode at once. Network and dialog
                // actions end it from their callbacks. Select all keeps it open.
                switch (menuItem.getItemId()) {
                    case R.id.menu_add_to_favorites_folder:
                        PropertyListFragment.this.addToFavoritesFolder();
                        return true;
                    case R.id.menu_add_to_my_list:
                        PropertyListFragment.this.addToMyList();
                        return true;
                    case R.id.menu_compare:
                        PropertyListFragment.this.compareListings();
                        actionMode.finish();
                        return true;
                    case R.id.menu_directions:
                        PropertyListFragment.this.openDrivingDirections();
                        actionMode.finish();
                        return true;
                    case R.id.menu_map:
                        PropertyListFragment.this.openMap();
                        actionMode.finish();
                        return true;
                    case R.id.menu_recommend:
                        PropertyListFragment.this.recommendListings();
                        actionMode.finish();
                        return true;
                    case R.id.menu_remove_from_my_list:
                        PropertyListFragment.this.removeFromMyList();
                        return true;
                    case R.id.menu_select_all:
                        selectAll();
                        return true;
                    case R.id.menu_set_not_interested:
                        PropertyListFragment.this.setNotInterested();
                        return true;
                    case R.id.menu_share:
                        PropertyListFragment.this.shareListings();
                        return true;
                    default:
                        return false;
                }
            }

            public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                PropertyListFragment.this.actionMode = actionMode;
                actionMode.getMenuInflater().inflate(R.menu.properties_list_action_mode, menu);
                if (PropertyListFragment.this.listInterface != null) {
                    PropertyListFragment.this.listInterface.onActionModeCreated(actionMode, menu);
                }
                return true;
            }

            public void onDestroyActionMode(ActionMode actionMode) {
                // Unchecks every adapter item and empties the selection, so the next action mode
                // starts with nothing selected.
                for (int i = 0; i < PropertyListFragment.this.adapter.getCount(); i++) {
                    PropertyListFragment.this.adapter.getItem(i).setChecked(false);
                }
                PropertyListFragment.this.adapter.notifyDataSetChanged();
                PropertyListFragment.this.selectedProperties.clear();
                PropertyListFragment.this.actionMode = null;
            }

            public void onItemCheckedStateChanged(ActionMode actionMode, int position, long id, boolean checked) {
                Object itemAtPosition = PropertyListFragment.this.listView.getItemAtPosition(position);
                // Header and ad rows never enter selectedProperties. For example, checking three
                // listing rows sets the title to "3 Selected".
                if ((itemAtPosition instanceof Property) && !(itemAtPosition instanceof AdProperty)) {
                    Property property = (Property) itemAtPosition;
                    property.setChecked(checked);
                    if (checked) {
                        PropertyListFragment.this.selectedProperties.add(property);
                    } else {
                        PropertyListFragment.this.selectedProperties.remove(property);
                    }
                    PropertyListFragment.this.adapter.notifyDataSetChanged();
                    actionMode.setTitle(String.format("%s Selected", new Object[]{Integer.valueOf(PropertyListFragment.this.selectedProperties.size())}));
                    // Re-runs onPrepareActionMode so the Compare item tracks the selection count.
                    actionMode.invalidate();
                }
            }

            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                // Compare shows only with two or more selected; recommend shows only for users
                // holding the BrandedApp ACL.
                menu.findItem(R.id.menu_compare).setVisible(PropertyListFragment.this.selectedProperties.size() >= 2);
                menu.findItem(R.id.menu_recommend).setVisible(UserSession.hasAcl(UserAcl.BrandedApp));
                // Returns true only when a host exists to adjust the menu; otherwise it reports
                // that the menu was not updated.
                if (PropertyListFragment.this.listInterface != null) {
                    PropertyListFragment.this.listInterface.onActionModePrepared(actionMode, menu);
                    return true;
                }
                return false;
            }
        };
        this.listView.setMultiChoiceModeListener(listener);
    }

    public ActionMode getActionMode() {
        return this.actionMode;
    }

    public PropertyListAdapter getAdapter() {
        return this.adapter;
    }

    public ArrayList<Property> getProperties() {
        return this.properties;
    }

    /**
     * Returns a copy, so callers cannot change the selection set itself.
     */
    public ArrayList<Property> getSelectedProperties() {
        return new ArrayList(this.selectedProperties);
    }

    public void showError(Throwable e) {
        this.errorView.setError(e);
        setProperties(null);
        resetViews();
        this.errorView.setVisibility(0);
    }

    /**
     * Always true here; onSaveInstanceState consults it before saving the list.
     */
    public boolean shouldSaveProperties() {
        return true;
    }

    private void stopRefreshing() {
        this.swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Passed as the third callback to toggleBookmark, so that outcome changes nothing locally.
     */
    private static void noOpAction() {
        /* do nothing */
    }

    private void showBookmarkOptions(Property property) {
        // The first callback marks and the second unmarks. Each updates the local row by MLS
        // number so the list redraws with the new state.
        BookmarkHelper.toggleBookmark((BaseActivity) requireActivity(), property, () -> {
            markBookmarked(property);
        }, () -> {
            unmarkBookmarked(property);
        }, PropertyListFragment::noOpAction);
    }

    private void markBookmarked(Property property) {
        updateBookmark(property.getMlsnum(), true);
    }

    private void unmarkBookmarked(Property property) {
        updateBookmark(property.getMlsnum(), false);
    }

    /**
     * When UserSession.isLoggedIn() is false, login is requested instead. onActivityResult retries bookmarkSelected
     * only on RESULT_OK (-1).
     */
    private void addToFavoritesFolder() {
        if (UserSession.isLoggedIn()) {
            bookmarkSelected();
        } else {
            AppUtils.requestLogin(this, REQUEST_LOGIN_FOR_FOLDERS, "You must be logged in to save favorites in folders.");
        }
    }

    private void bookmarkSelected() {
        // Passes a copy of the selection. onSaved flags only the properties it is given and ends
        // the mode, onCancelled just ends it, and onFailed leaves it open.
        BookmarkHelper.saveToFolder((BaseActivity) getLifecycleActivity(), new ArrayList(this.selectedProperties), new BookmarkHelper.FolderCallback() {
            public void onCancelled() {
                if (PropertyListFragment.this.actionMode != null) {
                    PropertyListFragment.this.actionMode.finish();
                }
            }

            public void onFailed() {
            }

            public void onSaved(List<Property> list, List<FavoriteFolder> list2) {
                for (Property marked : list) {
                    marked.setBookmarked(true);
                }
                PropertyListFragment.this.adapter.notifyDataSetChanged();
                if (PropertyListFragment.this.actionMode != null) {
                    PropertyListFragment.this.actionMode.finish();
                }
            }
        });
    }

    private void addToMyList() {
        // Sends MLS numbers, not Property objects. The toast count on success is the number of
        // numbers sent.
        final ArrayList arrayList = new ArrayList(getSelectedProperties().size());
        for (Property mlsnum : getSelectedProperties()) {
            arrayList.add(mlsnum.getMlsnum());
        }

        // The emitted value is ignored; success is reported only from the completion callback. The
        // stream is tied to the fragment lifecycle and shows a progress indicator.
        DataRepository.getInstance().addToMyList(arrayList).toObservable().compose(RxSchedulers.applySchedulers()).compose(withProgress("Adding listings to my list…")).compose(bindToLifecycle())
            .subscribe(o1 -> ignoreAddResult(o1), e -> onAddToListFailed(e),
                () -> onAddToListSucceeded(arrayList));
    }

    private static void ignoreAddResult(Object obj) throws Throwable {
        // Ignored result of backend call to add listings.
    }

    private void onAddToListFailed(Throwable e) throws Throwable {
        // 0 is Toast.LENGTH_SHORT; AppUtils supplies the message, with the given text as a
        // fallback.
        Toast.makeText(PropertyListFragment.this.getContext(), AppUtils.getErrorMessage(e, "Adding listings to my list failed."), 0).show();
    }

    private void onAddToListSucceeded(List list) throws Throwable {
        if (PropertyListFragment.this.actionMode != null) {
            PropertyListFragment.this.actionMode.finish();
        }
        Toast.makeText(PropertyListFragment.this.getContext(), String.format("Added %s listings to my list.", new Object[]{Integer.valueOf(list.size())}), 0).show();
    }

    private void compareListings() {
        startActivity(CompareListingsActivity.createIntent(requireContext(), getSelectedProperties()));
    }

    private void openDrivingDirections() {
        // Selected MLS numbers are joined with '|' into one address parameter; for example, two
        // listings 111 and 222 give "111|222".
        HttpUrl.Builder urlBuilder = HttpUrl.get("https://www.listings.example/directions?autooptimization=1&appview=1&redirect=disable").newBuilder();
        ArrayList arrayList = new ArrayList();
        for (Property mlsnum : getSelectedProperties()) {
            arrayList.add(mlsnum.getMlsnum());
        }
        urlBuilder.addQueryParameter("address", StringUtils.join(arrayList, '|'));
        String agentKey = null;
        // A member number takes precedence over a connected user's agent info; if neither applies,
        // the cid parameter is left out.
        if (UserSession.hasMemberNumber()) {
            agentKey = UserSession.getUser().getAgentKey();
        } else if (UserSession.isUserConnected()) {
            agentKey = UserSession.getUser().getAgentInfo().getAgentkey();
        }
        if (agentKey != null) {
            urlBuilder.addQueryParameter("cid", agentKey);
        }
        startActivity(WebViewActivity.createIntent(requireContext(), "Driving Directions", urlBuilder.toString()));
    }

    private void onRemoveFromListFailed(Throwable e) throws Throwable {
        Toast.makeText(PropertyListFragment.this.getContext(), AppUtils.getErrorMessage(e, "Removing listings from my list failed."), 0).show();
    }

    private void onRemoveFromListSucceeded(List list) throws Throwable {
        ArrayList<Property> properties = getProperties();
        // Removes the selected objects from the shared list in place, by equals. For example,
        // removing 2 of 5 leaves 3 rows, rebuilds the list and toasts "Removed 2 listings from my
        // list."
        properties.removeAll(list);
        if (properties.isEmpty()) {
            showEmptyState();
        } else {
            this.adapter.setProperties(properties);
            showListings();
        }
        if (this.actionMode != null) {
            this.actionMode.finish();
        }
        getLifecycleActivity().invalidateOptionsMenu();
        Toast.makeText(getContext(), String.format("Removed %s listings from my list.", new Object[]{Integer.valueOf(list.size())}), 0).show();
    }

    private void openMap() {
        // Sends the selection together with searchId to the map screen.
        startActivity(ListingsMapActivity.createIntentWithCid(getLifecycleActivity(), getSelectedProperties(), this.searchId));
    }

    private void recommendListings() {
        wz1.a((BaseActivity) getLifecycleActivity(), new ArrayList(getSelectedProperties()));
    }

    private void removeFromMyList() {
        // The list is copied before the call, so the success handler removes exactly the
        // properties that were sent.
        final List arrayList = new ArrayList(getSelectedProperties());
        DataRepository.getInstance().removeFromMyList(arrayList).toObservable().compose(RxSchedulers.applySchedulers()).compose(withProgress("Removing listings from my list…")).compose(bindToLifecycle())
            .subscribe(o1 -> ignoreRemoveResult(o1), (e) -> onRemoveFromListFailed(e), () -> onRemoveFromListSucceeded(arrayList));
    }

    private static void ignoreRemoveResult(Object obj) throws Throwable {
        // Ignored result of backend call to remove listings.
    }

    private void setNotInterested() {
        // Logged-out users are sent to login; onActivityResult calls setNotInterestedSelected
        // after RESULT_OK.
        if (UserSession.isLoggedIn()) {
            setNotInterestedSelected();
        } else {
            AppUtils.requestLogin(this, REQUEST_LOGIN_NOT_INTERESTED, "You must be logged in to set listings as not interested.");
        }
    }

    private void setNotInterestedSelected() {
        // Success ends the action mode. On error, the mode stays open with the selection intact.
        NotInterestedHelper.markNotInterested((BaseActivity) getLifecycleActivity(), new ArrayList(getSelectedProperties()), new NotInterestedHelper.Callback() {
            public void onSuccess(List<Property> list) {
                if (PropertyListFragment.this.actionMode != null) {
                    PropertyListFragment.this.actionMode.finish();
                }
            }

            public void onError(Throwable th) {
            }
        });
    }

    private void shareListings() {
        // Only a successful emission builds the share intent; on failure, a toast appears and the
        // mode stays open.
        DataRepository.getInstance().createShareLink(getSelectedProperties()).toObservable().compose(RxSchedulers.applySchedulers()).compose(withProgress("Preparing sharing content…")).compose(bindToLifecycle())
            .subscribe((s) -> sendShareIntent(s), (e) -> onShareFailed(e));
    }

    private void onShareFailed(Throwable e) throws Throwable {
        Toast.makeText(PropertyListFragment.this.getContext(), AppUtils.getErrorMessage(e, "Preparing sharing content failed."), 0).show();
    }

    private void sendShareIntent(String url) throws Throwable {
        // The message combines the user's display name and the link returned by the backend.
        String myListMessage = String.format("%s would like to share some listings with you. Please follow the link to HomeSearch.\n%s", new Object[]{UserSession.getDisplayName(), url});
        Intent intent = new Intent("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.SUBJECT", "Shared Listings from HomeSearch");
        intent.putExtra("android.intent.extra.TEXT", myListMessage);
        intent.setType("text/plain");
        // 268435456 is FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(268435456);
        startActivity(Intent.createChooser(intent, "Shared Listings from HomeSearch"));
        if (this.actionMode != null) {
            this.actionMode.finish();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restores only when the key was saved; a null or empty list goes to the empty state
        // instead of the list.
        if (!(savedInstanceState == null || !savedInstanceState.containsKey(STATE_PROPERTIES_KEY))) {
            this.properties = savedInstanceState.getParcelableArrayList(STATE_PROPERTIES_KEY);
            ArrayList<Property> arrayList = this.properties;
            if (arrayList == null || arrayList.isEmpty()) {
                showEmptyState();
            } else {
                setProperties(this.properties);
                stopRefreshing();
                showListings();
            }
        }
        // Listeners are attached here and detached in onDestroyView.
        this.swipeRefreshLayout.setOnChildScrollUpCallback((parent, child) -> canChildScrollUp(parent, child));
        this.swipeRefreshLayout.setOnRefreshListener(() -> onRefreshRequested());
    }

    /**
     * SwipeRefreshLayout starts a refresh only when this returns false; -1 asks whether the
     * visible pane can still scroll upward.
     */
    private boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
        if (this.listView.getVisibility() == View.VISIBLE) {
            return ListViewCompat.canScrollList(this.listView, -1);
        }
        if (this.emptyLinearLayout.getVisibility() == View.VISIBLE) {
            return this.emptyLinearLayout.canScrollVertically(-1);
        }
        if (this.errorView.getVisibility() == View.VISIBLE) {
            return this.errorView.canScrollVertically(-1);
        }
        return child.canScrollVertically(-1);
    }

    private void onRefreshRequested() {
        // Ends the action mode before asking the host to reload, so the selection is cleared
        // first.
        if (this.listInterface != null) {
            if (this.actionMode != null) {
                this.actionMode.finish();
            }
            this.listInterface.refresh();
            return;
        }
        // Without a host there is nothing to reload, so the spinner is stopped right away.
        Timber.e(new Exception("swipeRefreshLayout is enabled but there's no PropertyListInterface."));
        stopRefreshing();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQUEST_PROPERTY_DETAILS) {
            if (resultCode == -1) {
                int position = intent.getIntExtra("position", -1);
                if (position != -1) {
                    // The returned position counts header rows, so subtracting them gives the list
                    // index. For example, position 3 with one header updates properties[2].
                    updateBookmarkAt(position - this.listView.getHeaderViewsCount(), intent.getBooleanExtra("IS_FAVORITE", false));
                    return;
                }
                Timber.e("Wut?");
            }
        } else if (requestCode == REQUEST_LOGIN_FOR_FOLDERS) {
            if (resultCode == -1) {
                bookmarkSelected();
            }
        } else if (requestCode == REQUEST_LOGIN_NOT_INTERESTED && resultCode == -1) {
            setNotInterestedSelected();
        }
    }

    public void onDestroyView() {
        // Detaches the callbacks before the views go away, so they stop referring to this
        // fragment.
        this.swipeRefreshLayout.setOnChildScrollUpCallback(null);
        this.swipeRefreshLayout.setOnRefreshListener(null);
        super.onDestroyView();
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Property property = (Property) adapterView.getItemAtPosition(position);
        // The clicked position is passed to the details screen, which returns it in its result.
        Intent intent = ListingDetailsActivity.createIntent(view.getContext(), property.getMlsnum(), property.isLikeSold(), this.searchId, position, null, false, false, this.hideAds);
        if (this.openForResult) {
            startActivityForResult(intent, REQUEST_PROPERTY_DETAILS);
        } else {
            startActivity(intent);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (shouldSaveProperties()) {
            // The list may be null; onActivityCreated then shows the empty state.
            outState.putParcelableArrayList(STATE_PROPERTIES_KEY, this.properties);
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Ends the action mode when the fragment is no longer visible to the user.
        if (!isVisibleToUser && this.actionMode != null) {
            this.actionMode.finish();
        }
    }

    private void updateBookmarkAt(int position, boolean isFavorite) {
        // Each invalid case is logged and ignored: a missing list, an index past the end, or a
        // null entry.
        if (this.properties == null) {
            Timber.e("properties=null");
        } else if (this.properties.size() <= position) {
            Timber.e("properties.size()=%d, position=%d", Integer.valueOf(this.properties.size()), Integer.valueOf(position));
        } else {
            Property property = this.properties.get(position);
            if (property != null) {
                property.setBookmarked(isFavorite);
                if (this.adapter != null) {
                    this.adapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            Timber.e("property=null, position=%s", Integer.valueOf(position));
        }
    }

    /**
     * Host hooks for the action mode and for pull-to-refresh.
     */
    public interface PropertyListInterface {

        /**
         * Return true to consume the menu item and skip the fragment's own handling.
         */
        boolean handleActionItem(ActionMode actionMode, MenuItem menuItem, ArrayList<Property> list);

        void onActionModeCreated(ActionMode actionMode, Menu menu);

        void onActionModePrepared(ActionMode actionMode, Menu menu);

        void refresh();
    }
}
