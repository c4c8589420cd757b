/*
 * Hosts the features request screen: a two-tab pager of all features and the user's own features,
 * a sort spinner, a close button and an add button. The pager adapter asks this fragment for each
 * page through getFragment, which creates each child once and records it in fragments so
 * applySortOrder can push a new sort choice to every created page. The sort choice is read from
 * FeaturesPreferences in onCreate and written back whenever the spinner changes. Close and add
 * clicks go through FeaturesMainPresenter, which calls back reloadContent (finishing the activity)
 * or showNewFeature.
 */
package com.instabug.featuresrequest.ui.featuresmain;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.ui.custom.ActionMenuItem;
import com.instabug.featuresrequest.ui.custom.BaseFeaturesFragment;
import com.instabug.featuresrequest.ui.featuresmain.mainallfeatures.AllFeaturesFragment;
import com.instabug.featuresrequest.ui.featuresmain.mainmyfeatures.MyFeaturesFragment;
import com.instabug.featuresrequest.ui.newfeature.NewFeatureFragment;
import com.instabug.featuresrequest.utils.TitleTruncator;
import com.instabug.library.ColorTheme;
import com.instabug.library.Instabug;
import com.instabug.library.TextPlaceholder;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.PlaceholderUtils;
import com.instabug.library.util.WindowUtils;

import featureslist.FragmentProvider;
import featureslist.SortableFeaturesView;
import preferences.FeaturesPreferences;

import java.util.ArrayList;
import java.util.Iterator;

