/*
 * Binds the aba_fragment_customer_list_content layout, which the customer binding reaches through
 * its listContent view. bind finds the scroll view and then the sheetContent view, and passes that
 * view to AbaFragmentCustomerListContentSheetContentBinding.bind. When called from
 * AbaFragmentCustomerBinding, one bind call therefore binds three nested layouts at once.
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
 * Holds the views of aba_fragment_customer_list_content. Every view is required: bind throws if one is absent.
 */
public final class AbaFragmentCustomerListContentBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    /**
     * Holds the inner binding built in bind, not the raw view; its getRoot returns the view found
     * under R.id.sheetContent.
     */
    @NonNull
    public final AbaFragmentCustomerListContentSheetContentBinding sheetContent;

    private AbaFragmentCustomerListContentBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.core.widget.NestedScrollView scrollView, @NonNull AbaFragmentCustomerListContentSheetContentBinding sheetContent) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.sheetContent = sheetContent;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AbaFragmentCustomerListContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AbaFragmentCustomerListContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, is used only for layout parameters here; addView below does the
        // attaching, so the view handed to bind is the inflated root and never the parent.
        View root = inflater.inflate(R.layout.aba_fragment_customer_list_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AbaFragmentCustomerListContentBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Lookups run scrollView first and then sheetContent, and the first one that returns null
        // decides which name the exception carries.
        missingId: {
            id = R.id.scrollView;
            androidx.core.widget.NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.sheetContent;
            View sheetContentView = ViewBindings.findChildViewById(rootView, id);
            if (sheetContentView == null) {
                break missingId;
            }
            // The nested bind casts sheetContentView to LinearLayout and checks its own two views.
            // A failure there throws its own exception before this constructor runs.
            AbaFragmentCustomerListContentSheetContentBinding sheetContent = AbaFragmentCustomerListContentSheetContentBinding.bind(sheetContentView);

            return new AbaFragmentCustomerListContentBinding((android.widget.LinearLayout) rootView, scrollView, sheetContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
