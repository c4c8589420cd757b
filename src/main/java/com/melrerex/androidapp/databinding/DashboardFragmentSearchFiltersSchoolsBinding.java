/*
 * Gives typed access to the schools filter screen under a LinearLayout root. Plain views include a
 * bottom bar layout, a nested scroll view, a title label and a toolbar. Four sub-sections are
 * exposed as nested bindings. inflate builds the tree from
 * dashboard_fragment_search_filters_schools and passes it to bind. bind resolves each id in a
 * fixed order. For each nested binding, bind first checks that the view exists and then calls that
 * binding's bind on it. The nested bindings therefore wrap parts of the same tree this root holds.
 * The first absent id ends bind with a NullPointerException that names it.
 */
package com.melrerex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

/**
 * Holds the views of dashboard_fragment_search_filters_schools. Every view is required: bind throws if one is absent.
 */
public final class DashboardFragmentSearchFiltersSchoolsBinding implements ViewBinding {
    /**
     * Private and returned by getRoot already typed as LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.melrerex.ui.dashboard.view.BottomBarLayout appBarLayout;

    /**
     * Its bind casts its root to Chip, so the view under R.id.headerSection must be a Chip.
     */
    @NonNull
    public final DashboardFragmentSearchFiltersSchoolsHeaderSectionBinding headerSection;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final DashboardFragmentSearchFiltersSchoolsSummaryOneBinding summaryOne;

    @NonNull
    public final DashboardFragmentSearchFiltersSchoolsSummaryThreeBinding summaryThree;

    @NonNull
    public final DashboardFragmentSearchFiltersSchoolsSummaryTwoBinding summaryTwo;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * Argument order matches the lookups in bind. bind has already confirmed every argument is
     * non-null.
     */
    private DashboardFragmentSearchFiltersSchoolsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.melrerex.ui.dashboard.view.BottomBarLayout appBarLayout, @NonNull DashboardFragmentSearchFiltersSchoolsHeaderSectionBinding headerSection, @NonNull androidx.core.widget.NestedScrollView scrollView, @NonNull DashboardFragmentSearchFiltersSchoolsSummaryOneBinding summaryOne, @NonNull DashboardFragmentSearchFiltersSchoolsSummaryThreeBinding summaryThree, @NonNull DashboardFragmentSearchFiltersSchoolsSummaryTwoBinding summaryTwo, @NonNull android.widget.TextView titleText, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.headerSection = headerSection;
        this.scrollView = scrollView;
        this.summaryOne = summaryOne;
        this.summaryThree = summaryThree;
        this.summaryTwo = summaryTwo;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardFragmentSearchFiltersSchoolsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, returning a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardFragmentSearchFiltersSchoolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached, using parent only for layout parameters, and attaches through addView
        // afterwards if asked. A null parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.dashboard_fragment_search_filters_schools, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardFragmentSearchFiltersSchoolsBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Lookups run appBarLayout, headerSection, scrollView, summaryOne, summaryThree,
        // summaryTwo, titleText, then toolbar. Because summaryThree comes before summaryTwo, a
        // layout missing both reports summaryThree.
        missingId: {
            id = R.id.appBarLayout;
            // The generic result is cast to BottomBarLayout at this assignment. A view with this
            // id of another class throws ClassCastException instead of the missing-id exception.
            // The same applies to each plain-view lookup below.
            com.melrerex.ui.dashboard.view.BottomBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.headerSection;
            // Found first as a plain View, so its absence is reported under R.id.headerSection by
            // this method.
            View headerSectionView = ViewBindings.findChildViewById(rootView, id);
            if (headerSectionView == null) {
                break missingId;
            }
            // The nested bind casts the view to Chip. A non-Chip view here throws
            // ClassCastException straight out of this method, not the missing-id exception.
            DashboardFragmentSearchFiltersSchoolsHeaderSectionBinding headerSection = DashboardFragmentSearchFiltersSchoolsHeaderSectionBinding.bind(headerSectionView);

            id = R.id.scrollView;
            androidx.core.widget.NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.summaryOne;
            View summaryOneView = ViewBindings.findChildViewById(rootView, id);
            if (summaryOneView == null) {
                break missingId;
            }
            // Runs only once the view exists. Any exception from the nested bind passes unchanged
            // out of this method, and the same holds for summaryThree and summaryTwo below.
            DashboardFragmentSearchFiltersSchoolsSummaryOneBinding summaryOne = DashboardFragmentSearchFiltersSchoolsSummaryOneBinding.bind(summaryOneView);

            id = R.id.summaryThree;
            View summaryThreeView = ViewBindings.findChildViewById(rootView, id);
            if (summaryThreeView == null) {
                break missingId;
            }
            DashboardFragmentSearchFiltersSchoolsSummaryThreeBinding summaryThree = DashboardFragmentSearchFiltersSchoolsSummaryThreeBinding.bind(summaryThreeView);

            id = R.id.summaryTwo;
            View summaryTwoView = ViewBindings.findChildViewById(rootView, id);
            if (summaryTwoView == null) {
                break missingId;
            }
            DashboardFragmentSearchFiltersSchoolsSummaryTwoBinding summaryTwo = DashboardFragmentSearchFiltersSchoolsSummaryTwoBinding.bind(summaryTwoView);

            id = R.id.titleText;
            android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when every lookup and all four nested binds succeed. The cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new DashboardFragmentSearchFiltersSchoolsBinding((android.widget.LinearLayout) rootView, appBarLayout, headerSection, scrollView, summaryOne, summaryThree, summaryTwo, titleText, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
