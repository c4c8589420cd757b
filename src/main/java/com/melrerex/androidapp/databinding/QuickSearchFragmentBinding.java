/*
 * Binds one quick_search_fragment tree: a LinearLayout root with six required views beneath it,
 * namely a query EditText, a clear button, a list, a toolbar, a title and a BottomBarLayout. The
 * inflate overloads build the tree and pass its root to bind. bind finds each view by id in order
 * and either builds the instance or throws, naming the first id it could not find.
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
 * Holds the views of quick_search_fragment. Every view is required: bind throws if one is absent.
 */
public final class QuickSearchFragmentBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * The field's declared type is BottomBarLayout, so the view under this id must be of that
     * class or the lookup's cast fails.
     */
    @NonNull
    public final com.melrerex.ui.dashboard.view.BottomBarLayout appBarLayout;

    @NonNull
    public final com.google.android.material.button.MaterialButton clearButton;

    @NonNull
    public final android.widget.EditText queryEditText;

    @NonNull
    public final com.melrerex.ui.view.EmptyViewRecyclerView recyclerView;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final android.widget.TextView title;

    /**
     * Private and reached only from bind. toolbar comes before title here, so the argument order
     * in bind must keep that sequence.
     */
    private QuickSearchFragmentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.melrerex.ui.dashboard.view.BottomBarLayout appBarLayout, @NonNull com.google.android.material.button.MaterialButton clearButton, @NonNull android.widget.EditText queryEditText, @NonNull com.melrerex.ui.view.EmptyViewRecyclerView recyclerView, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar, @NonNull android.widget.TextView title) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.clearButton = clearButton;
        this.queryEditText = queryEditText;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.title = title;
    }

    /**
     * Narrows the return type to LinearLayout.
     */
    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuickSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuickSearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the root, so bind receives the layout root; when
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.quick_search_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root passed in must be a LinearLayout, or the final cast throws ClassCastException after
     * every lookup has passed.
     */
    @NonNull
    public static QuickSearchFragmentBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            // This order is not alphabetical: toolbar is checked before title, so if both are
            // absent, the message names toolbar.
            id = R.id.appBarLayout;
            com.melrerex.ui.dashboard.view.BottomBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.clearButton;
            com.google.android.material.button.MaterialButton clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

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

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new QuickSearchFragmentBinding((android.widget.LinearLayout) rootView, appBarLayout, clearButton, queryEditText, recyclerView, toolbar, title);
        }
        // Reached only through a break; getResourceName turns the failing id into package:id/name
        // form, and the throw below carries it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
