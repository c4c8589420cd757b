/*
 * Gives the location map screen's address row, floating action button, spinner, title and subtitle
 * texts and toolbar as typed fields. Both inflate overloads inflate the layout without attaching
 * it, add it to the parent if asked, and pass the root to bind; bind also works on a tree inflated
 * elsewhere. bind looks up the six children in a fixed order and exits at the first one missing.
 * Otherwise it builds the binding through the private constructor, so every field of a returned
 * instance is non-null. The class holds only view references and no other state.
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
 * Holds the views of location_map_fragment. Every view is required: bind throws if one is absent.
 */
public final class LocationMapFragmentBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.LinearLayout addressLayout;

    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;

    @NonNull
    public final android.widget.Spinner spinner;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    /**
     * Only bind calls this, after all six lookups returned a view.
     */
    private LocationMapFragmentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout addressLayout, @NonNull com.google.android.material.floatingactionbutton.FloatingActionButton fab, @NonNull android.widget.Spinner spinner, @NonNull android.widget.TextView subtitleText, @NonNull android.widget.TextView titleText, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.addressLayout = addressLayout;
        this.fab = fab;
        this.spinner = spinner;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root gets no parent layout params and is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocationMapFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to addView so the result is this layout's root; attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.location_map_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocationMapFragmentBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            // Lookups run in alphabetical order of the view names, and the first one that returns
            // null decides which id the error reports.
            id = R.id.addressLayout;
            android.widget.LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressLayout == null) {
                break missingId;
            }

            id = R.id.fab;
            com.google.android.material.floatingactionbutton.FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.spinner;
            android.widget.Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            android.widget.TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.titleText;
            android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root element and throws ClassCastException for any
            // other.
            return new LocationMapFragmentBinding((android.widget.LinearLayout) rootView, addressLayout, fab, spinner, subtitleText, titleText, toolbar);
        }
        // Example: spinner missing while addressLayout and fab exist leaves id at R.id.spinner,
        // and the message ends in package:id/spinner.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
