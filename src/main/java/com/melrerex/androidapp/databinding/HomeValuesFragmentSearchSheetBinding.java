/*
 * Binds the home_values_fragment_search_sheet layout. Its LinearLayout root holds a header, a
 * subtitle, a query EditText with search and clear icons, an EmptyViewRecyclerView, the
 * LinearLayout around it, and a plain View with id emptyView. HomeValuesFragmentBinding.bind calls
 * this bind on its searchSheet child, so a failure here surfaces while the outer fragment is being
 * bound. bind checks eight ids in order, from emptyView to subtitle, and constructs the binding
 * only after all eight are found.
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
 * Holds the views of home_values_fragment_search_sheet. Every view is required: bind throws if one is absent.
 */
public final class HomeValuesFragmentSearchSheetBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Typed only as View, so the lookup accepts any widget at this id and callers get no
     * widget-specific methods without a cast.
     */
    @NonNull
    public final android.view.View emptyView;

    @NonNull
    public final android.widget.TextView header;

    @NonNull
    public final android.widget.ImageView queryClearButton;

    @NonNull
    public final android.widget.EditText queryEditText;

    @NonNull
    public final android.widget.ImageView querySearchIcon;

    /**
     * findChildViewById is generic, so the cast to EmptyViewRecyclerView happens at the assignment
     * in bind. A different view class at this id throws ClassCastException there.
     */
    @NonNull
    public final com.melrerex.ui.view.EmptyViewRecyclerView recyclerView;

    @NonNull
    public final android.widget.LinearLayout recyclerViewLayout;

    @NonNull
    public final android.widget.TextView subtitle;

    private HomeValuesFragmentSearchSheetBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View emptyView, @NonNull android.widget.TextView header, @NonNull android.widget.ImageView queryClearButton, @NonNull android.widget.EditText queryEditText, @NonNull android.widget.ImageView querySearchIcon, @NonNull com.melrerex.ui.view.EmptyViewRecyclerView recyclerView, @NonNull android.widget.LinearLayout recyclerViewLayout, @NonNull android.widget.TextView subtitle) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.header = header;
        this.queryClearButton = queryClearButton;
        this.queryEditText = queryEditText;
        this.querySearchIcon = querySearchIcon;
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
    public static HomeValuesFragmentSearchSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the root is created without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeValuesFragmentSearchSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false, and attaching is done explicitly below. That explicit step
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.home_values_fragment_search_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeValuesFragmentSearchSheetBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            // emptyView is checked first. If the layout lacks both it and header, the exception
            // names emptyView and header is never looked up.
            id = R.id.emptyView;
            android.view.View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.header;
            android.widget.TextView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.queryClearButton;
            android.widget.ImageView queryClearButton = ViewBindings.findChildViewById(rootView, id);
            if (queryClearButton == null) {
                break missingId;
            }

            id = R.id.queryEditText;
            // Must be an EditText or a subclass of it. A plain TextView at queryEditText fails
            // this assignment with ClassCastException rather than the missing-view message.
            android.widget.EditText queryEditText = ViewBindings.findChildViewById(rootView, id);
            if (queryEditText == null) {
                break missingId;
            }

            id = R.id.querySearchIcon;
            android.widget.ImageView querySearchIcon = ViewBindings.findChildViewById(rootView, id);
            if (querySearchIcon == null) {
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

            // Argument order must match the constructor's parameters. Swapping two views of the
            // same type, such as header and subtitle, would still compile but fill the wrong
            // fields.
            return new HomeValuesFragmentSearchSheetBinding((android.widget.LinearLayout) rootView, emptyView, header, queryClearButton, queryEditText, querySearchIcon, recyclerView, recyclerViewLayout, subtitle);
        }
        // The resource name comes from the id left by the failed step, in package:type/entry form,
        // and is appended to the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
