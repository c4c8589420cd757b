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
 * Holds the views of blocked_user_item_date_text. Every view is required: bind throws if one is absent.
 */
public final class BlockedUserItemDateTextBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.view.View resources;

    private BlockedUserItemDateTextBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View resources) {
        this.rootView = rootView;
        this.resources = resources;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BlockedUserItemDateTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlockedUserItemDateTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.blocked_user_item_date_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlockedUserItemDateTextBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.resources;
            android.view.View resources = ViewBindings.findChildViewById(rootView, id);
            if (resources == null) {
                break missingId;
            }

            return new BlockedUserItemDateTextBinding((android.widget.LinearLayout) rootView, resources);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
