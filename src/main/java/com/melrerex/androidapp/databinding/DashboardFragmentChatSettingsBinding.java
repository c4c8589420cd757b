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
 * Holds the views of dashboard_fragment_chat_settings. Every view is required: bind throws if one is absent.
 */
public final class DashboardFragmentChatSettingsBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView description;

    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial enableSwitch;

    @NonNull
    public final com.melrerex.ui.view.ErrorView errorView;

    @NonNull
    public final DashboardFragmentChatSettingsFridayHoursBinding fridayHours;

    @NonNull
    public final DashboardFragmentChatSettingsMondayHoursBinding mondayHours;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final DashboardFragmentChatSettingsSaturdayHoursBinding saturdayHours;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final android.widget.LinearLayout scrollViewLayout;

    @NonNull
    public final DashboardFragmentChatSettingsSundayHoursBinding sundayHours;

    @NonNull
    public final DashboardFragmentChatSettingsThursdayHoursBinding thursdayHours;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final DashboardFragmentChatSettingsTuesdayHoursBinding tuesdayHours;

    @NonNull
    public final DashboardFragmentChatSettingsWednesdayHoursBinding wednesdayHours;

    private DashboardFragmentChatSettingsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView description, @NonNull com.google.android.material.switchmaterial.SwitchMaterial enableSwitch, @NonNull com.melrerex.ui.view.ErrorView errorView, @NonNull DashboardFragmentChatSettingsFridayHoursBinding fridayHours, @NonNull DashboardFragmentChatSettingsMondayHoursBinding mondayHours, @NonNull android.widget.ProgressBar progressBar, @NonNull DashboardFragmentChatSettingsSaturdayHoursBinding saturdayHours, @NonNull androidx.core.widget.NestedScrollView scrollView, @NonNull android.widget.LinearLayout scrollViewLayout, @NonNull DashboardFragmentChatSettingsSundayHoursBinding sundayHours, @NonNull DashboardFragmentChatSettingsThursdayHoursBinding thursdayHours, @NonNull android.widget.TextView titleText, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar, @NonNull DashboardFragmentChatSettingsTuesdayHoursBinding tuesdayHours, @NonNull DashboardFragmentChatSettingsWednesdayHoursBinding wednesdayHours) {
        this.rootView = rootView;
        this.description = description;
        this.enableSwitch = enableSwitch;
        this.errorView = errorView;
        this.fridayHours = fridayHours;
        this.mondayHours = mondayHours;
        this.progressBar = progressBar;
        this.saturdayHours = saturdayHours;
        this.scrollView = scrollView;
        this.scrollViewLayout = scrollViewLayout;
        this.sundayHours = sundayHours;
        this.thursdayHours = thursdayHours;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.tuesdayHours = tuesdayHours;
        this.wednesdayHours = wednesdayHours;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardFragmentChatSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardFragmentChatSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dashboard_fragment_chat_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardFragmentChatSettingsBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        missingId: {
            id = R.id.description;
            android.widget.TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.enableSwitch;
            com.google.android.material.switchmaterial.SwitchMaterial enableSwitch = ViewBindings.findChildViewById(rootView, id);
            if (enableSwitch == null) {
                break missingId;
            }

            id = R.id.errorView;
            com.melrerex.ui.view.ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.fridayHours;
            View fridayHoursView = ViewBindings.findChildViewById(rootView, id);
            if (fridayHoursView == null) {
                break missingId;
            }
            DashboardFragmentChatSettingsFridayHoursBinding fridayHours = DashboardFragmentChatSettingsFridayHoursBinding.bind(fridayHoursView);

            id = R.id.mondayHours;
            View mondayHoursView = ViewBindings.findChildViewById(rootView, id);
            if (mondayHoursView == null) {
                break missingId;
            }
            DashboardFragmentChatSettingsMondayHoursBinding mondayHours = DashboardFragmentChatSettingsMondayHoursBinding.bind(mondayHoursView);

            id = R.id.progressBar;
            android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.saturdayHours;
            View saturdayHoursView = ViewBindings.findChildViewById(rootView, id);
            if (saturdayHoursView == null) {
                break missingId;
            }
            DashboardFragmentChatSettingsSaturdayHoursBinding saturdayHours = DashboardFragmentChatSettingsSaturdayHoursBinding.bind(saturdayHoursView);

            id = R.id.scrollView;
            androidx.core.widget.NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.scrollViewLayout;
            android.widget.LinearLayout scrollViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewLayout == null) {
                break missingId;
            }

            id = R.id.sundayHours;
            View sundayHoursView = ViewBindings.findChildViewById(rootView, id);
            if (sundayHoursView == null) {
                break missingId;
            }
            DashboardFragmentChatSettingsSundayHoursBinding sundayHours = DashboardFragmentChatSettingsSundayHoursBinding.bind(sundayHoursView);

            id = R.id.thursdayHours;
            View thursdayHoursView = ViewBindings.findChildViewById(rootView, id);
            if (thursdayHoursView == null) {
                break missingId;
            }
            DashboardFragmentChatSettingsThursdayHoursBinding thursdayHours = DashboardFragmentChatSettingsThursdayHoursBinding.bind(thursdayHoursView);

            id = R.id.titleText;
            android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            com.google.android.material.appbar.MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tuesdayHours;
            View tuesdayHoursView = ViewBindings.findChildViewById(rootView, id);
            if (tuesdayHoursView == null) {
                break missingId;
            }
            DashboardFragmentChatSettingsTuesdayHoursBinding tuesdayHours = DashboardFragmentChatSettingsTuesdayHoursBinding.bind(tuesdayHoursView);

            id = R.id.wednesdayHours;
            View wednesdayHoursView = ViewBindings.findChildViewById(rootView, id);
            if (wednesdayHoursView == null) {
                break missingId;
            }
            DashboardFragmentChatSettingsWednesdayHoursBinding wednesdayHours = DashboardFragmentChatSettingsWednesdayHoursBinding.bind(wednesdayHoursView);

            return new DashboardFragmentChatSettingsBinding((android.widget.LinearLayout) rootView, description, enableSwitch, errorView, fridayHours, mondayHours, progressBar, saturdayHours, scrollView, scrollViewLayout, sundayHours, thursdayHours, titleText, toolbar, tuesdayHours, wednesdayHours);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
