/*
 * Binds login_fragment_create_account_toolbar_include, whose only required child is a
 * LinearLayout. The create-account binding calls bind on the view it finds under
 * R.id.toolbarInclude. The block can also be inflated alone. Either way, bind returns an instance
 * only when that child exists.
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
 * Holds the views of login_fragment_create_account_toolbar_include. Every view is required: bind throws if one is absent.
 */
public final class LoginFragmentCreateAccountToolbarIncludeBinding implements ViewBinding {
    /**
     * When the block is bound from the create-account layout, this is the included container view
     * taken from that tree.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Uses the same id as a view in the consumer email layout; it is looked up only within this
     * block's root.
     */
    @NonNull
    public final android.widget.LinearLayout scrollViewLayout;

    private LoginFragmentCreateAccountToolbarIncludeBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout scrollViewLayout) {
        this.rootView = rootView;
        this.scrollViewLayout = scrollViewLayout;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginFragmentCreateAccountToolbarIncludeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginFragmentCreateAccountToolbarIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching happens only through addView below, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.login_fragment_create_account_toolbar_include, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginFragmentCreateAccountToolbarIncludeBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.scrollViewLayout;
            android.widget.LinearLayout scrollViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewLayout == null) {
                break missingId;
            }

            // The cast requires the block's root itself to be a LinearLayout, in addition to the
            // child found above.
            return new LoginFragmentCreateAccountToolbarIncludeBinding((android.widget.LinearLayout) rootView, scrollViewLayout);
        }
        // With a single lookup, this message can only name scrollViewLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
