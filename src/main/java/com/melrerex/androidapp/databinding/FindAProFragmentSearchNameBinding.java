/*
 * Binds eight required child views of find_a_pro_fragment_search_name, among them an EditText, an
 * AppBarLayout, a toolbar, a progress bar and project list and error views, to public final
 * fields. inflate creates the tree and defers to bind; bind may also be called on an existing
 * root. bind checks the ids in a fixed order and throws a NullPointerException naming the first id
 * it cannot find. Otherwise the private constructor receives every view.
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
 * Holds the views of find_a_pro_fragment_search_name. Every view is required: bind throws if one is absent.
 */
public final class FindAProFragmentSearchNameBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * An EditText bound through R.id.addressText; the field name matches the id exactly, since
     * binding uses the id name as given.
     */
    @NonNull
    public final android.widget.EditText addressText;

    /**
     * A material AppBarLayout that is required like every other view. bind fails if the layout
     * drops it, even when the toolbar is still present.
     */
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    @NonNull
    public final com.google.android.material.button.MaterialButton clearButton;

    /**
     * A TextView here, whereas find_a_pro_fragment_search_location declares its emptyView as plain
     * View. A layout change in either file must respect its own binding's type.
     */
    @NonNull
    public final android.widget.TextView emptyView;

    @NonNull
    public final com.melrerex.ui.view.ErrorView errorView;

    /**
     * Must be the project's EmptyViewRecyclerView class or a subclass, or the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final com.melrerex.ui.view.EmptyViewRecyclerView recyclerView;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * Bound from R.id.progress, not R.id.progressBar as in the results and nearby-agents-list
     * bindings. Renaming the layout id means changing both the field and the lookup.
     */
    @NonNull
    public final android.widget.ProgressBar progress;

    /**
     * Only bind calls this, and every argument it receives has passed a null check.
     */
    private FindAProFragmentSearchNameBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.EditText addressText, @NonNull com.google.android.material.appbar.AppBarLayout appBarLayout, @NonNull com.google.android.material.button.MaterialButton clearButton, @NonNull android.widget.TextView emptyView, @NonNull com.melrerex.ui.view.ErrorView errorView, @NonNull com.melrerex.ui.view.EmptyViewRecyclerView recyclerView, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar, @NonNull android.widget.ProgressBar progress) {
        this.rootView = rootView;
        this.addressText = addressText;
        this.appBarLayout = appBarLayout;
        this.clearButton = clearButton;
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.progress = progress;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FindAProFragmentSearchNameBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with no attachment, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FindAProFragmentSearchNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is not asked to attach, because that would make it return the parent
        // instead of the root that bind needs. addView handles attaching instead.
        View root = inflater.inflate(R.layout.find_a_pro_fragment_search_name, parent, false);
        // A null parent with this flag set throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FindAProFragmentSearchNameBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Eight lookups run in declaration order. The first null breaks out, so at most one
        // missing id is reported per call.
        missingId: {
            id = R.id.addressText;
            android.widget.EditText addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.appBarLayout;
            com.google.android.material.appbar.AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.clearButton;
            com.google.android.material.button.MaterialButton clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.emptyView;
            android.widget.TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.errorView;
            com.melrerex.ui.view.ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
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

            id = R.id.progress;
            // As the last check, this is reached only when the seven earlier views are all
            // present.
            android.widget.ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout; another root type throws ClassCastException
            // after all eight ids were found.
            return new FindAProFragmentSearchNameBinding((android.widget.LinearLayout) rootView, addressText, appBarLayout, clearButton, emptyView, errorView, recyclerView, toolbar, progress);
        }
        // For example, a layout without appBarLayout fails on the second check, and the message
        // names appBarLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
