/*
 * Shows the user's saved listings in a PropertyListFragment hosted by this activity, and offers a
 * map of them. onCreate finds the fragment, registers this activity as its list callback, and sets
 * up multi-select and the empty-state art. It then starts a load, but only on a fresh start.
 * loadFavorites fetches the list from the shared repository, and showProperties passes the result
 * to the fragment. The list the fragment stores then drives both the map menu item and the map
 * intent.
 */
package com.melrerex.ui.favorites;

import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.melrerex.API.models.Property;
import com.melrerex.activities.ListingsMapActivity;
import com.melrerex.androidapp.R;
import com.melrerex.data.DataRepository;
import com.melrerex.fragments.PropertyListFragment;
import com.melrerex.ui.base.BaseActivity2;
import com.melrerex.helpers.AnalyticsHelper;
import com.melrerex.Utils.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

public class MyListActivity extends BaseActivity2 implements PropertyListFragment.ListInterface {
   private PropertyListFragment propertyListFragment;

   /**
    * The stream is bound to this activity's lifecycle, so the subscription ends with it. Load
    * errors go straight to the fragment's error display.
    */
   private void loadFavorites() {
      DataRepository.getInstance().myListRepository().loadMyList().compose(RxSchedulers.applySchedulers()).compose(bindToLifecycle())
            .subscribe(list -> showProperties(list), propertyListFragment::showError);
   }

   /**
    * The list is copied into a new ArrayList before it is handed over. The view is then chosen by
    * size: zero items shows the empty state, and one or more shows the listings.
    */
   private void showProperties(List<Property> properties) {
      this.propertyListFragment.setProperties(new ArrayList<>(properties));
      if (properties.isEmpty()) {
         this.propertyListFragment.showEmptyState();
      } else {
         this.propertyListFragment.showListings();
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_my_list);
      this.propertyListFragment = (PropertyListFragment)this.getSupportFragmentManager().findFragmentById(R.id.property_list_fragment);
      this.propertyListFragment.setListInterface(this);
      this.propertyListFragment.setupMultiChoice();
      this.propertyListFragment.showEmptyStateViews(R.drawable.empty_state_listings, R.string.my_list_empty_header, R.string.my_list_empty_description);
      // Loading starts only on a fresh start, so a recreation with saved state does not begin a
      // load here. Besides this, refresh() is the only path that calls loadFavorites.
      if (savedInstanceState == null) {
         this.loadFavorites();
      }

   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      super.onCreateOptionsMenu(menu);
      this.getMenuInflater().inflate(R.menu.my_list_activity, menu);
      return true;
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      if (item.getItemId() == R.id.menu_map) {
         this.startActivity(ListingsMapActivity.createIntent(this, this.propertyListFragment.getProperties()));
         return true;
      } else {
         return super.onOptionsItemSelected(item);
      }
   }

   @Override
   public boolean onPrepareOptionsMenu(Menu menu) {
      super.onPrepareOptionsMenu(menu);
      boolean hasProperties;
      // The map item is visible only when the fragment holds at least one property. A null or
      // empty list hides it, so the map action is not offered when there is nothing to show.
      if (this.propertyListFragment.getProperties() != null && !this.propertyListFragment.getProperties().isEmpty()) {
         hasProperties = true;
      } else {
         hasProperties = false;
      }

      menu.findItem(R.id.menu_map).setVisible(hasProperties);
      return true;
   }

   @Override
   protected void onResume() {
      super.onResume();
      AnalyticsHelper.logScreenView(this, "my-list");
   }

   @Override
   public void onActionModeCreated(ActionMode mode, Menu menu) {
   }

   @Override
   public void onActionModePrepared(ActionMode mode, Menu menu) {
      // In the selection menu, the add action is hidden and the remove action is shown, because
      // the listed properties come from the saved list itself.
      menu.findItem(R.id.menu_add_to_my_list).setVisible(false);
      menu.findItem(R.id.menu_remove_from_my_list).setVisible(true);
   }

   @Override
   public boolean handleActionItem(ActionMode mode, MenuItem item, ArrayList<Property> properties) {
      return false;
   }

   @Override
   public void refresh() {
      this.loadFavorites();
   }
}
