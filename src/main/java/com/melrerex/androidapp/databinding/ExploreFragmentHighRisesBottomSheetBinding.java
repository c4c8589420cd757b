/*
 * Binds explore_fragment_high_rises_bottom_sheet, whose LinearLayout root carries a query field
 * with clear and search icons, a subtitle, a list with its own LinearLayout and a separate empty
 * view. A binding is made either through its own inflate overloads or by
 * ExploreFragmentHighRisesBinding calling bind on the included sheet view. bind checks eight ids
 * in a fixed order and stops at the first one absent, so a binding exists only when every view was
 * found.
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
 * Holds the views of explore_fragment_high_rises_bottom_sheet. Every view is required: bind throws if one is absent.
 */
public final class ExploreFragmentHighRisesBottomSheetBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.melrerex.ui.dashboard.view.BottomBarLayout appBarScreenAppBarLayout;

    @NonNull
    public final android.widget.ImageView bottomSheetSearchImageView;

    /**
     * Typed as plain View, so callers get only View methods on it without a cast of their own.
     */
    @NonNull
    public final android.view.View highRisesEmptyView;

    @NonNull
    public final android.widget.ImageView queryClearButton;

    @NonNull
    public final android.widget.EditText queryEditText;

    /**
     * Typed as the app's EmptyViewRecyclerView; if the layout declares another class under this
     * id, the assignment in bind throws ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final com.melrerex.ui.view.EmptyViewRecyclerView recyclerView;

    @NonNull
    public final android.widget.LinearLayout recyclerViewLayout;

    @NonNull
    public final android.widget.TextView subtitle;

    private ExploreFragmentHighRisesBottomSheetBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.melrerex.ui.dashboard.view.BottomBarLayout appBarScreenAppBarLayout, @NonNull android.widget.ImageView bottomSheetSearchImageView, @NonNull android.view.View highRisesEmptyView, @NonNull android.widget.ImageView queryClearButton, @NonNull android.widget.EditText queryEditText, @NonNull com.melrerex.ui.view.EmptyViewRecyclerView recyclerView, @NonNull android.widget.LinearLayout recyclerViewLayout, @NonNull android.widget.TextView subtitle) {
        this.rootView = rootView;
        this.appBarScreenAppBarLayout = appBarScreenAppBarLayout;
        this.bottomSheetSearchImageView = bottomSheetSearchImageView;
        this.highRisesEmptyView = highRisesEmptyView;
        this.queryClearButton = queryClearButton;
        this.queryEditText = queryEditText;
        this.recyclerView = recyclerView;
        this.recyclerViewLayout = recyclerViewLayout;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExploreFragmentHighRisesBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent, so the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExploreFragmentHighRisesBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns this layout's root rather than the parent,
        // which bind must receive.
        View root = inflater.inflate(R.layout.explore_fragment_high_rises_bottom_sheet, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExploreFragmentHighRisesBottomSheetBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            // The lookup order decides which id is reported when several are missing; it matches
            // the field order.
            id = R.id.appBarScreenAppBarLayout;
            com.melrerex.ui.dashboard.view.BottomBarLayout appBarScreenAppBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarScreenAppBarLayout == null) {
                break missingId;
            }

            id = R.id.bottomSheetSearchImageView;
            android.widget.ImageView bottomSheetSearchImageView = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetSearchImageView == null) {
                break missingId;
            }

            id = R.id.highRisesEmptyView;
            android.view.View highRisesEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (highRisesEmptyView == null) {
                break missingId;
            }

            id = R.id.queryClearButton;
            android.widget.ImageView queryClearButton = ViewBindings.findChildViewById(rootView, id);
            if (queryClearButton == null) {
                break missingId;
            }

            // Example: if queryEditText and subtitle are both absent, the first four lookups
            // succeed, this one breaks out with id naming queryEditText, and the message names
            // only that id; subtitle is never checked.
            id = R.id.queryEditText;
            android.widget.EditText queryEditText = ViewBindings.findChildViewById(rootView, id);
            if (queryEditText == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            com.melrerex.ui.view.EmptyViewRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.recyclerViewLayout;
            android.widget.LinearLayout recyclerViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewLayout == null) {
                break missingId;
            }

            id = R.id.subtitle;
            android.widget.TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // Reached only after all eight lookups returned views, which is what backs every
            // @NonNull field; the cast requires a LinearLayout root.
            return new ExploreFragmentHighRisesBottomSheetBinding((android.widget.LinearLayout) rootView, appBarScreenAppBarLayout, bottomSheetSearchImageView, highRisesEmptyView, queryClearButton, queryEditText, recyclerView, recyclerViewLayout, subtitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
