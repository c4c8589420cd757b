/*
 * Binds the aba_fragment_customer_list_content_sheet_content layout, the innermost of the three
 * customer list bindings, made of a header layout and a request button. It has no nested bindings,
 * so bind only checks two ids and casts the root to LinearLayout. The list content binding calls
 * bind on a view found in its own tree, while inflate serves callers that use this layout on its
 * own.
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
 * Holds the views of aba_fragment_customer_list_content_sheet_content. Every view is required: bind throws if one is absent.
 */
public final class AbaFragmentCustomerListContentSheetContentBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * The lookup result is assigned to this declared type, so a view of another class under this
     * id fails with ClassCastException in bind.
     */
    @NonNull
    public final android.widget.LinearLayout premiumContentHeader;

    @NonNull
    public final com.google.android.material.button.MaterialButton requestButton;

    private AbaFragmentCustomerListContentSheetContentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout premiumContentHeader, @NonNull com.google.android.material.button.MaterialButton requestButton) {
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
    public static AbaFragmentCustomerListContentSheetContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a parent: the returned root is detached and has to be
        // added to a container before it can be shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AbaFragmentCustomerListContentSheetContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.aba_fragment_customer_list_content_sheet_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AbaFragmentCustomerListContentSheetContentBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // The labelled block exits early on the first missing view; reaching its return statement
        // means both lookups succeeded.
        missingId: {
            id = R.id.premiumContentHeader;
            android.widget.LinearLayout premiumContentHeader = ViewBindings.findChildViewById(rootView, id);
            if (premiumContentHeader == null) {
                break missingId;
            }

            id = R.id.requestButton;
            com.google.android.material.button.MaterialButton requestButton = ViewBindings.findChildViewById(rootView, id);
            if (requestButton == null) {
                break missingId;
            }

            return new AbaFragmentCustomerListContentSheetContentBinding((android.widget.LinearLayout) rootView, premiumContentHeader, requestButton);
        }
        // Only reached by a break, so id holds R.id.premiumContentHeader or R.id.requestButton,
        // whichever lookup failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
