/*
 * Binds dashboard_fragment_chat_settings: seven ChatWorkHoursView rows, one per weekday, plus a
 * switch, two texts, error and progress views, a toolbar and a nested scroll view with an inner
 * LinearLayout. inflate builds the tree and calls bind. bind resolves fifteen children by id in
 * alphabetical field order, so the day rows are checked out of calendar order. bind either returns
 * a fully populated binding or throws naming the first missing id. No partly bound instance is
 * ever returned.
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

    /**
     * The day rows are separate fields rather than a collection, so code that walks all seven must
     * name each one.
     */
    @NonNull
    public final com.melrerex.ui.dashboard.notifications.chat_settings.ChatWorkHoursView fridayHours;

    @NonNull
    public final com.melrerex.ui.dashboard.notifications.chat_settings.ChatWorkHoursView mondayHours;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final com.melrerex.ui.dashboard.notifications.chat_settings.ChatWorkHoursView saturdayHours;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    /**
     * Looked up from the root like every other child, so bind does not check that this layout
     * actually sits inside scrollView.
     */
    @NonNull
    public final android.widget.LinearLayout scrollViewLayout;

    @NonNull
    public final com.melrerex.ui.dashboard.notifications.chat_settings.ChatWorkHoursView sundayHours;

    @NonNull
    public final com.melrerex.ui.dashboard.notifications.chat_settings.ChatWorkHoursView thursdayHours;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final com.melrerex.ui.dashboard.notifications.chat_settings.ChatWorkHoursView tuesdayHours;

    @NonNull
    public final com.melrerex.ui.dashboard.notifications.chat_settings.ChatWorkHoursView wednesdayHours;

    /**
     * Parameters follow alphabetical field names. Seven of them share the type ChatWorkHoursView,
     * so passing two days in swapped order would compile and bind rows to the wrong fields.
     */
    private DashboardFragmentChatSettingsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView description, @NonNull com.google.android.material.switchmaterial.SwitchMaterial enableSwitch, @NonNull com.melrerex.ui.view.ErrorView errorView, @NonNull com.melrerex.ui.dashboard.notifications.chat_settings.ChatWorkHoursView fridayHours, @NonNull com.melrerex.ui.dashboard.notifications.chat_settings.ChatWorkHoursView mondayHours, @NonNull android.widget.ProgressBar progressBar, @NonNull com.melrerex.ui.dashboard.notifications.chat_settings.ChatWorkHoursView saturdayHours, @NonNull androidx.core.widget.NestedScrollView scrollView, @NonNull android.widget.LinearLayout scrollViewLayout, @NonNull com.melrerex.ui.dashboard.notifications.chat_settings.ChatWorkHoursView sundayHours, @NonNull com.melrerex.ui.dashboard.notifications.chat_settings.ChatWorkHoursView thursdayHours, @NonNull android.widget.TextView titleText, @NonNull com.google.android.material.appbar.MaterialToolbar toolbar, @NonNull com.melrerex.ui.dashboard.notifications.chat_settings.ChatWorkHoursView tuesdayHours, @NonNull com.melrerex.ui.dashboard.notifications.chat_settings.ChatWorkHoursView wednesdayHours) {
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
        // A null parent means no container layout params and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardFragmentChatSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used only to build layout params. The addView below does the attaching.
        View root = inflater.inflate(R.layout.dashboard_fragment_chat_settings, parent, false);
        // A null parent with attachToParent true makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardFragmentChatSettingsBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Because the order is alphabetical, the first reported gap can name a later weekday. If
        // both mondayHours and fridayHours are absent, the break after fridayHours comes first and
        // the message names fridayHours.
        missingId: {
            id = R.id.description;
            // Null means the id was not found under rootView. A view of another class fails with
            // ClassCastException instead.
            android.widget.TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.enableSwitch;
            // Typed as SwitchMaterial, so a plain Switch with this id in the layout would fail the
            // cast.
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
            com.melrerex.ui.dashboard.notifications.chat_settings.ChatWorkHoursView fridayHours = ViewBindings.findChildViewById(rootView, id);
            if (fridayHours == null) {
                break missingId;
            }

            id = R.id.mondayHours;
            com.melrerex.ui.dashboard.notifications.chat_settings.ChatWorkHoursView mondayHours = ViewBindings.findChildViewById(rootView, id);
            if (mondayHours == null) {
                break missingId;
            }

            id = R.id.progressBar;
            android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.saturdayHours;
            com.melrerex.ui.dashboard.notifications.chat_settings.ChatWorkHoursView saturdayHours = ViewBindings.findChildViewById(rootView, id);
            if (saturdayHours == null) {
                break missingId;
            }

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
            com.melrerex.ui.dashboard.notifications.chat_settings.ChatWorkHoursView sundayHours = ViewBindings.findChildViewById(rootView, id);
            if (sundayHours == null) {
                break missingId;
            }

            id = R.id.thursdayHours;
            com.melrerex.ui.dashboard.notifications.chat_settings.ChatWorkHoursView thursdayHours = ViewBindings.findChildViewById(rootView, id);
            if (thursdayHours == null) {
                break missingId;
            }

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
            com.melrerex.ui.dashboard.notifications.chat_settings.ChatWorkHoursView tuesdayHours = ViewBindings.findChildViewById(rootView, id);
            if (tuesdayHours == null) {
                break missingId;
            }

            id = R.id.wednesdayHours;
            com.melrerex.ui.dashboard.notifications.chat_settings.ChatWorkHoursView wednesdayHours = ViewBindings.findChildViewById(rootView, id);
            if (wednesdayHours == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups are non-null. The root must be a LinearLayout
            // or the cast throws.
            return new DashboardFragmentChatSettingsBinding((android.widget.LinearLayout) rootView, description, enableSwitch, errorView, fridayHours, mondayHours, progressBar, saturdayHours, scrollView, scrollViewLayout, sundayHours, thursdayHours, titleText, toolbar, tuesdayHours, wednesdayHours);
        }
        // Resolves the id of the failed lookup to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
