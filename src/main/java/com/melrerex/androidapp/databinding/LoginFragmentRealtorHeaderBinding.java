/*
 * Binds login_fragment_realtor_header, whose root LinearLayout holds a title, a description and a
 * divider view, with the same ids and fields as the footer binding. It can be used on its own
 * through inflate. It can also be nested: LoginFragmentRealtorBinding finds the container under id
 * header and passes it to bind here.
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
 * Holds the views of login_fragment_realtor_header. Every view is required: bind throws if one is absent.
 */
public final class LoginFragmentRealtorHeaderBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView description;

    /**
     * Held as a plain View, so the lookup accepts any view class under id divider and callers get
     * no typed API for it.
     */
    @NonNull
    public final android.view.View divider;

    @NonNull
    public final android.widget.TextView title;

    private LoginFragmentRealtorHeaderBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView description, @NonNull android.view.View divider, @NonNull android.widget.TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.divider = divider;
        this.title = title;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginFragmentRealtorHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root gets no container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginFragmentRealtorHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The third argument stays false whatever attachToParent is, so inflate returns this
        // layout's root rather than parent.
        View root = inflater.inflate(R.layout.login_fragment_realtor_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginFragmentRealtorHeaderBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.description;
            android.widget.TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            // If description exists but divider does not, the checks stop here and the message
            // names divider, so title is never looked up.
            id = R.id.divider;
            android.view.View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new LoginFragmentRealtorHeaderBinding((android.widget.LinearLayout) rootView, description, divider, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