public class FeaturesMainFragment extends BaseFeaturesFragment implements
        FeaturesMainView, FragmentProvider {

    private ViewPager pager;
    TabLayout tabLayout;
    private LinearLayout tabsContainer;
    private FeaturesPagerAdapter pagerAdapter;

    /**
     * True when sortOption is 0, the top rated position of the spinner; it is also passed to each
     * child page when that page is first created.
     */
    protected Boolean sortByTopRated = false;
    /**
     * Spinner position of the sort choice: 0 is top rated and 1 is recently updated, matching the
     * order of spinnerItems.
     */
    private int sortOption = 1;

    /**
     * Children created by getFragment, in creation order; set to null in onDestroy.
     */
    private ArrayList fragments;

    private AllFeaturesFragment allFeaturesFragment;
    private MyFeaturesFragment myFeaturesFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and so the cached child fragments and sort fields, across
        // configuration changes.
        setRetainInstance(true);
        presenter = new FeaturesMainPresenter(this);
        fragments = new ArrayList();
        sortOption = FeaturesPreferences.getSortOption();
        sortByTopRated = sortOption == 0;
    }


    @Override
    protected String getTitleText() {
        return PlaceholderUtils.getPlaceholder(
                TextPlaceholder.Key.FEATURES_REQUEST,
                getLocalizedString(R.string.instabug_str_features_request_header)
        );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ib_fr_features_main_fragment;
    }

    @Override
    protected ActionMenuItem createCloseButton() {
        return new ActionMenuItem(
                R.drawable.ibg_core_ic_close,
                R.string.close,
                this::requestRefresh,
                ActionMenuItem.ButtonStyle.ICON
        );
    }

    @Override
    protected void setupMenuItems() {
        menuItems.add(new ActionMenuItem(
                R.drawable.ibg_fr_ic_add_white_36dp,
                -1,
                this::onAddClicked,
                ActionMenuItem.ButtonStyle.ICON
        ));
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // The adapter must exist before setupTabs attaches it to the pager, and applyToolbarColor
        // runs last so its theme colors replace the primary color setupTabs applies.
        pagerAdapter = new FeaturesPagerAdapter(getChildFragmentManager(), this);
        setupTabs();
        setupSortingSpinner();
        applyToolbarColor();
    }

    private void applyToolbarColor() {
        // Both fields are only set when setupTabs found all its views, so this returns early if
        // that setup stopped.
        if (tabsContainer == null || tabLayout == null) {
            return;
        }
        if (Instabug.getTheme() == ColorTheme.InstabugColorThemeLight) {
            tabsContainer.setBackgroundColor(SettingsManager.getInstance().getPrimaryColor());
            tabLayout.setBackgroundColor(SettingsManager.getInstance().getPrimaryColor());
        } else {
            tabsContainer.setBackgroundColor(getResources().getColor(R.color.ib_fr_toolbar_dark_color));
            tabLayout.setBackgroundColor(getResources().getColor(R.color.ib_fr_toolbar_dark_color));
        }
    }

    private void setupTabs() {
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        LinearLayout tabsContainer = (LinearLayout) findViewById(R.id.tabsContainer);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);


        // If any of the three views is missing, no tabs are added and the fields stay null, which
        // later methods check.
        if (tabLayout == null || tabsContainer == null || pager == null) {
            return;
        }

        tabLayout.addTab(tabLayout.newTab().setText(getLocalizedString(R.string.features_rq_main_fragment_tab1)));
        tabLayout.addTab(tabLayout.newTab().setText(getLocalizedString(R.string.features_rq_main_fragment_tab2)));

        tabLayout.setBackgroundColor(SettingsManager.getInstance().getPrimaryColor());

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabsContainer.setBackgroundColor(SettingsManager.getInstance().getPrimaryColor());

        pager.setAdapter(pagerAdapter);

        pager.c(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab index and page index are the same, so tab 0 shows position 0 (all features)
                // and tab 1 shows position 1 (my features).
                pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        this.tabLayout = tabLayout;
        this.tabsContainer = tabsContainer;
        this.pager = pager;
    }

    private void setupSortingSpinner() {
        if (getContext() == null) {
            return;
        }
        FrameLayout l = (FrameLayout) findViewById(R.id.sortingActionsLayoutRoot);
        final Spinner s = (Spinner) findViewById(R.id.spinnerSortActions);
        ContextThemeWrapper ctw;
        if (Instabug.getTheme() == ColorTheme.InstabugColorThemeLight) {
            ctw = new ContextThemeWrapper(getContext(), R.style.InstabugSdkTheme_Light);
        } else {
            ctw = new ContextThemeWrapper(getContext(), R.style.InstabugSdkTheme_Dark);
        }
        WindowUtils.disableDropdownFocus(s);
        ArrayList<String> spinnerItems = new ArrayList<>();
        spinnerItems.add(TitleTruncator.truncateTitle(getLocalizedString(R.string.sort_by_top_rated)));
        spinnerItems.add(TitleTruncator.truncateTitle(getLocalizedString(R.string.sort_by_recently_updated)));
        final SortingSpinnerAdapter spinnerCustomAdapter = new SortingSpinnerAdapter(ctw, R.layout.sorting_spinner_item,
                R.layout.sorting_spinner_drop_down_item, spinnerItems);
        s.setAdapter(spinnerCustomAdapter);
        s.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection persists the position and re-sorts every created page; e.g.
                // choosing position 1 stores 1 and sets sortByTopRated to false.
                spinnerCustomAdapter.setSelectedPosition(position);
                sortByTopRated = position == 0;
                sortOption = position;
                FeaturesPreferences.setSortOption(sortOption);
                applySortOrder(sortByTopRated.booleanValue());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
        // Restores the saved choice so the spinner shows the stored sort order.
        if (sortByTopRated) {
            s.setSelection(0);
        } else {
            s.setSelection(1);
        }
        if (l != null) {
            // Clicks on the surrounding frame reach onClick, which opens the spinner dropdown.
            l.setOnClickListener(this);
        }
        if (sortByTopRated) {
            s.setSelection(0);
        } else {
            s.setSelection(1);
        }


    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the sorting frame is handled; other views are ignored.
        if (id == R.id.sortingActionsLayoutRoot) {
            onSortClicked(v);


        }
    }

    public void onSortClicked(View v) {
        final Spinner s = (Spinner) findViewById(R.id.spinnerSortActions);
        if (s != null) {
            // performClick opens the spinner as if the user tapped it, so the whole frame acts as
            // a larger tap target.
            s.performClick();
        }
    }

    void applySortOrder(boolean sortByTopRated) {
        // Only pages already created by getFragment are reached; a page created later takes the
        // current sortByTopRated from getFragment instead.
        Iterator it = fragments.iterator();
        while (it.hasNext()) {
            SortableFeaturesView fragment = (SortableFeaturesView) it.next();
            fragment.setSortByTopRated(sortByTopRated);
        }
    }

    public void showMyFeatures() {
        if (pager != null) {
            // Position 1 is the my features page, as getFragment maps it.
            pager.setCurrentItem(1);
        }

        ((AllFeaturesFragment) pagerAdapter.v(0)).refreshList();
        ((MyFeaturesFragment) pagerAdapter.v(1)).refreshList();

    }

    @Override
    public void showNewFeature() {
        // The chain below needs the host activity's fragment manager, so nothing happens while the
        // fragment is detached.
        if (getActivity() == null) {
            return;
        }

        getActivity().getSupportFragmentManager().u()
                .f(R.id.instabug_fragment_container,
                        new NewFeatureFragment())
                .o("search_features")
                .q();
    }


    @Override
    public void reloadContent() {
        // Reached from the close button through the presenter, so closing finishes the activity.
        finishActivity();
    }

    private void requestRefresh() {
        if (presenter != null) {
            ((FeaturesMainPresenter) presenter).onRefreshRequested();
        }
    }

    private void onAddClicked() {
        if (presenter != null) {
            ((FeaturesMainPresenter) presenter).onNewFeatureClicked();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the references to the child pages.
        fragments = null;
    }

    @Override
    public Fragment getFragment(int position) {
        Fragment resFragment;
        // Positions other than 1, including 0 and any out-of-range value, return the all features
        // page; each page is built once with the sort flag current at that moment and then reused.
        switch (position) {
            case 1:
                if (myFeaturesFragment == null) {
                    myFeaturesFragment = MyFeaturesFragment.newInstance(sortByTopRated);
                    fragments.add(myFeaturesFragment);
                }
                resFragment = myFeaturesFragment;
                break;

            case 0:
            default:
                if (allFeaturesFragment == null) {
                    allFeaturesFragment = AllFeaturesFragment.newInstance(sortByTopRated);
                    fragments.add(allFeaturesFragment);
                }
                resFragment = allFeaturesFragment;
                break;
        }
        return resFragment;

    }
}
