/*
 * Binds the included_layout layout, a LinearLayout root with a header TextView and a
 * MaterialButton. Both inflate overloads inflate the layout, optionally attach it, then call bind.
 * bind finds the header first and the button second, throwing a NullPointerException that names
 * the first missing ID; the constructor only stores the views it is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrerex.androidapp.R;

/**
 * Holds the views of included_layout. Every view is required: bind throws if one is absent.
 */
public final class IncludedBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView premiumContentHeader;

    @NonNull
    public final com.google.android.material.button.MaterialButton requestButton;

    private IncludedBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView premiumContentHeader, @NonNull com.google.android.material.button.MaterialButton requestButton) {
        this.rootView = rootView;
        this.premiumContentHeader = premiumContentHeader;
        this.requestButton = requestButton;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false lets parent supply layout params; attaching happens
        // through addView, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.included_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludedBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // A null from either lookup breaks out of this labelled block to the throw below; only
        // when both views are found does the code reach the return.
        missingId: {
            id = R.id.premiumContentHeader;
            android.widget.TextView premiumContentHeader = ViewBindings.findChildViewById(rootView, id);
            if (premiumContentHeader == null) {
                break missingId;
            }

            id = R.id.requestButton;
            // findChildViewById is generic, so a view with this ID that is not a MaterialButton
            // fails here with ClassCastException rather than a missing-view error.
            com.google.android.material.button.MaterialButton requestButton = ViewBindings.findChildViewById(rootView, id);
            if (requestButton == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new IncludedBinding((android.widget.LinearLayout) rootView, premiumContentHeader, requestButton);
        }
        // If both views are absent, id still holds the header's ID, because the loop stops at the
        // first failure, so the message names premiumContentHeader.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
