/*
 * Binds explore_fragment_high_rises, a CoordinatorLayout root holding a toolbar and an included
 * bottom sheet layout. bind finds the bottom sheet view first and hands it to
 * ExploreFragmentHighRisesBottomSheetBinding.bind, so the nested binding's own eight lookups run
 * before the toolbar is checked. Either level throws naming the first id it cannot find. The
 * inflate overloads create the views and delegate to bind.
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
 * Holds the views of explore_fragment_high_rises. Every view is required: bind throws if one is absent.
 */
public final class ExploreFragmentHighRisesBinding implements ViewBinding {
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

    /**
     * Nested binding for the included sheet; its views are reached through it, as in
     * bottomSheet.queryEditText, not as fields of this class.
     */
    @NonNull
    public final ExploreFragmentHighRisesBottomSheetBinding bottomSheet;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    private ExploreFragmentHighRisesBinding(@NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView, @NonNull ExploreFragmentHighRisesBottomSheetBinding bottomSheet, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExploreFragmentHighRisesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExploreFragmentHighRisesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind expects; parent
        // only supplies layout params, and attaching happens below.
        View root = inflater.inflate(R.layout.explore_fragment_high_rises, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExploreFragmentHighRisesBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.bottomSheet;
            View bottomSheetView = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetView == null) {
                break missingId;
            }
            // If the sheet view exists but lacks one of its own views, the nested bind throws here
            // naming that view's id, and the toolbar is never looked up.
            ExploreFragmentHighRisesBottomSheetBinding bottomSheet = ExploreFragmentHighRisesBottomSheetBinding.bind(bottomSheetView);

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only after both lookups succeed; the cast requires the layout root to be a
            // CoordinatorLayout.
            return new ExploreFragmentHighRisesBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, bottomSheet, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
