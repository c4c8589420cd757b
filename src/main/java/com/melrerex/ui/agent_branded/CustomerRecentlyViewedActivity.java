/*
 * Lists the listings one client has recently viewed, inside the PropertyListFragment embedded in
 * the layout. createIntent packs the client id; onCreate reads it, sets this activity as the
 * fragment's list interface and starts loadListings, which the fragment's refresh also triggers.
 * Results go to showResults, failures go straight to the fragment's showError, and the options
 * menu opens a map of whatever properties the fragment holds.
 */
package com.melrerex.ui.agent_branded;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.melrerex.API.models.Property;
import com.melrerex.API.response.SearchResponse;
import com.melrerex.activities.ListingsMapActivity;
import com.melrerex.androidapp.R;
import com.melrerex.data.DataRepository;
import com.melrerex.fragments.PropertyListFragment;
import com.melrerex.ui.base.BaseActivity2;
import com.melrerex.helpers.AnalyticsHelper;
import com.melrerex.Utils.RxSchedulers;

import java.util.ArrayList;

import timber.log.Timber;

public class CustomerRecentlyViewedActivity extends BaseActivity2 implements
    PropertyListFragment.PropertyListInterface {
  private static final String CLIENT_ID_EXTRA = "CLIENT_ID";
  private PropertyListFragment listFragment;
  private int clientId;

  public static Intent createIntent(Context context, int clientId) {
    Intent intent = new Intent(context, CustomerRecentlyViewedActivity.class);
    intent.putExtra(CLIENT_ID_EXTRA, clientId);
    return intent;
  }

  /**
   * Appends sold listings to the response's own results list in place, so 3 active and 2 sold
   * listings give the fragment 5. When results is null the sold ones are dropped and the empty
   * state shows.
   */
  private void showResults(final SearchResponse response) {
    if (response.getSold() != null && response.getResults() != null) {
      response.getResults().addAll(response.getSold().getListings());
    }

    if (response.getResults() == null || response.getResults().isEmpty()) {
      listFragment.showEmptyState();
    } else {
      listFragment.setProperties(response.getResults());
      listFragment.showListings();
    }
  }

  /**
   * listFragment::showError is evaluated as soon as this runs, so listFragment must already be
   * set; onCreate assigns it before calling here.
   */
  private void loadListings() {
    DataRepository.getInstance()
        .getRecentlyViewedListings(clientId)
        .toObservable()
        .compose(RxSchedulers.applySchedulers())
        .compose(bindToLifecycle())
        .subscribe(this::showResults, listFragment::showError);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_customer_recently_viewed);
    toolbar.setTitle("Recently Viewed Listings");

    // A missing extra yields -1, which is passed to the request unchanged.
    clientId = getIntent().getIntExtra(CLIENT_ID_EXTRA, -1);
    Timber.i("clientId = %s", clientId);

    // The fragment comes from the inflated layout, so setContentView must run before this lookup.
    listFragment = (PropertyListFragment) getSupportFragmentManager().findFragmentById(R.id.property_list_fragment);
    listFragment.setListInterface(this);
    listFragment.setupMultiChoice();

    loadListings();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    getMenuInflater().inflate(R.menu.listings_map, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.menu_map:
        startActivity(ListingsMapActivity.createIntent(this, listFragment.getProperties()));
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);

    // The map item stays hidden until the fragment holds at least one property, whether the list
    // is null or empty.
    boolean hasListings = listFragment.getProperties() != null
        && !listFragment.getProperties().isEmpty();
    menu.findItem(R.id.menu_map).setVisible(hasListings);

    return true;
  }

  @Override
  protected void onResume() {
    super.onResume();
    AnalyticsHelper.logScreenView(this, "customer-recently-viewed");
  }

  @Override
  public void refresh() {
    loadListings();
  }

  @Override
  public void onActionModeCreated(ActionMode actionMode, Menu menu) {

  }

  @Override
  public void onActionModePrepared(ActionMode actionMode, Menu menu) {

  }

  /**
   * Reports false for every action item.
   */
  @Override
  public boolean handleActionItem(ActionMode actionMode, MenuItem item, ArrayList<Property> selectedProperties) {
    return false;
  }
}
