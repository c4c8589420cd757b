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
 * Holds the views of dashboard_fragment_chat_settings_tuesday_hours. Every view is required: bind throws if one is absent.
 */
public final class DashboardFragmentChatSettingsTuesdayHoursBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.view.View timeSlot;

    private DashboardFragmentChatSettingsTuesdayHoursBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View timeSlot) {
        this.rootView = rootView;
        this.timeSlot = timeSlot;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardFragmentChatSettingsTuesdayHoursBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardFragmentChatSettingsTuesdayHoursBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dashboard_fragment_chat_settings_tuesday_hours, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardFragmentChatSettingsTuesdayHoursBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.timeSlot;
            android.view.View timeSlot = ViewBindings.findChildViewById(rootView, id);
            if (timeSlot == null) {
                break missingId;
            }

            return new DashboardFragmentChatSettingsTuesdayHoursBinding((android.widget.LinearLayout) rootView, timeSlot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
