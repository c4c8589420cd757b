/*
 * Holds the views of stats_row: a RelativeLayout root with thirteen required children, six of them
 * MaterialButtons, five TextViews, one plain divider View and one LinearLayout. Both inflate
 * overloads lead to bind, which looks the ids up one at a time and constructs the holder only once
 * all thirteen are found. Callers read the public final fields directly; the root is reachable
 * only through getRoot.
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
 * Holds the views of stats_row. Every view is required: bind throws if one is absent.
 */
public final class StatsRowBinding implements ViewBinding {
    /**
     * The RelativeLayout that bind received as its argument, kept private and returned by getRoot.
     */
    @NonNull
    private final android.widget.RelativeLayout rootView;

    @NonNull
    public final com.google.android.material.button.MaterialButton activeListingsButton;

    /**
     * Typed as plain View, so bind accepts any view class under the divider id without a failing
     * cast.
     */
    @NonNull
    public final android.view.View divider;

    @NonNull
    public final com.google.android.material.button.MaterialButton expiredListingsButton;

    /**
     * Must really be a LinearLayout: the typed local in bind casts the lookup result, so another
     * view class under this id throws ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final android.widget.LinearLayout selectedLayout;

    @NonNull
    public final com.google.android.material.button.MaterialButton soldListingsButton;

    @NonNull
    public final android.widget.TextView sourceLabel;

    @NonNull
    public final android.widget.TextView subtitleView;

    @NonNull
    public final com.google.android.material.button.MaterialButton terminatedListingsButton;

    @NonNull
    public final android.widget.TextView valueView;

    @NonNull
    public final com.google.android.material.button.MaterialButton withdrawnListingsButton;

    @NonNull
    public final android.widget.TextView captionView;

    @NonNull
    public final android.widget.TextView sourceValue;

    @NonNull
    public final com.google.android.material.button.MaterialButton changeButton;

    /**
     * Takes the root plus the thirteen children in the order bind finds them; being private, it
     * only ever receives non-null views.
     */
    private StatsRowBinding(@NonNull android.widget.RelativeLayout rootView, @NonNull com.google.android.material.button.MaterialButton activeListingsButton, @NonNull android.view.View divider, @NonNull com.google.android.material.button.MaterialButton expiredListingsButton, @NonNull android.widget.LinearLayout selectedLayout, @NonNull com.google.android.material.button.MaterialButton soldListingsButton, @NonNull android.widget.TextView sourceLabel, @NonNull android.widget.TextView subtitleView, @NonNull com.google.android.material.button.MaterialButton terminatedListingsButton, @NonNull android.widget.TextView valueView, @NonNull com.google.android.material.button.MaterialButton withdrawnListingsButton, @NonNull android.widget.TextView captionView, @NonNull android.widget.TextView sourceValue, @NonNull com.google.android.material.button.MaterialButton changeButton) {
        this.rootView = rootView;
        this.activeListingsButton = activeListingsButton;
        this.divider = divider;
        this.expiredListingsButton = expiredListingsButton;
        this.selectedLayout = selectedLayout;
        this.soldListingsButton = soldListingsButton;
        this.sourceLabel = sourceLabel;
        this.subtitleView = subtitleView;
        this.terminatedListingsButton = terminatedListingsButton;
        this.valueView = valueView;
        this.withdrawnListingsButton = withdrawnListingsButton;
        this.captionView = captionView;
        this.sourceValue = sourceValue;
        this.changeButton = changeButton;
    }

    @Override
    @NonNull
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the inflater creates no LayoutParams for the root from its
     * layout attributes, and the root stays detached.
     */
    @NonNull
    public static StatsRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // inflate with attachToRoot true would return parent instead of the layout root, so false
        // is passed and the root is attached by addView; attachToParent true with a null parent
        // throws there.
        View root = inflater.inflate(R.layout.stats_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatsRowBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // The first lookup returning null ends the search, so if both divider and changeButton are
        // absent only divider is named, because divider is checked second and changeButton last.
        missingId: {
            id = R.id.activeListingsButton;
            // findChildViewById searches below rootView, and the typed local casts its result, so
            // a view under this id that is not a MaterialButton throws ClassCastException.
            com.google.android.material.button.MaterialButton activeListingsButton = ViewBindings.findChildViewById(rootView, id);
            if (activeListingsButton == null) {
                break missingId;
            }

            id = R.id.divider;
            android.view.View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.expiredListingsButton;
            com.google.android.material.button.MaterialButton expiredListingsButton = ViewBindings.findChildViewById(rootView, id);
            if (expiredListingsButton == null) {
                break missingId;
            }

            id = R.id.selectedLayout;
            android.widget.LinearLayout selectedLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectedLayout == null) {
                break missingId;
            }

            id = R.id.soldListingsButton;
            com.google.android.material.button.MaterialButton soldListingsButton = ViewBindings.findChildViewById(rootView, id);
            if (soldListingsButton == null) {
                break missingId;
            }

            id = R.id.sourceLabel;
            android.widget.TextView sourceLabel = ViewBindings.findChildViewById(rootView, id);
            if (sourceLabel == null) {
                break missingId;
            }

            id = R.id.subtitleView;
            android.widget.TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.terminatedListingsButton;
            com.google.android.material.button.MaterialButton terminatedListingsButton = ViewBindings.findChildViewById(rootView, id);
            if (terminatedListingsButton == null) {
                break missingId;
            }

            id = R.id.valueView;
            android.widget.TextView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            id = R.id.withdrawnListingsButton;
            com.google.android.material.button.MaterialButton withdrawnListingsButton = ViewBindings.findChildViewById(rootView, id);
            if (withdrawnListingsButton == null) {
                break missingId;
            }

            id = R.id.captionView;
            android.widget.TextView captionView = ViewBindings.findChildViewById(rootView, id);
            if (captionView == null) {
                break missingId;
            }

            id = R.id.sourceValue;
            android.widget.TextView sourceValue = ViewBindings.findChildViewById(rootView, id);
            if (sourceValue == null) {
                break missingId;
            }

            id = R.id.changeButton;
            com.google.android.material.button.MaterialButton changeButton = ViewBindings.findChildViewById(rootView, id);
            if (changeButton == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; reaching this line means
            // all thirteen lookups returned non-null views.
            return new StatsRowBinding((android.widget.RelativeLayout) rootView, activeListingsButton, divider, expiredListingsButton, selectedLayout, soldListingsButton, sourceLabel, subtitleView, terminatedListingsButton, valueView, withdrawnListingsButton, captionView, sourceValue, changeButton);
        }
        // Reached only through a break, with id still holding the failed lookup's id;
        // getResourceName renders it as package:id/name, e.g. ending in id/sourceValue when that
        // view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
