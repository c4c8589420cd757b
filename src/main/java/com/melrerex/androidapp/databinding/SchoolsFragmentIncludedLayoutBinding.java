/*
 * Binds schools_fragment_included_layout, a LinearLayout root with eleven required children: three
 * nested row bindings, three MaterialButtons, an AutoCompleteTextView, a TabLayout, an
 * ImageButton, a TextView and a LinearLayout. bind walks the ids in a fixed order and stops at the
 * first one missing. It turns each row view into a SchoolsFragmentLevelRowBinding as soon as that
 * view is found. Besides being inflated on its own, it is bound by SchoolsFragmentBinding.bind
 * with the view found under that layout's includedLayout id.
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
 * Holds the views of schools_fragment_included_layout. Every view is required: bind throws if one is absent.
 */
public final class SchoolsFragmentIncludedLayoutBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Each row field is a SchoolsFragmentLevelRowBinding built from the view under its own id, so
     * the three rows share one binding class.
     */
    @NonNull
    public final SchoolsFragmentLevelRowBinding elementaryRow;

    @NonNull
    public final com.google.android.material.button.MaterialButton filterButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton nearbyButton;

    @NonNull
    public final android.widget.AutoCompleteTextView searchEditText;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabs;

    @NonNull
    public final android.widget.ImageButton clearButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton retryButton;

    @NonNull
    public final android.widget.TextView featuredSchoolsLabel;

    /**
     * A LinearLayout below the root. Lookups never match the root itself, so this is a separate
     * view from rootView.
     */
    @NonNull
    public final android.widget.LinearLayout featuredSchoolsLayout;

    @NonNull
    public final SchoolsFragmentLevelRowBinding middleRow;

    @NonNull
    public final SchoolsFragmentLevelRowBinding highRow;

    /**
     * Parameter order mirrors the lookup order in bind, and all eleven children arrive non-null.
     */
    private SchoolsFragmentIncludedLayoutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull SchoolsFragmentLevelRowBinding elementaryRow, @NonNull com.google.android.material.button.MaterialButton filterButton, @NonNull com.google.android.material.button.MaterialButton nearbyButton, @NonNull android.widget.AutoCompleteTextView searchEditText, @NonNull com.google.android.material.tabs.TabLayout tabs, @NonNull android.widget.ImageButton clearButton, @NonNull com.google.android.material.button.MaterialButton retryButton, @NonNull android.widget.TextView featuredSchoolsLabel, @NonNull android.widget.LinearLayout featuredSchoolsLayout, @NonNull SchoolsFragmentLevelRowBinding middleRow, @NonNull SchoolsFragmentLevelRowBinding highRow) {
        this.rootView = rootView;
        this.elementaryRow = elementaryRow;
        this.filterButton = filterButton;
        this.nearbyButton = nearbyButton;
        this.searchEditText = searchEditText;
        this.tabs = tabs;
        this.clearButton = clearButton;
        this.retryButton = retryButton;
        this.featuredSchoolsLabel = featuredSchoolsLabel;
        this.featuredSchoolsLayout = featuredSchoolsLayout;
        this.middleRow = middleRow;
        this.highRow = highRow;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SchoolsFragmentIncludedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SchoolsFragmentIncludedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching. The addView below attaches the root only when asked and
        // needs a non-null parent for that.
        View root = inflater.inflate(R.layout.schools_fragment_included_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SchoolsFragmentIncludedLayoutBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            // The fixed order is elementaryRow, filterButton, nearbyButton, searchEditText, tabs,
            // clearButton, retryButton, featuredSchoolsLabel, featuredSchoolsLayout, middleRow,
            // highRow. With both filterButton and highRow missing, the exception names
            // filterButton.
            id = R.id.elementaryRow;
            // Kept as a plain View and passed to SchoolsFragmentLevelRowBinding.bind, which
            // produces the binding stored in elementaryRow.
            View elementaryRowView = ViewBindings.findChildViewById(rootView, id);
            if (elementaryRowView == null) {
                break missingId;
            }
            // If this call throws, the exception leaves bind at once and none of the remaining ids
            // are checked.
            SchoolsFragmentLevelRowBinding elementaryRow = SchoolsFragmentLevelRowBinding.bind(elementaryRowView);

            id = R.id.filterButton;
            com.google.android.material.button.MaterialButton filterButton = ViewBindings.findChildViewById(rootView, id);
            if (filterButton == null) {
                break missingId;
            }

            id = R.id.nearbyButton;
            com.google.android.material.button.MaterialButton nearbyButton = ViewBindings.findChildViewById(rootView, id);
            if (nearbyButton == null) {
                break missingId;
            }

            id = R.id.searchEditText;
            // A view of another class under searchEditText throws ClassCastException on this
            // assignment, not the missing-view exception.
            android.widget.AutoCompleteTextView searchEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }

            id = R.id.tabs;
            com.google.android.material.tabs.TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.clearButton;
            android.widget.ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.retryButton;
            com.google.android.material.button.MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            id = R.id.featuredSchoolsLabel;
            android.widget.TextView featuredSchoolsLabel = ViewBindings.findChildViewById(rootView, id);
            if (featuredSchoolsLabel == null) {
                break missingId;
            }

            id = R.id.featuredSchoolsLayout;
            android.widget.LinearLayout featuredSchoolsLayout = ViewBindings.findChildViewById(rootView, id);
            if (featuredSchoolsLayout == null) {
                break missingId;
            }

            id = R.id.middleRow;
            // middleRow and highRow follow the same path as elementaryRow: find the view, leave
            // the block when it is absent, then build the nested row binding.
            View middleRowView = ViewBindings.findChildViewById(rootView, id);
            if (middleRowView == null) {
                break missingId;
            }
            SchoolsFragmentLevelRowBinding middleRow = SchoolsFragmentLevelRowBinding.bind(middleRowView);

            id = R.id.highRow;
            View highRowView = ViewBindings.findChildViewById(rootView, id);
            if (highRowView == null) {
                break missingId;
            }
            SchoolsFragmentLevelRowBinding highRow = SchoolsFragmentLevelRowBinding.bind(highRowView);

            // Reached only after all eleven lookups and the three row binds succeeded. The root
            // must be a LinearLayout for this cast.
            return new SchoolsFragmentIncludedLayoutBinding((android.widget.LinearLayout) rootView, elementaryRow, filterButton, nearbyButton, searchEditText, tabs, clearButton, retryButton, featuredSchoolsLabel, featuredSchoolsLayout, middleRow, highRow);
        }
        // id still holds the id that failed, so for a missing tabs view the message ends with
        // id/tabs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
