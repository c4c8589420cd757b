/*
 * Wraps an inflated school_filter_fragment_header_binding layout so callers reach its root
 * LinearLayout and a TextView through fields. Both inflate overloads end in bind, which finds that
 * view, casts the root and builds the instance through the private constructor. An instance exists
 * only after the lookup succeeded.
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
 * Holds the views of school_filter_fragment_header_binding. Every view is required: bind throws if one is absent.
 */
public final class SchoolFilterFragmentHeaderBindingBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Despite its name this field is a plain TextView, so check-box state methods are not
     * available on it.
     */
    @NonNull
    public final android.widget.TextView checkBox;

    private SchoolFilterFragmentHeaderBindingBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView checkBox) {
        this.rootView = rootView;
        this.checkBox = checkBox;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is passed, so the root gets no container layout params and stays detached until
     * the caller adds getRoot().
     */
    @NonNull
    public static SchoolFilterFragmentHeaderBindingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SchoolFilterFragmentHeaderBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's root, not parent, which bind
        // needs; a non-null parent still sets the root's layout params.
        View root = inflater.inflate(R.layout.school_filter_fragment_header_binding, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SchoolFilterFragmentHeaderBindingBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.checkBox;
            // Returns null when no view below rootView carries this id, which diverts control to
            // the throw.
            android.widget.TextView checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root type throws ClassCastException
            // here.
            return new SchoolFilterFragmentHeaderBindingBinding((android.widget.LinearLayout) rootView, checkBox);
        }
        // Runs only after a failed lookup; getResourceName turns the id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
