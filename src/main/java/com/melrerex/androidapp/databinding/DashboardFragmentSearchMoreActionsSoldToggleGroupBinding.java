/*
 * Turns the layout dashboard_fragment_search_more_actions_sold_toggle_group into a typed object
 * with one bound child, check, plus its LinearLayout root. Inflation always goes through bind,
 * which returns a binding or throws. It throws NullPointerException if check is absent and
 * ClassCastException if the root is not a LinearLayout.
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
 * Holds the views of dashboard_fragment_search_more_actions_sold_toggle_group. Every view is required: bind throws if one is absent.
 */
public final class DashboardFragmentSearchMoreActionsSoldToggleGroupBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.view.View check;

    /**
     * Private, so bind is the only way to create an instance.
     */
    private DashboardFragmentSearchMoreActionsSoldToggleGroupBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View check) {
        this.rootView = rootView;
        this.check = check;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardFragmentSearchMoreActionsSoldToggleGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout attributes are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardFragmentSearchMoreActionsSoldToggleGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is applied by hand after inflating, so calling with true and a null
        // parent would fail at addView.
        View root = inflater.inflate(R.layout.dashboard_fragment_search_more_actions_sold_toggle_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardFragmentSearchMoreActionsSoldToggleGroupBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.check;
            // Accepts any View subclass with id check; only its presence is tested.
            android.view.View check = ViewBindings.findChildViewById(rootView, id);
            if (check == null) {
                break missingId;
            }

            return new DashboardFragmentSearchMoreActionsSoldToggleGroupBinding((android.widget.LinearLayout) rootView, check);
        }
        // id still names check here, because that is the only lookup in the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
