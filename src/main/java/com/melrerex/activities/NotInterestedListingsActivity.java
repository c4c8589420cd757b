/*
 * Shows the user's not-interested listings in a shared property-list fragment and lets the user
 * remove selected ones from that set. onCreate finds the fragment, registers this activity as its
 * callback, enables multi-selection and sets the empty-state art, then loads the data. Loading
 * fetches the listings from the repository and either fills the list or shows the empty state.
 * Removing sends the selected MLS numbers to the repository and treats any failed removal as an
 * error. On success it trims the removed items from what the fragment shows, and the map menu item
 * stays visible only while the list has items.
 */
package com.melrerex.activities;

import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.melrerex.API.models.Property;
import com.melrerex.API.response.NotInterestedResponse;
import com.melrerex.API.response.SearchResponse;
import com.melrerex.Utils.AppUtils;
import com.melrerex.androidapp.R;
import com.melrerex.data.DataRepository;
import com.melrerex.fragments.PropertyListFragment;
import com.melrerex.ui.base.BaseActivity2;
import com.melrerex.helpers.AnalyticsHelper;
import com.melrerex.Utils.RxSchedulers;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;

import java.util.ArrayList;
import java.util.List;

public class NotInterestedListingsActivity extends BaseActivity2 implements PropertyListFragment.PropertyListInterface {

    /**
     * Looked up from the layout in onCreate. Every other method assumes it is set, so the layout
     * must contain the fragment under that id.
     */
    PropertyListFragment listFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_not_interested_listings);

        listFragment = (PropertyListFragment) getSupportFragmentManager().findFragmentById(R.id.property_list_fragment);
        listFragment.setListInterface(this);
        listFragment.setupMultiChoice();
        listFragment.showEmptyStateViews(R.drawable.empty_state_listings, R.string.not_interested_empty_header, R.string.not_interested_empty_description);

        loadNotInterested();
    }

    private void loadNotInterested() {
        // The request runs on the schedulers from RxSchedulers and is tied to the activity
        // lifecycle. A successful response goes to loadSearchResults, and an error goes to the
        // fragment's error display.
        DataRepository.getInstance().getListingsRepository()
                .getNotInterestedListings()
                .compose(RxSchedulers.applySchedulers())
                .compose(bindToLifecycle())
                .subscribe(this::loadSearchResults,
                        listFragment::showError);
    }

    private void loadSearchResults(SearchResponse response) throws Throwable {
        // Sold listings arrive separately and are appended to the response's own results list, so
        // both appear in one list. If results is null, the sold listings are not shown and the
        // empty state appears instead.
        if (response.getSold() != null && response.getResults() != null) {
            response.getResults().addAll(response.getSold().getListings());
        }
        if (response.getResults() != null && !response.getResults().isEmpty()) {
            listFragment.setProperties(response.getResults());
            listFragment.showListings();
        } else {
            listFragment.showEmptyState();
        }
    }

    @Override
    public boolean handleActionItem(ActionMode mode, MenuItem item, ArrayList<Property> selectedProperties) {
        // Only the unset action is handled, and returning false lets other items fall through. The
        // action mode closes right after the request starts, not when it completes.
        if (item.getItemId() != R.id.menu_unset_not_interested) {
            return false;
        }
        unsetNotInterested(selectedProperties);
        mode.finish();
        return true;
    }

    private void unsetNotInterested(List<Property> properties) {
        // The completion callback later removes this copy, not the caller's list, from the shown
        // listings.
        List<Property> propertiesCopy = new ArrayList<>(properties);
        List<String> mlsNumbers = new ArrayList<>(propertiesCopy.size());

        for (Property p : propertiesCopy) {
            mlsNumbers.add(p.getMlsnum());
        }

        // The response becomes a Completable that fails unless every removal succeeded. It is then
        // turned into an Observable so the progress-dialog and lifecycle transformers apply. Such
        // a stream emits no items, so only the error and completion handlers take effect.
        DataRepository.getInstance()
                .removeNotInterestedListings(mlsNumbers)
                .flatMapCompletable(NotInterestedListingsActivity::removeFromNotInterested)
                .toObservable()
                .compose(RxSchedulers.applySchedulers())
                .compose(withProgressDialog("Removing listings from not interested."))
                .compose(bindToLifecycle())
                .subscribe(NotInterestedListingsActivity::ignoreResult,
                        this::showRemoveError,
                        () -> onRemoveSucceeded(propertiesCopy));
    }

    /**
     * Fills the onNext slot of the three-callback subscribe. It is never invoked, because the
     * stream emits no items.
     */
    private static void ignoreResult(Object result) throws Throwable {
        // Ignore result.
    }

    /**
     * Turns a partial failure into an error. For example, if three MLS numbers are sent and one
     * fails, control goes to showRemoveError and the shown list stays unchanged.
     */
    private static CompletableSource removeFromNotInterested(NotInterestedResponse response) throws Throwable {
        if (response.allSucceeded()) {
            return Completable.complete();
        } else {
            return Completable.error(new RuntimeException("Remove from not interested api call failed."));
        }
    }

    private void showRemoveError(Throwable error) throws Throwable {
        Toast.makeText(this, AppUtils.getErrorMessage(error, "Removing listings from not interested failed."),
                Toast.LENGTH_LONG).show();
    }

    private void onRemoveSucceeded(List<Property> removedProperties) throws Throwable {
        ArrayList<Property> shownProperties = listFragment.getProperties();
        // removeAll matches items through Property.equals against the copied selection.
        shownProperties.removeAll(removedProperties);

        if (shownProperties.isEmpty()) {
            listFragment.showEmptyState();
        } else {
            listFragment.setProperties(shownProperties);
            listFragment.showListings();
        }

        // Makes onPrepareOptionsMenu run again, so the map item hides once the list becomes empty.
        invalidateOptionsMenu();
        Toast.makeText(this, "Removing listings from not interested successfully.",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActionModePrepared(ActionMode mode, Menu menu) {
        // The shared action menu holds both the set and the unset items. Only unset applies here,
        // because every listing on this screen is already marked not interested.
        menu.findItem(R.id.menu_set_not_interested).setVisible(false);
        menu.findItem(R.id.menu_unset_not_interested).setVisible(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        getMenuInflater().inflate(R.menu.listings_map, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.menu_map) {
            return super.onOptionsItemSelected(item);
        }

        // Passes the fragment's current list, which after any removals matches what is on screen.
        startActivity(ListingsMapActivity.createIntent(this, listFragment.getProperties()));

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // A null or empty list hides the map item, for example right after the last listing is
        // removed.
        boolean mapVisible = listFragment.getProperties() != null && !listFragment.getProperties().isEmpty();
        menu.findItem(R.id.menu_map).setVisible(mapVisible);

        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.logScreenView(this, "not-interested-listings");
    }

    @Override
    public void refresh() {
        // Called through the list-fragment callback. It reloads the whole set from the repository,
        // sold listings included.
        loadNotInterested();
    }

    @Override
    public void onActionModeCreated(ActionMode mode, Menu menu) {
        // Ignore.
    }
}
