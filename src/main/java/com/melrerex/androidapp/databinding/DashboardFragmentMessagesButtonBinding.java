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
 * Holds the views of dashboard_fragment_messages_button. Every view is required: bind throws if one is absent.
 */
public final class DashboardFragmentMessagesButtonBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView badgeCount;

    private DashboardFragmentMessagesButtonBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView badgeCount) {
        this.rootView = rootView;
        this.badgeCount = badgeCount;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardFragmentMessagesButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardFragmentMessagesButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dashboard_fragment_messages_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardFragmentMessagesButtonBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.badgeCount;
            android.widget.TextView badgeCount = ViewBindings.findChildViewById(rootView, id);
            if (badgeCount == null) {
                break missingId;
            }

            return new DashboardFragmentMessagesButtonBinding((android.widget.LinearLayout) rootView, badgeCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
