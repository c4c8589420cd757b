/*
 * Displays a fixed list of properties passed in through an Intent, using the shared property-list
 * fragment with refresh turned off. createIntent builds the launching Intent, and onCreate reads
 * the list back, closing the activity at once if the list is absent or empty. Selection actions
 * are not handled, and the map item is hidden while selection is active.
 */
package com.melrerex.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.melrerex.API.models.Property;
import com.melrerex.androidapp.R;
import com.melrerex.fragments.PropertyListFragment;
import com.melrerex.ui.base.BaseActivity2;
import com.melrerex.helpers.AnalyticsHelper;

import java.util.ArrayList;

public class UnitListActivity extends BaseActivity2 implements PropertyListFragment.PropertyListInterface {

    /**
     * The properties travel as a Parcelable list extra under EXTRA_PROPERTIES, and onCreate reads
     * them back with the same key.
     */
    public static Intent createIntent(Context context, ArrayList<Property> properties) {
        return new Intent(context, UnitListActivity.class)
                .putExtra(EXTRA_PROPERTIES, properties);
    }

    private static final String EXTRA_PROPERTIES = "PROPERTIES";

    private PropertyListFragment listFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_list_view);

        listFragment = (PropertyListFragment) getSupportFragmentManager().findFragmentById(R.id.property_list_fragment);
        listFragment.setListInterface(this);
        listFragment.setupMultiChoice();
        // Refresh is off because the list comes only from the Intent, and refresh() is left empty
        // to match.
        listFragment.disableRefresh();
        listFragment.showEmptyStateViews(R.drawable.empty_state_search, R.string.search_empty_header, R.string.search_empty_description);


        ArrayList<Property> properties = getIntent().getParcelableArrayListExtra(EXTRA_PROPERTIES);

        // A launch without the extra, or with an empty list, logs the value and finishes. The
        // return keeps setProperties from running on null.
        if (properties == null || properties.isEmpty()) {
            timber.log.Timber.d("properties = %s", properties);
            finish();

            return;
        }

        listFragment.setProperties(properties);
        listFragment.showListings();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.logScreenView(this, "unit-list");
    }

    @Override
    public void onActionModePrepared(ActionMode mode, Menu menu) {
        // menu_map must exist in the action menu, because findItem would otherwise return null and
        // this call would throw.
        menu.findItem(R.id.menu_map).setVisible(false);
    }

    @Override
    public void onActionModeCreated(ActionMode mode, Menu menu) {

    }

    @Override
    public boolean handleActionItem(ActionMode mode, MenuItem item, ArrayList<Property> selectedProperties) {
        // Returning false for every item leaves all selection actions unhandled on this screen.
        return false;
    }

    @Override
    public void refresh() {}
}
