/*
 * Binds school_filter_fragment_um_second_binding, a LinearLayout root with one RadioButton whose
 * id is radioButton. Callers get an instance from inflate, which builds the tree and optionally
 * attaches it to a parent, or from bind on a tree they already hold. In both cases bind performs
 * the lookup and the cast that construction depends on.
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
 * Holds the views of school_filter_fragment_um_second_binding. Every view is required: bind throws if one is absent.
 */
public final class SchoolFilterFragmentUmSecondBindingBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.RadioButton radioButton;

    /**
     * Takes views that bind has already found and cast, so no checks happen here.
     */
    private SchoolFilterFragmentUmSecondBindingBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.RadioButton radioButton) {
        this.rootView = rootView;
        this.radioButton = radioButton;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SchoolFilterFragmentUmSecondBindingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SchoolFilterFragmentUmSecondBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.school_filter_fragment_um_second_binding, parent, false);
        if (attachToParent) {
            // The root is added to parent only after inflation, so the inflater never attaches it
            // on its own.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SchoolFilterFragmentUmSecondBindingBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.radioButton;
            android.widget.RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            // The lookup is scoped to this tree, so the same radioButton id used in another layout
            // does not clash. A root that is not a LinearLayout fails this cast with
            // ClassCastException.
            return new SchoolFilterFragmentUmSecondBindingBinding((android.widget.LinearLayout) rootView, radioButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
