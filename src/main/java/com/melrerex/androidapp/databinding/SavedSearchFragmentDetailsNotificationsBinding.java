/*
 * Wraps the inflated saved_search_fragment_details_notifications tree in an object with one final
 * field per required view. Both inflate overloads end in bind. bind finds each child by id in a
 * fixed order, wraps the email and push rows in SwitchRowBinding objects, and calls the private
 * constructor only after every lookup has succeeded. The first id that cannot be found stops the
 * lookups, so a caller never receives a partly filled binding.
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
 * Holds the views of saved_search_fragment_details_notifications. Every view is required: bind throws if one is absent.
 */
public final class SavedSearchFragmentDetailsNotificationsBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the incoming view to LinearLayout only after all lookups
     * pass, so a root of another type fails with ClassCastException at the end.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Built by SwitchRowBinding.bind from the view whose id is emailNotificationsLayout, right
     * after that view is found and before the later lookups run.
     */
    @NonNull
    public final app.ui.binding.SwitchRowBinding emailNotificationsLayout;

    @NonNull
    public final android.widget.TextView notificationsHeader;

    @NonNull
    public final android.widget.LinearLayout notificationsLayout;

    @NonNull
    public final app.ui.binding.SwitchRowBinding pushNotificationsLayout;

    /**
     * Private, so bind is the only way to create one. The arguments are positional and two share
     * the SwitchRowBinding type, so swapping the email and push rows in the call would still
     * compile.
     */
    private SavedSearchFragmentDetailsNotificationsBinding(@NonNull android.widget.LinearLayout rootView, @NonNull app.ui.binding.SwitchRowBinding emailNotificationsLayout, @NonNull android.widget.TextView notificationsHeader, @NonNull android.widget.LinearLayout notificationsLayout, @NonNull app.ui.binding.SwitchRowBinding pushNotificationsLayout) {
        this.rootView = rootView;
        this.emailNotificationsLayout = emailNotificationsLayout;
        this.notificationsHeader = notificationsHeader;
        this.notificationsLayout = notificationsLayout;
        this.pushNotificationsLayout = pushNotificationsLayout;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SavedSearchFragmentDetailsNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SavedSearchFragmentDetailsNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root rather than the parent.
        // The parent still supplies layout params, and the addView below does the attaching.
        View root = inflater.inflate(R.layout.saved_search_fragment_details_notifications, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SavedSearchFragmentDetailsNotificationsBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view leaves the block with id naming it.
        int id;
        // Order is email row, header, layout, push row. For example, if only notificationsHeader
        // is absent, the email SwitchRowBinding is already built, then dropped, and the message
        // names notificationsHeader.
        missingId: {
            id = R.id.emailNotificationsLayout;
            View emailNotificationsLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (emailNotificationsLayoutView == null) {
                break missingId;
            }
            app.ui.binding.SwitchRowBinding emailNotificationsLayout = app.ui.binding.SwitchRowBinding.bind(emailNotificationsLayoutView);

            id = R.id.notificationsHeader;
            android.widget.TextView notificationsHeader = ViewBindings.findChildViewById(rootView, id);
            if (notificationsHeader == null) {
                break missingId;
            }

            id = R.id.notificationsLayout;
            android.widget.LinearLayout notificationsLayout = ViewBindings.findChildViewById(rootView, id);
            if (notificationsLayout == null) {
                break missingId;
            }

            id = R.id.pushNotificationsLayout;
            View pushNotificationsLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (pushNotificationsLayoutView == null) {
                break missingId;
            }
            app.ui.binding.SwitchRowBinding pushNotificationsLayout = app.ui.binding.SwitchRowBinding.bind(pushNotificationsLayoutView);

            return new SavedSearchFragmentDetailsNotificationsBinding((android.widget.LinearLayout) rootView, emailNotificationsLayout, notificationsHeader, notificationsLayout, pushNotificationsLayout);
        }
        // getResourceName turns the integer id into its package:type/entry name, so the message
        // shows the XML id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
