/*
 * Binds find_a_pro_fragment_affiliates_filters, a LinearLayout root holding a toolbar, a
 * FrameLayout container, a RecyclerView under the id list, an empty-text TextView, a footer
 * MaterialButton and two further LinearLayouts. The inflate overloads create the views and pass
 * the root to bind, which checks seven ids in a fixed order and returns a binding only when all
 * exist, else throws naming the first one absent. The binding only holds references for its user.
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
 * Holds the views of find_a_pro_fragment_affiliates_filters. Every view is required: bind throws if one is absent.
 */
public final class FindAProFragmentAffiliatesFiltersBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * A FrameLayout; the view at id container must be of that class, or the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final android.widget.FrameLayout container;

    @NonNull
    public final android.widget.TextView emptyText;

    @NonNull
    public final com.google.android.material.button.MaterialButton footerButton;

    /**
     * The list uses the id list, not recyclerView as in the other bindings, so a layout must
     * declare it under that name.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;

    @NonNull
    public final android.widget.LinearLayout scrollViewLayout;

    @NonNull
    public final android.widget.LinearLayout searchButtonLayout;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    private FindAProFragmentAffiliatesFiltersBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.FrameLayout container, @NonNull android.widget.TextView emptyText, @NonNull com.google.android.material.button.MaterialButton footerButton, @NonNull androidx.recyclerview.widget.RecyclerView list, @NonNull android.widget.LinearLayout scrollViewLayout, @NonNull android.widget.LinearLayout searchButtonLayout, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.container = container;
        this.emptyText = emptyText;
        this.footerButton = footerButton;
        this.list = list;
        this.scrollViewLayout = scrollViewLayout;
        this.searchButtonLayout = searchButtonLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FindAProFragmentAffiliatesFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent, no container layout params, and the caller adds the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FindAProFragmentAffiliatesFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root itself; parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.find_a_pro_fragment_affiliates_filters, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FindAProFragmentAffiliatesFiltersBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            // The first missing id in this order is the one reported; later ids are not checked.
            id = R.id.container;
            android.widget.FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.emptyText;
            android.widget.TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.footerButton;
            com.google.android.material.button.MaterialButton footerButton = ViewBindings.findChildViewById(rootView, id);
            if (footerButton == null) {
                break missingId;
            }

            // Example: if list and toolbar are both absent, container, emptyText and footerButton
            // are found, the lookup breaks here, and the message names list only.
            id = R.id.list;
            androidx.recyclerview.widget.RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.scrollViewLayout;
            android.widget.LinearLayout scrollViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewLayout == null) {
                break missingId;
            }

            id = R.id.searchButtonLayout;
            android.widget.LinearLayout searchButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchButtonLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // All seven lookups succeeded; the cast requires a LinearLayout root, else
            // ClassCastException.
            return new FindAProFragmentAffiliatesFiltersBinding((android.widget.LinearLayout) rootView, container, emptyText, footerButton, list, scrollViewLayout, searchButtonLayout, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
