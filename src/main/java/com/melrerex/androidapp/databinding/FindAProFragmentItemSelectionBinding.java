/*
 * Holds typed, final references to the four required child views of the
 * find_a_pro_fragment_item_selection layout, whose root must be a LinearLayout. Both inflate
 * overloads end in bind, and bind can also be called directly on a tree inflated elsewhere. bind
 * looks up the ids in a fixed order and either builds the instance through the private constructor
 * or throws, naming the first id it could not find.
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
 * Holds the views of find_a_pro_fragment_item_selection. Every view is required: bind throws if one is absent.
 */
public final class FindAProFragmentItemSelectionBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.button.MaterialButton clearButton;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView resultsList;

    @NonNull
    public final androidx.appcompat.widget.SearchView searchView;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * Only bind calls this, and only after every lookup has returned a non-null view, so no field
     * of a constructed instance is null.
     */
    private FindAProFragmentItemSelectionBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.button.MaterialButton clearButton, @NonNull androidx.recyclerview.widget.RecyclerView resultsList, @NonNull androidx.appcompat.widget.SearchView searchView, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.clearButton = clearButton;
        this.resultsList = resultsList;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the inflater has no container to resolve the root's layout_
     * attributes against, and the returned root is not attached anywhere.
     */
    @NonNull
    public static FindAProFragmentItemSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FindAProFragmentItemSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root, and false stops it
        // from attaching. Attaching by hand below means bind always receives the layout's own
        // root, because inflating with attachment would return the parent instead.
        View root = inflater.inflate(R.layout.find_a_pro_fragment_item_selection, parent, false);
        // A null parent combined with attachToParent true fails at addView with a
        // NullPointerException, so callers that ask to attach must supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FindAProFragmentItemSelectionBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.clearButton;
            // findChildViewById is generic, so its result is cast to MaterialButton on assignment.
            // A view of an unrelated type under this id throws ClassCastException here before the
            // null check runs.
            com.google.android.material.button.MaterialButton clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.resultsList;
            androidx.recyclerview.widget.RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
            if (resultsList == null) {
                break missingId;
            }

            id = R.id.searchView;
            androidx.appcompat.widget.SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout. Any other root type throws
            // ClassCastException here, even though every id was found.
            return new FindAProFragmentItemSelectionBinding((android.widget.LinearLayout) rootView, clearButton, resultsList, searchView, toolbar);
        }
        // Reached only through a break, because the block ends in a return. For example, if
        // clearButton is present but resultsList is absent, id holds R.id.resultsList and the
        // message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
