/*
 * Wraps the school_filter_fragment_slider_binding layout in a holder with a typed SwitchMaterial
 * field. Both inflate overloads build the view tree and hand its root to bind, which looks up
 * switchButton and then either builds the holder or throws. The constructor is private, so every
 * instance comes from bind and its switch was found under the root.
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
 * Holds the views of school_filter_fragment_slider_binding. Every view is required: bind throws if one is absent.
 */
public final class SchoolFilterFragmentSliderBindingBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial switchButton;

    private SchoolFilterFragmentSliderBindingBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.google.android.material.switchmaterial.SwitchMaterial switchButton) {
        this.rootView = rootView;
        this.switchButton = switchButton;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SchoolFilterFragmentSliderBindingBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SchoolFilterFragmentSliderBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The false argument makes inflate return the layout's own root for bind, while a given
        // parent only lends layout params. Attaching happens below and needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.school_filter_fragment_slider_binding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SchoolFilterFragmentSliderBindingBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.switchButton;
            com.google.android.material.switchmaterial.SwitchMaterial switchButton = ViewBindings.findChildViewById(rootView, id);
            if (switchButton == null) {
                break missingId;
            }

            return new SchoolFilterFragmentSliderBindingBinding((android.widget.LinearLayout) rootView, switchButton);
        }
        // The message is the prefix followed by the full resource name, of the form
        // package:id/switchButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
