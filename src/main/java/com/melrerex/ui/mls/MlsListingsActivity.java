/*
 * Shows the user's MLS listings in up to two tabs, My Listings and Office Listings, each included
 * only when the session grants the matching permission. onCreate sets the action bar title from
 * the same two flags and builds the tabs. The options menu adds an edit action that is visible
 * only with the EditListings or QuickEdit permission. The page list and title list are built side
 * by side, so index n of one matches index n of the other in TabPagerAdapter.
 */
package com.melrerex.ui.mls;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.melrerex.API.models.UserAcl;
import com.melrerex.ui.base.BaseActivity2;
import com.instabug.all.R;
import androidx.fragment.app.FragmentPagerAdapter;
import com.melrerex.Utils.UserSession;

import java.util.ArrayList;
import java.util.List;

public class MlsListingsActivity extends BaseActivity2 {

	@BindView(com.melrerex.androidapp.R.id.view_pager)
	ViewPager viewPager;

	@BindView(R.id.tab_layout)
	TabLayout tabLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.melrerex.androidapp.R.layout.activity_mls_listings);
		ButterKnife.bind(this);

		UserAcl acl1 = UserAcl.MyListings;
		boolean hasAcl1 = UserSession.hasAcl(acl1);
		UserAcl acl2 = UserAcl.OfficeListings;
		boolean hasAcl2 = UserSession.hasAcl(acl2);
		// With neither flag, onCreate sets no title and no tabs. onResume handles this case by
		// passing finish to UserSession.showDialogForResource.
		if (!hasAcl1 && !hasAcl2) {
			return;
		}

		// Title choice: both permissions give the combined title, otherwise the single granted one
		// is used; the earlier return rules out neither.
		if (hasAcl1 && hasAcl2) {
			getSupportActionBar().setTitle("My Listings / Office Listings");
		} else if (hasAcl1) {
			getSupportActionBar().setTitle("My Listings");
		} else if (hasAcl2) {
			getSupportActionBar().setTitle("Office Listings");
		}

		setupTabs();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(com.melrerex.androidapp.R.menu.activity_mls_listings, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == com.melrerex.androidapp.R.id.menu_edit) {
			openListingEditor();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		MenuItem menuItem = menu.findItem(com.melrerex.androidapp.R.id.menu_edit);

		// Recomputed each time the menu is prepared, so the edit item follows the session's
		// current permissions.
		menuItem.setVisible(
				UserSession.hasAcl(UserAcl.EditListings) || UserSession.hasAcl(UserAcl.QuickEdit));

		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!UserSession.hasAcl(UserAcl.MyListings) && !UserSession.hasAcl(UserAcl.OfficeListings)) {
			UserSession.showDialogForResource(this, com.melrerex.androidapp.R.string.acl_label_my_listings_or_office_listings, this::finish);
		}
	}

	private void setupTabs() {
		// prepare fragments
		List<Fragment> fragmentList = new ArrayList<>(2);
		List<String> titleList = new ArrayList<>(2);
		if (UserSession.hasAcl(UserAcl.MyListings)) {
			// My Listings always comes first when granted, and it is built from the logged-in
			// user's agent key.
			fragmentList.add(MlsAgentListingsFragment.newInstance(UserSession.getUser().getAgentKey()));
			titleList.add("My Listings");
		}

		if (UserSession.hasAcl(UserAcl.OfficeListings)) {
			fragmentList.add(new MlsMyCompanyFragment());
			titleList.add("Office Listings");
		}

		// prepare view pager
		TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
		viewPager.setAdapter(adapter);
		// The position extra indexes the built list, so its meaning depends on which tabs exist.
		// With only Office Listings, position 0 is that tab; with both, 0 is My Listings and 1 is
		// Office Listings. Without the extra it opens the first tab.
		viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
		tabLayout.setupWithViewPager(viewPager);
		// A lone page still gets a tab, so the whole strip is hidden when only one permission is
		// granted.
		if (fragmentList.size() < 2) {
			tabLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Serves the prebuilt fragments and titles by index; both lists are stored as passed, not
	 * copied.
	 */
	private class TabPagerAdapter extends FragmentPagerAdapter {
		private final List<Fragment> fragments;
		private final List<String> titles;

		TabPagerAdapter(FragmentManager manager, List<Fragment> fragments, List<String> titles) {
			super(manager);
			this.fragments = fragments;
			this.titles = titles;
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles.get(position);
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}
	}
}
